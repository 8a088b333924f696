/*
 * Tests the agent corner screen against the test backend: registering as an agent, keeping a
 * camera selfie across recreation, the earnings statement with a withdrawal, and customers moving
 * from the free list to the paid list. Agent data is set up either through the form or straight
 * through backend.handle. Outside actions, such as a customer's payment, are also made through
 * backend.handle while the screen is open. Each check waits with waitUntil for the view that shows
 * the answer, or for a new adapter, before asserting.
 */
package com.fennolor.photoclicking

import android.Manifest
import android.app.Activity
import android.content.ClipboardManager
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class AgentTest : AppTest() {
    /** The signed-in user registers as an agent; a second user signs up with the agent's code. */
    private fun agentWithACustomer(): String {
        signedIn()
        val code = registerAgent()
        // The second account carries the agent's code; the customer tests later expect exactly one
        // row for it, and its password pw is used again to sign it in.
        backend.handle("login/register", mapOf("name" to "Kiran", "email" to "kiran@example.com", "phone" to "9000000002", "password" to "pw", "agent_code" to code), emptyMap(), "")
        return code
    }

    @Test
    fun registeringAsAnAgentShowsTheAccount() {
        signedIn()
        val screen = open(AgentCornerActivity::class.java)
        val form = screen.binding
        waitUntil("the registration form") { form.llAccount.visibility == View.VISIBLE }
        form.cardRegisterAgent.performClick()
        // An empty form is refused without a request: the name field gets its error at once.
        assertEquals("Enter Name", form.edtName.error)
        form.edtName.setText("Ravi Kumar")
        form.edtNumber.setText("9000000001")
        form.edtCity.setText("Pune")
        form.cardRegisterAgent.performClick()
        // With the text fields filled, the next missing piece is the AdharCard image, reported by
        // toast instead of by a field error.
        assertEquals("Add AdharCard Image", toast())
        // The camera is allowed already, so only the photos permission is asked for.
        shadowOf(app).denyPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        form.llAdharCard.performClick()
        val asked = shadowOf(screen).lastRequestedPermission
        assertArrayEquals(arrayOf(Manifest.permission.READ_MEDIA_IMAGES), asked.requestedPermissions)
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        // Robolectric only records the permission request, so the test grants it and then delivers
        // the result to the screen itself.
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        pickPhoto(screen, photo("aadhaar.png"))
        form.llSelfie.performClick()
        pickPhoto(screen, photo("selfie.png"))
        assertEquals(View.VISIBLE, form.cardSelfie.visibility)
        form.cardRegisterAgent.performClick()

        waitUntil("the agent account") { form.llFilledAccount.visibility == View.VISIBLE }
        val code = backend.agents.single().code
        assertEquals(code, form.txtCode.text.toString())
        assertEquals("https://app.example/deep-link?agent_code=$code", form.txtLink.text.toString())
        form.cardCopyCode.performClick()
        assertEquals(code, app.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text.toString())

        form.cardEdit.performClick()
        val dialog = latestDialog()
        dialog.findViewById<EditText>(R.id.edtMobile).setText("9111111111")
        dialog.findViewById<View>(R.id.cardSubmit).performClick()
        // The update arrives asynchronously, so the test waits for txtNo instead of reading it at
        // once.
        waitUntil("the new number") { form.txtNo.text.toString() == "9111111111" }
    }

    @Test
    fun aSelfieFromTheCameraOutlivesTheScreenBeingRecreated() {
        signedIn()
        // Built with its own controller instead of open, so the same activity can be recreated
        // later.
        val controller = Robolectric.buildActivity(AgentCornerActivity::class.java).setup()
        val screen = controller.get()
        waitUntil("the registration form") { screen.binding.llAccount.visibility == View.VISIBLE }
        screen.binding.llSelfie.performClick()
        val chooser = latestDialog() as AlertDialog
        chooser.listView.performItemClick(chooser.listView.adapter.getView(0, null, chooser.listView), 0, 0)
        val camera = shadowOf(screen).nextStartedActivityForResult.intent
        val shot = camera.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        // Registering the camera's output Uri makes reads of it return the test photo, as if the
        // camera had written there.
        shadowOf(app.contentResolver).registerInputStream(shot, photo().inputStream())

        // The system ends the app while the camera is open; the screen comes back for the answer.
        controller.recreate()
        val again = controller.get()
        // The result carries an empty Intent, so the new instance can only find the photo through
        // the output Uri kept from before recreation.
        shadowOf(again).receiveResult(camera, Activity.RESULT_OK, Intent())
        assertEquals(View.VISIBLE, again.binding.cardSelfie.visibility)
        assertEquals(View.GONE, again.binding.cardAdhar.visibility)
    }

    @Test
    fun statementShowsTheEarningsAndAWithdrawal() {
        agentWithACustomer()
        val screen = open(AgentCornerActivity::class.java)
        waitUntil("the account") { screen.binding.llFilledAccount.visibility == View.VISIBLE }
        // The account tab again, and the statement tab before the account's answer is in.
        screen.binding.txtAccount.performClick()
        screen.binding.txtStatement.performClick()
        waitUntil("the statement") { itemCount(screen.binding.listStatement) == 1 }
        // After settle the account panel must still be hidden, so the late account answer does not
        // switch the tab back.
        settle()
        assertEquals(View.GONE, screen.binding.llFilledAccount.visibility)
        assertEquals("10", screen.binding.txtBalance.text.toString())

        screen.binding.cardRequestPayment.performClick()
        waitUntil("the debit") { itemCount(screen.binding.listStatement) == 2 }
        assertEquals("0", screen.binding.txtBalance.text.toString())
        // A second withdrawal at balance 0 is refused, and the backend keeps only the first.
        screen.binding.cardRequestPayment.performClick()
        waitUntil("the refusal") { toast() == "No balance to withdraw" }
        assertEquals(1, backend.withdrawals.size)
    }

    @Test
    fun customersMoveFromFreeToPaidAfterAPayment() {
        agentWithACustomer()
        val screen = open(AgentCornerActivity::class.java)
        screen.binding.txtCustomer.performClick()
        waitUntil("the free users") { itemCount(screen.binding.listCustomer) == 1 }
        screen.binding.txtPaidUser.performClick()
        // The paid tab is checked at once, without waiting, and is empty while the customer has
        // not paid.
        assertEquals(0, itemCount(screen.binding.listCustomer))

        val customer = backend.handle("login/check", mapOf("email" to "kiran@example.com", "password" to "pw"), emptyMap(), "")
        val key = customer.getAsJsonObject("response").get("apikey").asString
        val order = backend.handle("android_purchase/generate", mapOf("apikey" to key, "amount" to "99"), emptyMap(), "")
            .getAsJsonObject("response").get("order_id").asString
        // The customer pays outside the screen: it signs in, makes an order of 99 and verifies it
        // with a signature the backend computes for that order and payment id.
        backend.handle("android_purchase/verify_payment",
            mapOf("razorpay_order_id" to order, "razorpay_payment_id" to "pay_9", "razorpay_signature" to backend.paymentSignature(order, "pay_9")), emptyMap(), "")

        val before = screen.binding.listCustomer.adapter
        screen.binding.txtCustomer.performClick()
        // Waiting on a new adapter object rather than on a count tells the reload apart from the
        // lists already shown.
        waitUntil("the reload") { screen.binding.listCustomer.adapter !== before }
        assertEquals(0, itemCount(screen.binding.listCustomer))
        screen.binding.txtPaidUser.performClick()
        assertEquals(1, itemCount(screen.binding.listCustomer))
        val row = item(screen.binding.listCustomer, 0)
        assertEquals("10", row.findViewById<android.widget.TextView>(R.id.txtPurchaseCredit).text.toString())
    }
}
