package com.fennolor.photoclicking

import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import backendstub.Backend
import com.fennolor.photoclicking.utils.SharedPreferenceUtils
import com.fennolor.photoclicking.utils.Utils
import com.razorpay.Checkout
import com.razorpay.PaymentData
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.net.URL
import java.time.LocalDate

class PurchaseTest : AppTest() {
    /** Plays Razorpay's side for the next checkout: the order is paid and signed with the key secret. */
    private fun payNextOrder() = Checkout.answerNextPaidForTest { order -> PaymentData("pay_1", order, backend.paymentSignature(order, "pay_1")) }

    /**
     * Sets the expiry only on the backend's user record, ten days from today, so the server treats
     * the user as a member; the device learns of it only from the server's answer or from a
     * preference the test writes itself.
     */
    private fun member(credit: Int): Backend.User {
        val user = signedIn(credit = credit)
        user.expireDate = LocalDate.now().plusDays(10).toString()
        return user
    }

    @Test
    fun unpaidPurchaseFailsAndKeepsTheCredit() {
        signedIn(credit = 2)
        val screen = open(PurchaseActivity::class.java)
        // The screen has loaded when the backend's two packs are in the list.
        waitUntil("the packs") { itemCount(screen.findViewById(R.id.listPackage)) == 2 }
        // No paid answer is queued, so this checkout fails.
        screen.findViewById<View>(R.id.cardBuy).performClick()
        waitUntil("the payment answer") { toast() == "Payment Failed" }
        // The failed payment must leave the credit unchanged on the server as well as on screen.
        assertEquals(2, backend.users.single().credit)
        assertEquals("2", screen.txtCredit.text.toString())
    }

    @Test
    fun paidPurchaseAddsTheChosenPacksCredits() {
        signedIn(credit = 2)
        val screen = open(PurchaseActivity::class.java)
        val packs = screen.findViewById<RecyclerView>(R.id.listPackage)
        waitUntil("the packs") { itemCount(packs) == 2 }
        // Chooses the second pack before buying; the pack chosen decides the credits that are
        // added.
        item(packs, 1).performClick()
        payNextOrder()
        screen.findViewById<View>(R.id.cardBuy).performClick()
        // The starting 2 credits plus the 60 of the second pack give 62, shown once the payment
        // has been verified with the backend.
        waitUntil("the verified payment") { screen.txtCredit.text.toString() == "62" }
        assertEquals("62", pref(SharedPreferenceUtils.CREDIT))
    }

    @Test
    fun nonMemberSeesThePlansAndAnUnpaidPlanChangesNothing() {
        signedIn()
        val screen = open(PersonalisedActivity::class.java)
        waitUntil("the plans") { itemCount(screen.binding.listPackage) == 2 }
        assertEquals(View.VISIBLE, screen.binding.scrollPayment.visibility)
        item(screen.binding.listPackage, 0).performClick()
        waitUntil("the payment answer") { toast() == "Payment Failed" }
        // An empty expiry date on the server means the user never became a member.
        assertEquals("", backend.users.single().expireDate)
        assertEquals(View.GONE, screen.binding.scrollPersonalize.visibility)
    }

    @Test
    fun paidMembershipOpensThePersonalisedShoot() {
        signedIn()
        val screen = open(PersonalisedActivity::class.java)
        waitUntil("the plans") { itemCount(screen.binding.listPackage) == 2 }
        payNextOrder()
        item(screen.binding.listPackage, 0).performClick()
        waitUntil("the membership") { screen.binding.scrollPersonalize.visibility == View.VISIBLE }
        // The first plan gives thirty days, counted from today.
        assertEquals("Expired : ${LocalDate.now().plusDays(30)}", screen.binding.txtExpire.text.toString())
        assertEquals(View.GONE, screen.binding.scrollPayment.visibility)
    }

    @Test
    fun personalisedShootNeedsAReferenceAProductAndTheTerms() {
        val user = member(credit = 5)
        // The membership is known on this device already, so the conditions load at once and
        // again after the credit check.
        app.getSharedPreferences("sharedPreference", 0).edit().putString(SharedPreferenceUtils.EXPIRE_DATE, user.expireDate).commit()
        val screen = open(PersonalisedActivity::class.java)
        // Three conditions come from the backend.
        waitUntil("the conditions") { itemCount(screen.binding.listCondition) == 3 }
        // Lets the second load, after the credit check, arrive as well.
        settle()
        // The count is still 3, so the second load replaced the list instead of adding to it.
        assertEquals(3, itemCount(screen.binding.listCondition))
        item(screen.binding.listCondition, 0).findViewById<View>(R.id.ll).performClick()
        // Tapping a condition records its text in Utils.jsonCondition under the condition's name.
        assertEquals("the model is smiling", Utils.jsonCondition.getJSONObject(0).getString("Smile"))

        // Submit checks the inputs in order: reference image, then product image, then terms.
        screen.binding.cardSubmit.performClick()
        assertEquals("Select Reference Image", toast())
        screen.binding.cardRef.performClick()
        pickPhoto(screen, photo("reference.png"))
        screen.binding.cardSubmit.performClick()
        assertEquals("Select Product Image", toast())
        screen.binding.cardProduct.performClick()
        val product = photo("product.png")
        pickPhoto(screen, product)
        screen.binding.llTerms.performClick()
        // One tap on the terms row and the submit is refused; a second tap lets it through, so
        // each tap toggles the tick.
        screen.binding.cardSubmit.performClick()
        assertEquals("Please check Term and Condition", toast())

        screen.binding.llTerms.performClick()
        screen.binding.cardSubmit.performClick()
        // Chooses the 5K shoot in the dialog that follows a valid submit.
        latestDialog().findViewById<View>(R.id.cardSubmit5k).performClick()
        val result = open(ViewImageActivity::class.java, nextScreen(screen, ViewImageActivity::class.java))
        // shareModel can't be read until the answer has set it, so the wait retries until the read
        // succeeds.
        waitUntil("the generated image") { runCatching { result.shareModel }.isSuccess }
        assertArrayEquals(product.readBytes(), URL(result.shareModel.image).readBytes())
        // The 5K shoot used up all 5 credits.
        assertEquals("0", pref(SharedPreferenceUtils.CREDIT))
        // The reference photo picked for the shoot was kept on the backend.
        assertEquals(1, backend.references.size)
    }

    @Test
    fun storedReferencesCanBeDeletedOrUsed() {
        val user = member(credit = 5)
        backend.references.add(Backend.Reference(900, user.id, "first.png"))
        backend.references.add(Backend.Reference(901, user.id, "second.png"))
        val screen = open(PersonalisedActivity::class.java)
        waitUntil("the references") { itemCount(screen.binding.listRefImage) == 2 }

        item(screen.binding.listRefImage, 1).findViewById<View>(R.id.imgDelete).performClick()
        // The confirmation's "Yes" is its negative button.
        (latestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        // Deleting reloads the list from the backend, which now holds one reference.
        waitUntil("the reload") { itemCount(screen.binding.listRefImage) == 1 }
        assertEquals(listOf(900), backend.references.map { it.id })

        // Tapping a stored reference selects it by id, so the shoot needs no reference photo
        // picked from the gallery.
        item(screen.binding.listRefImage, 0).findViewById<View>(R.id.image).performClick()
        assertEquals("900", screen.refId)
        screen.binding.cardProduct.performClick()
        pickPhoto(screen, photo())
        screen.binding.cardSubmit.performClick()
        latestDialog().findViewById<View>(R.id.cardSubmit5k).performClick()
        val intent = nextScreen(screen, ViewImageActivity::class.java)
        // The result screen is told that the shoot was a personalised one.
        assertTrue(intent.getBooleanExtra("isPersonal", false))
        val result = open(ViewImageActivity::class.java, intent)
        waitUntil("the generated image") { runCatching { result.shareModel }.isSuccess }
        assertEquals("0", pref(SharedPreferenceUtils.CREDIT))
    }
}
