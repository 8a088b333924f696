package com.fennolor.photoclicking

import android.view.View
import com.fennolor.photoclicking.utils.SharedPreferenceUtils
import org.junit.Assert.assertEquals
import org.junit.Test

class AccountTest : AppTest() {
    @Test
    fun emailLoginOpensCategories() {
        backend.handle("login/register", mapOf("name" to "Asha Rao", "email" to "asha@example.com", "phone" to "9876543210", "password" to "secret"), emptyMap(), "")
        val login = open(LoginActivity::class.java)
        login.binding.edtEmail.setText("asha@example.com")
        login.binding.edtPassword.setText("secret")
        login.binding.cardLogin.performClick()
        waitUntil("login") { login.isFinishing }
        nextScreen(login, MainActivity::class.java)
        assertEquals("Asha Rao", pref(SharedPreferenceUtils.NAME))
        assertEquals(true, pref(SharedPreferenceUtils.APIKEY).isNotEmpty())
    }
}
