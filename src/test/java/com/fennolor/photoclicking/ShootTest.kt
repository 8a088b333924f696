package com.fennolor.photoclicking

import android.content.Intent
import android.content.pm.PackageInfo
import android.view.View
import android.widget.EditText
import backendstub.Upload
import com.fennolor.photoclicking.model.ShareModel
import com.fennolor.photoclicking.utils.SharedPreferenceUtils
import com.fennolor.photoclicking.utils.Utils
import com.example.pumpapp.view_model.ApiViewModel
import com.google.gson.Gson
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.URL

class ShootTest : AppTest() {
    /** A style tap on [screen], a photo from the gallery and the resolution dialog's [button]. */
    private fun shoot(screen: StyleShootActivity, button: Int, photo: File): Intent {
        // The styles arrive from the backend, so the list is empty at first.
        waitUntil("styles") { itemCount(screen.rvHomeMain) > 0 }
        // The outer list holds groups; the first style sits in the inner rvHomeSub list of the
        // first group.
        item(item(screen.rvHomeMain, 0).findViewById(R.id.rvHomeSub), 0).performClick()
        pickPhoto(screen, photo)
        // Polls because the dialog's button may not be visible yet when the photo comes back.
        waitUntil("the resolution dialog") { latestDialog().findViewById<View>(button)?.visibility == View.VISIBLE }
        latestDialog().findViewById<View>(button).performClick()
        return nextScreen(screen, ViewImageActivity::class.java)
    }

    private fun result(intent: Intent): ViewImageActivity {
        val result = open(ViewImageActivity::class.java, intent)
        // shareModel can't be read until the answer has set it, so the wait retries until the read
        // succeeds.
        waitUntil("the generated image") { runCatching { result.shareModel }.isSuccess }
        return result
    }

    private fun home(): HomeActivity {
        val home = open(HomeActivity::class.java)
        waitUntil("styles") { itemCount(home.rvHomeMain) > 0 }
        return home
    }

    @Test
    fun pickingACategoryOpensHomeWithItsStyles() {
        signedIn()
        val main = open(MainActivity::class.java)
        val categories = main.rvMainCategory
        waitUntil("categories") { itemCount(categories) == 3 }
        // The second category has id 2 and is stored as the chosen category before home opens.
        item(categories, 1).performClick()
        assertEquals("2", pref(SharedPreferenceUtils.CAT_ID))
        val home = open(HomeActivity::class.java, nextScreen(main, HomeActivity::class.java))
        // Clothing has a single style group.
        waitUntil("styles") { itemCount(home.binding.listCat) == 1 }
        assertEquals("Clothing", home.binding.txtCat.text.toString())
        assertEquals(1, itemCount(home.rvHomeMain))
    }

    @Test
    fun photoshootShowsTheUploadedPhotoAndTakesACredit() {
        signedIn(credit = 3)
        val photo = photo()
        val intent = shoot(home(), R.id.cardSubmit, photo)
        // 101 is the id of the first style in the first group.
        assertEquals("101", intent.getStringExtra("clickedId"))
        val result = result(intent)
        assertArrayEquals(photo.readBytes(), URL(result.shareModel.image).readBytes())
        // A standard shoot costs one credit: 3 becomes 2.
        assertEquals("2", pref(SharedPreferenceUtils.CREDIT))
    }

    @Test
    fun fourKShootTakesTwoCredits() {
        signedIn(credit = 3)
        val home = home()
        home.binding.img4K.performClick()
        val fourK = open(Home4KActivity::class.java, nextScreen(home, Home4KActivity::class.java))
        val intent = shoot(fourK, R.id.cardSubmit4k, photo())
        assertTrue(intent.getBooleanExtra("is4K", false))
        result(intent)
        // A 4K shoot costs two: 3 becomes 1.
        assertEquals("1", pref(SharedPreferenceUtils.CREDIT))
        // The 4K screen closes itself once the shoot has started.
        assertTrue(fourK.isFinishing)
    }

    @Test
    fun editorialShootTakesThreeCredits() {
        signedIn(credit = 4)
        val home = home()
        home.binding.imgEditorial.performClick()
        val editorial = open(HomeEditorialActivity::class.java, nextScreen(home, HomeEditorialActivity::class.java))
        val intent = shoot(editorial, R.id.cardSubmit, photo())
        assertEquals("301", intent.getStringExtra("clickedId"))
        assertTrue(intent.getBooleanExtra("isEditorial", false))
        result(intent)
        // An editorial shoot costs three: 4 becomes 1.
        assertEquals("1", pref(SharedPreferenceUtils.CREDIT))
    }

    @Test
    fun tooFewCreditsOpenPurchase() {
        // Two credits are one short of an editorial shoot.
        signedIn(credit = 2)
        val home = home()
        home.binding.imgEditorial.performClick()
        val editorial = open(HomeEditorialActivity::class.java, nextScreen(home, HomeEditorialActivity::class.java))
        waitUntil("styles") { itemCount(editorial.rvHomeMain) > 0 }
        // Tapping a style with too few credits opens the purchase screen at once, before any photo
        // is asked for.
        item(item(editorial.rvHomeMain, 0).findViewById(R.id.rvHomeSub), 0).performClick()
        nextScreen(editorial, PurchaseActivity::class.java)
    }

    @Test
    fun resultScreenComparesRetriesAndDownloadsOnceThePhoneIsGiven() {
        // Signed up with Google, so no phone number yet.
        signedIn(credit = 3).phone = ""
        val shot = shoot(home(), R.id.cardSubmit, photo())
        val result = result(shot)

        result.binding.imgBeforeAfter.performClick()
        // The before/after tap swaps the generated image for the other view.
        assertEquals(View.VISIBLE, result.binding.imgAfter.visibility)
        assertEquals(View.GONE, result.binding.img.visibility)

        result.binding.cardRetry.performClick()
        // The retry runs a second shoot that costs another credit: 2 becomes 1.
        waitUntil("the second shoot") { pref(SharedPreferenceUtils.CREDIT) == "1" }

        result.binding.cardDownload.performClick()
        val phoneDialog = latestDialog()
        val mobile = phoneDialog.findViewById<EditText>(R.id.edtMobile)
        mobile.setText("98765")
        phoneDialog.findViewById<View>(R.id.cardSubmit).performClick()
        // Five digits are refused; a number needs at least ten.
        assertEquals("Please enter at least 10 digits.", mobile.error)
        mobile.setText("9123456780")
        phoneDialog.findViewById<View>(R.id.cardSubmit).performClick()
        waitUntil("the download") { toast() == "Download Successfully" }
        // The accepted number is saved on the user's server record.
        assertEquals("9123456780", backend.users[0].phone)
        val share = nextScreen(result, Intent.ACTION_CHOOSER)
        // After the download, the share sheet carries the shot's link text.
        assertEquals(result.shareModel.text, share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))

        result.binding.cardReShoot.performClick()
        // Re-shoot keeps the photo just used as the last image and closes the result screen.
        assertEquals(shot.getStringExtra("image"), Utils.getLastImage())
        assertTrue(result.isFinishing)
    }

    @Test
    fun aDownloadThatFailsSaysSo() {
        signedIn(credit = 3)
        // With a phone number already on the device, the download starts without asking for one.
        app.getSharedPreferences("sharedPreference", 0).edit().putString(SharedPreferenceUtils.PHONE, "9123456780").commit()
        val result = result(shoot(home(), R.id.cardSubmit, photo()))
        // The photo is gone from the server by the time of the download.
        backend.files.listFiles()!!.forEach { it.delete() }
        result.binding.cardDownload.performClick()
        waitUntil("the failure") { toast() == "Download failed" }
    }

    @Test
    fun galleryPagesTheHistoryAndSharesItsLink() {
        val user = signedIn(credit = 3)
        val key = pref(SharedPreferenceUtils.APIKEY)
        // Records a shot on the backend directly; the last argument is the host the share links
        // are built on.
        backend.handle("generate/submit_v3", mapOf("apikey" to key, "style_id" to "101"), mapOf("image" to Upload("a.png", photo().readBytes())), server.baseUrl.removeSuffix("Api/"))
        val home = home()
        home.binding.cardGallery.performClick()
        // The gallery opens only after the history has come back from the backend.
        waitUntil("the history") { shadowOf(home).peekNextStartedActivity() != null }
        val intent = nextScreen(home, ImageGalleryActivity::class.java)
        @Suppress("UNCHECKED_CAST")
        val list = intent.getSerializableExtra("list") as ArrayList<ShareModel>
        assertEquals(1, list.size)
        // Each shot's text is its share link: host, then share/, then the shot's unique id.
        assertEquals("${server.baseUrl.removeSuffix("Api/")}share/${backend.shots[0].uniqueId}", list[0].text)

        val gallery = open(ImageGalleryActivity::class.java, intent)
        assertEquals(1, gallery.binding.viewPagerMain.adapter!!.count)
        gallery.binding.cardDownload.performClick()
        waitUntil("the download") { toast() == "Download Successfully" }
        assertEquals(user.id, backend.shots[0].userId)
    }

    @Test
    fun referenceCodeLinksTheUserToTheAgent() {
        // A second account is made the agent, so that the user and the agent are different people.
        signedIn("agent@example.com")
        val code = registerAgent()
        // Signing in again writes this user's key over the agent's in the preferences.
        val user = signedIn()
        val home = home()
        home.binding.txtReferenceCode.performClick()
        val dialog = latestDialog()
        val field = dialog.findViewById<EditText>(R.id.edtMobile)
        dialog.findViewById<View>(R.id.cardSubmit).performClick()
        // An empty code is refused with an error on the field.
        assertEquals("Please enter reference code", field.error)
        field.setText(code)
        dialog.findViewById<View>(R.id.cardSubmit).performClick()
        // A valid code closes the dialog.
        waitUntil("the code to be taken") { !dialog.isShowing }
        assertEquals(code, user.referredBy)
        // The device then records that the user is linked to an agent.
        assertEquals("1", pref(SharedPreferenceUtils.AGENT_STATUS))
    }

    @Test
    fun menuSwitchesCategoryAndOpensProfileAndSupport() {
        signedIn()
        val key = pref(SharedPreferenceUtils.APIKEY)
        // Saves the category list answer on the device, from which the side menu fills its
        // category list.
        ApiViewModel().saveApiResponse(app, Gson().toJson(backend.handle("category/get_main_list", mapOf("apikey" to key), emptyMap(), "")))
        val home = home()
        home.binding.llMenu.performClick()
        assertEquals(View.VISIBLE, home.binding.llSideMenu.visibility)

        home.binding.txtProfile.performClick()
        val profile = open(ProfileActivity::class.java, nextScreen(home, ProfileActivity::class.java))
        assertEquals("asha@example.com", profile.findViewById<View>(R.id.rowEmail).findViewById<android.widget.TextView>(R.id.tvValue).text.toString())

        home.binding.llChangeCategory.performClick()
        assertTrue(nextScreen(home, MainActivity::class.java).getBooleanExtra("fromHome", false))

        // The support link is opened in WhatsApp only when that package is installed.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.whatsapp" })
        home.binding.txtSupport.performClick()
        val chat = nextScreen(home, Intent.ACTION_VIEW)
        assertEquals("com.whatsapp", chat.`package`)
        // The chat opens a wa.me link with a prefilled message.
        assertTrue(chat.data.toString().startsWith("https://wa.me/919800000000?text="))

        assertEquals(3, itemCount(home.binding.list))
        // Picking the third category in the menu switches the stored category id and name.
        item(home.binding.list, 2).performClick()
        assertEquals("3", pref(SharedPreferenceUtils.CAT_ID))
        assertEquals("Food Products", pref(SharedPreferenceUtils.CAT_NAME))
    }

    @Test
    fun logoutAndDeleteAccountEndOnLogin() {
        signedIn()
        var home = home()
        home.binding.llLogout.performClick()
        nextScreen(home, LoginActivity::class.java)
        // Logging out clears the API key from the device.
        assertEquals("", pref(SharedPreferenceUtils.APIKEY))

        // A second user is signed in for the delete test.
        signedIn("ben@example.com")
        home = home()
        home.binding.llDeleteAccount.performClick()
        (latestDialog() as androidx.appcompat.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        // Home finishes once the backend confirms the deletion.
        waitUntil("the account to go") { home.isFinishing }
        nextScreen(home, LoginActivity::class.java)
        assertTrue(backend.users.none { it.email == "ben@example.com" })
    }

    @Test
    fun newerVersionAsksForAnUpdate() {
        // A backend version of 2 makes home show the update notice.
        backend.settings.addProperty("android_version", "2")
        signedIn()
        val home = home()
        waitUntil("the update notice") { latestDialog().findViewById<View>(R.id.cardUpdate) != null }
        val notice = latestDialog()
        notice.findViewById<View>(R.id.cardUpdate).performClick()
        // Update opens the app's Play Store page.
        assertEquals("https://play.google.com/store/apps/details?id=com.fennolor.photoclicking", nextScreen(home, Intent.ACTION_VIEW).data.toString())
        notice.findViewById<View>(R.id.imgClose).performClick()
        assertTrue(!notice.isShowing)
    }

    @Test
    fun offlineHomeAsksForAConnection() {
        signedIn()
        setOnline(false)
        // Built directly so that no waiting on backend answers is done.
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // Gives the connectivity check time to post its toast before the looper is run.
        Thread.sleep(300)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals("Check Internet connection", toast())
        // Offline, no categories are loaded.
        assertEquals(0, itemCount(home.binding.listCat))
    }
}
