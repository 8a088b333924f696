/*
 * Tests the launch path: the launcher activity, which is SplashActivity, sends a new user to login
 * and a signed-in user to home, or to the category list when no category is stored. It also checks
 * that the push-token service is declared for Firebase messaging events and takes a new token.
 */
package com.fennolor.photoclicking

import android.content.Intent
import com.fennolor.photoclicking.utils.MyFirebaseMessagingService
import com.fennolor.photoclicking.utils.SharedPreferenceUtils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric

class StartTest : AppTest() {
    private fun launch(): SplashActivity {
        // Uses the manifest's launcher intent, as the system would on a tap of the app icon.
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        return open(SplashActivity::class.java, launcher)
    }

    @Test
    fun launcherOpensLoginForANewUser() {
        val next = nextScreen(launch(), LoginActivity::class.java)
        val login = open(LoginActivity::class.java, next)
        assertEquals(false, login.isFinishing)
    }

    @Test
    fun launcherSendsASignedInUserToTheCategoriesOrHome() {
        signedIn()
        nextScreen(launch(), HomeActivity::class.java)
        // Without a stored category id the launcher opens the category screen.
        app.getSharedPreferences("sharedPreference", 0).edit().putString(SharedPreferenceUtils.CAT_ID, "").commit()
        nextScreen(launch(), MainActivity::class.java)
    }

    @Test
    fun pushTokenServiceIsDeclaredForMessages() {
        val services = app.packageManager.queryIntentServices(Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.packageName), 0)
        assertEquals(MyFirebaseMessagingService::class.java.name, services.single().serviceInfo.name)
        // Feeding a new token must not throw.
        Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get().onNewToken("token-1")
    }
}
