/*
 * Drives the sign-in screens end to end against the test backend: email login, login mistakes,
 * Google login, registration, password reset and an expired session. Helpers fill each form, tap
 * its button and return the screen without waiting. Each test therefore either reads a toast at
 * once, for checks made before any request, or uses waitUntil for the server's answer. Accounts
 * are made straight through backend.handle or through the register screen, and tests check the
 * stored preferences or the backend's user list afterwards.
 */
package com.fennolor.photoclicking

import android.app.Activity
import android.content.Intent
import android.view.View
import com.fennolor.photoclicking.utils.SharedPreferenceUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.util.Base64

class AccountTest : AppTest() {
    /**
     * Creates the account through backend.handle on the register route with no screen, so login
     * tests start from a known account whose password is "secret".
     */
    private fun signUp(email: String) =
        backend.handle("login/register", mapOf("name" to "Asha Rao", "email" to email, "phone" to "9876543210", "password" to "secret"), emptyMap(), "")

    private fun register(email: String, mobile: String): RegisterActivity {
        val screen = open(RegisterActivity::class.java)
        screen.edtName.setText("Asha Rao")
        screen.edtEmail.setText(email)
        screen.edtMobile.setText(mobile)
        screen.edtPassword.setText("secret")
        screen.findViewById<View>(R.id.cardRegister).performClick()
        return screen
    }

    private fun login(email: String, password: String): LoginActivity {
        val login = open(LoginActivity::class.java)
        login.binding.edtEmail.setText(email)
        login.binding.edtPassword.setText(password)
        login.binding.cardLogin.performClick()
        return login
    }

    @Test
    fun emailLoginOpensCategories() {
        signUp("asha@example.com")
        val login = login("asha@example.com", "secret")
        waitUntil("login") { login.isFinishing }
        nextScreen(login, MainActivity::class.java)
        assertEquals("Asha Rao", pref(SharedPreferenceUtils.NAME))
        assertTrue(pref(SharedPreferenceUtils.APIKEY).isNotEmpty())
    }

    @Test
    fun loginMistakesKeepTheUserOnLogin() {
        signUp("asha@example.com")
        // The first two mistakes are caught on the screen itself: the toast is read right after
        // the tap with no wait, and only the wrong password needs the server's answer.
        login("", "secret")
        assertEquals("Enter your email address", toast())
        login("asha@", "secret")
        assertEquals("Enter valid email address", toast())
        val login = login("asha@example.com", "wrong")
        waitUntil("the refusal") { toast() == "Invalid email or password" }
        assertFalse(login.isFinishing)
        assertEquals("", pref(SharedPreferenceUtils.APIKEY))
    }

    @Test
    fun googleLoginSignsUpWithTheChosenAccount() {
        val login = open(LoginActivity::class.java)
        waitUntil("the remote config") { login.binding.cardGoogleLogin.visibility == View.VISIBLE }
        login.binding.cardGoogleLogin.performClick()
        waitUntil("the account picker") { shadowOf(login).peekNextStartedActivityForResult() != null }
        val picker = shadowOf(login).nextStartedActivityForResult
        assertEquals(1001, picker.requestCode)
        // Google's picker answers with the chosen account and its id token.
        val claims = Base64.getUrlEncoder().encodeToString("""{"email":"meera@example.com","name":"Meera"}""".toByteArray())
        val account = Intent().putExtra("idToken", "header.$claims.signature").putExtra("email", "meera@example.com").putExtra("displayName", "Meera")
        shadowOf(login).receiveResult(picker.intent, Activity.RESULT_OK, account)
        waitUntil("the Google login") { login.isFinishing }
        nextScreen(login, MainActivity::class.java)
        assertEquals("Meera", pref(SharedPreferenceUtils.NAME))
        assertTrue(SharedPreferenceUtils.getBoolean(login, SharedPreferenceUtils.LOGIN_WITH_GOOGLE))
        // single() fails unless the Google login created exactly one user, so this also proves
        // there was no duplicate signup.
        assertEquals("Meera", backend.users.single().name)
    }

    @Test
    fun registerCreatesTheAccountAndReturnsToLogin() {
        val screen = register("asha@example.com", "98765")
        assertEquals("Enter valid mobile number", toast())
        screen.edtMobile.setText("9876543210")
        screen.findViewById<View>(R.id.cardRegister).performClick()
        waitUntil("the registration") { screen.isFinishing }
        nextScreen(screen, LoginActivity::class.java)
        assertEquals("9876543210", backend.users.single().phone)

        // Same email with a new valid number, so the only thing left to refuse is the repeated
        // email.
        val again = register("asha@example.com", "9876543211")
        waitUntil("the refusal") { toast() == "Email already registered" }
        assertFalse(again.isFinishing)
    }

    @Test
    fun forgotPasswordSendsTheResetAndCloses() {
        signUp("asha@example.com")
        val login = open(LoginActivity::class.java)
        login.binding.llForgotPassword.performClick()
        // The reset screen is opened with what nextScreen returned for the login screen, so it
        // starts as the login screen launched it.
        val screen = open(ForgotPasswordActivity::class.java, nextScreen(login, ForgotPasswordActivity::class.java))
        assertEquals(View.GONE, screen.binding.cardGoogleLogin.visibility)
        screen.binding.edtEmail.setText("nobody@example.com")
        screen.binding.cardLogin.performClick()
        waitUntil("the refusal") { toast() == "Email not registered" }
        assertFalse(screen.isFinishing)
        screen.binding.edtEmail.setText("asha@example.com")
        screen.binding.cardLogin.performClick()
        waitUntil("the reset") { screen.isFinishing }
        assertEquals("Password reset link sent to asha@example.com", toast())
    }

    @Test
    fun anExpiredSessionSignsTheUserOut() {
        signedIn()
        // Forgetting every key on the backend leaves the stored key unknown to the server, which
        // is how an expired session is produced here.
        backend.apiKeys.clear()
        val main = open(MainActivity::class.java)
        waitUntil("the refusal") { toast() == "invalid login" }
        nextScreen(main, LoginActivity::class.java)
        assertEquals("", pref(SharedPreferenceUtils.APIKEY))
    }
}
