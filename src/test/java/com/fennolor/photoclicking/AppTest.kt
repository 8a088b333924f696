package com.fennolor.photoclicking

import android.Manifest
import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.provider.Settings
import backendstub.BackendServer
import backendstub.Upload
import com.fennolor.photoclicking.utils.SharedPreferenceUtils
import com.fennolor.photoclicking.utils.Utils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.util.Base64

/**
 * Base of the app's tests: a fresh backend stand-in per test, the app pointed at it, and the
 * device online, as a user's phone would be.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    /**
     * A new server is made for each test in startBackend, so no state carries over from one test
     * to the next.
     */
    lateinit var server: BackendServer
    val backend get() = server.backend
    val app: Application get() = RuntimeEnvironment.getApplication()

    @Before
    fun startBackend() {
        // Retrofit and OkHttp tell Android from a desktop JVM by this property. On a device it
        // reads Dalvik, and Retrofit then answers on the main thread, as the app expects.
        System.setProperty("java.vm.name", "Dalvik")
        server = BackendServer()
        // Set after the server exists, because each test's server has its own address.
        System.setProperty("api.base.url", server.baseUrl)
        // Cleared so that an earlier test's last image does not carry over. The re-shoot check in
        // ShootTest asserts on this value.
        Utils.setLastImage("")
        setOnline(true)
        // A real device has an id; Robolectric's has none until one is set.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        // Granted up front so that the photo picker and notifications go ahead without a
        // permission prompt.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.POST_NOTIFICATIONS)
    }

    @After
    fun stopBackend() = server.stop()

    /**
     * Offline still leaves an active network, only without INTERNET and VALIDATED. Online needs
     * both of these capabilities.
     */
    fun setOnline(online: Boolean) {
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        if (online) {
            shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        }
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
    }

    /** Runs the main looper, where the app's network answers arrive, until [done] holds. */
    fun waitUntil(what: String, done: () -> Boolean) {
        // Answers get up to 15 seconds. The condition is checked after each idle, so one that
        // already holds returns without sleeping.
        val end = System.currentTimeMillis() + 15000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            if (System.currentTimeMillis() > end) throw AssertionError("Timed out waiting for $what")
            // The pause lets the server's threads make progress before the looper is run again.
            Thread.sleep(20)
        }
    }

    /** Runs the main looper for [millis], so that answers still on their way arrive. */
    fun settle(millis: Long = 500) {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** A user who signed up on the backend, signed in on this device with a business category. */
    fun signedIn(email: String = "asha@example.com", credit: Int? = null): backendstub.Backend.User {
        // Goes straight to the backend's handler, not over HTTP. The user's own device state is
        // set by hand below.
        backend.handle("login/register", mapOf("name" to "Asha Rao", "email" to email, "phone" to "9876543210", "password" to "secret"), emptyMap(), "")
        val session = backend.handle("login/check", mapOf("email" to email, "password" to "secret"), emptyMap(), "").getAsJsonObject("response")
        val user = backend.users.first { it.email == email }
        // Given a null credit, the user keeps whatever the backend gave them at sign-up.
        if (credit != null) user.credit = credit
        val prefs = mapOf(
            SharedPreferenceUtils.APIKEY to session.get("apikey").asString, SharedPreferenceUtils.NAME to user.name,
            SharedPreferenceUtils.EMAIL to email, SharedPreferenceUtils.CAT_ID to "1", SharedPreferenceUtils.CAT_NAME to "Jewellery Shop",
            SharedPreferenceUtils.CREDIT to user.credit.toString()
        )
        // Written with commit, not apply, so the values are stored before the test opens a screen.
        // Tests also write to this same file directly.
        val editor = app.getSharedPreferences("sharedPreference", 0).edit()
        prefs.forEach { (key, value) -> editor.putString(key, value) }
        editor.commit()
        return user
    }

    /** The signed-in user registers as an agent; returns the agent's code. */
    fun registerAgent(): String {
        backend.handle("login/register_agent", mapOf("apikey" to pref(SharedPreferenceUtils.APIKEY), "name" to "Ravi", "phone" to "9000000001", "city" to "Pune"),
            mapOf("selfie_photo" to Upload("s.png", byteArrayOf(1)), "addharcard" to Upload("a.png", byteArrayOf(2))), "")
        // single() fails once a second agent exists, so call this at most once per test.
        return backend.agents.single().code
    }

    fun pref(key: String): String = SharedPreferenceUtils.getString(app, key)

    /**
     * setup() takes the activity through create, start and resume and makes it visible.
     */
    fun <T : Activity> open(type: Class<T>, intent: Intent = Intent(app, type)): T =
        Robolectric.buildActivity(type, intent).setup().get()

    /** The next screen the activity started, which must be of the given type. */
    fun nextScreen(activity: Activity, type: Class<*>): Intent {
        // Reading the intent consumes it, so a second call returns the screen started after this
        // one.
        val next = shadowOf(activity).nextStartedActivity ?: throw AssertionError("No screen was started")
        assertEquals(type.name, next.component?.className)
        return next
    }

    /** The next intent the activity started, which must have the given action. */
    fun nextScreen(activity: Activity, action: String): Intent {
        val next = shadowOf(activity).nextStartedActivity ?: throw AssertionError("Nothing was started")
        assertEquals(action, next.action)
        return next
    }

    fun toast(): String? = ShadowToast.getTextOfLatestToast()

    /** A photo on the device, as the gallery would hand it over: a 1x1 PNG. */
    fun photo(name: String = "photo.png"): File = File(app.cacheDir, name).apply {
        writeBytes(Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg=="))
    }

    /** The item view at [position], once the list has been laid out on a large screen. */
    fun item(list: RecyclerView, position: Int): View {
        // An exact 1080x4000 layout lays out enough rows. Positions outside the laid-out area have
        // no view holder and fail here.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        return list.findViewHolderForAdapterPosition(position)?.itemView ?: throw AssertionError("No item $position")
    }

    /**
     * Gives 0 before an adapter is set, so wait conditions just stay false until then.
     */
    fun itemCount(list: RecyclerView) = list.adapter?.itemCount ?: 0

    /** The photo picker: permissions granted, "Gallery" chosen and [photo] handed back. */
    fun pickPhoto(activity: Activity, photo: File) {
        val chooser = ShadowDialog.getLatestDialog() as AlertDialog
        val gallery = chooser.listView
        // The list item at index 1 is "Gallery".
        gallery.performItemClick(gallery.adapter.getView(1, null, gallery), 1, 1)
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.action)
        // Hands back a file URI for the photo, as the gallery's result.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
    }

    fun latestDialog(): Dialog = ShadowDialog.getLatestDialog()
}
