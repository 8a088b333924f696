/*
 * Calls ApiViewModel's requests directly with a screen as context and reads the LiveData each one
 * returns. The tests cover the chain of register, login, credit check, shoot and history, the
 * membership end date, an HTTP error reply, and a shoot refused for lack of credit.
 */
package com.fennolor.photoclicking

import androidx.lifecycle.LiveData
import com.fennolor.photoclicking.utils.SharedPreferenceUtils
import com.example.pumpapp.view_model.ApiViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.time.LocalDate

/** The app's calls as ApiViewModel joins them to its callbacks, against the backend stand-in. */
class ApiViewModelTest : AppTest() {
    /**
     * Polls until the LiveData holds a value, so it only suits calls that post a non-null one; the
     * refused shoot below reads value directly instead.
     */
    private fun <T> await(call: LiveData<T>): T {
        waitUntil("the answer") { call.value != null }
        return call.value!!
    }

    @Test
    fun registerLoginCreditShootAndHistory() {
        val screen = open(ProfileActivity::class.java)
        val api = ApiViewModel()
        assertTrue(await(api.register(screen, "Asha Rao", "asha@example.com", "9876543210", "secret", "")))
        assertTrue(await(api.login(screen, "asha@example.com", "secret", "push-token")))

        assertTrue(await(api.checkCredit(screen)))
        assertEquals("2", pref(SharedPreferenceUtils.CREDIT))
        assertEquals("9876543210", pref(SharedPreferenceUtils.PHONE))
        assertEquals("919800000000", pref(SharedPreferenceUtils.HELP_NO))
        assertEquals("rzp_test_standin", pref(SharedPreferenceUtils.RAZORPAY_KEY))

        val shot = await(api.generatePhotoShoot(screen, "101", photo().path))!!
        // The shoot costs one credit: the stored credit goes from "2" after the check to "1".
        assertEquals("1", pref(SharedPreferenceUtils.CREDIT))
        val history = await(api.getHistory(screen))
        assertEquals(shot.image, history.single().image)
        assertEquals(shot.text, history.single().shareText)
    }

    @Test
    fun checkCreditKeepsOnlyAMembershipThatHasNotEnded() {
        val user = signedIn()
        val screen = open(ProfileActivity::class.java)
        user.expireDate = LocalDate.now().toString()
        assertTrue(await(ApiViewModel().checkCredit(screen)))
        // An end date of today is kept, while yesterday's is cleared to an empty string on the
        // next check.
        assertEquals(LocalDate.now().toString(), pref(SharedPreferenceUtils.EXPIRE_DATE))
        user.expireDate = LocalDate.now().minusDays(1).toString()
        assertTrue(await(ApiViewModel().checkCredit(screen)))
        assertEquals("", pref(SharedPreferenceUtils.EXPIRE_DATE))
    }

    @Test
    fun anHttpErrorReplyPostsEmptyLists() {
        signedIn()
        val screen = open(ProfileActivity::class.java)
        // A server that answers every call with an HTTP error and no body.
        val failing = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // Every request gets status 503 and, with length -1, no body; port 0 lets the system pick
        // a free port.
        failing.createContext("/") { it.sendResponseHeaders(503, -1); it.close() }
        failing.start()
        System.setProperty("api.base.url", "http://127.0.0.1:${failing.address.port}/Api/")
        try {
            // Both calls post empty lists rather than null on the error, so await returns and the
            // sizes are 0.
            assertEquals(0, await(ApiViewModel().getHistory(screen)).size)
            assertEquals(0, await(ApiViewModel().getQuestion(screen, "1", true)).size)
        } finally {
            failing.stop(0)
        }
    }

    @Test
    fun aShootWithTooFewCreditsIsRefused() {
        signedIn(credit = 0)
        val screen = open(ProfileActivity::class.java)
        val shot = ApiViewModel().generatePhotoShoot(screen, "101", photo().path)
        waitUntil("the refusal") { toast() == "Not enough credits, please buy more" }
        // The refusal posts no value, and the backend records no shoot.
        assertEquals(null, shot.value)
        assertEquals(0, backend.shots.size)
    }
}
