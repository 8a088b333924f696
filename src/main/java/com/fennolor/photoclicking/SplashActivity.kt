package com.fennolor.photoclicking

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import com.fennolor.photoclicking.databinding.ActivitySplashBinding
import com.fennolor.photoclicking.utils.SharedPreferenceUtils

/**
 * The launcher: a signed-out user goes to LoginActivity, a user without a business category to
 * MainActivity, everyone else to HomeActivity.
 */
class SplashActivity : BaseActivity() {
    lateinit var binding: ActivitySplashBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySplashBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)

        // Order matters: APIKEY is checked first, so a signed-out user with a stored category
        // still goes to login.
        val next = when {
            SharedPreferenceUtils.getString(this, SharedPreferenceUtils.APIKEY).isEmpty() -> LoginActivity::class.java
            SharedPreferenceUtils.getString(this, SharedPreferenceUtils.CAT_ID).isEmpty() -> MainActivity::class.java
            else -> HomeActivity::class.java
        }
        startActivity(Intent(this, next))
        // Splash closes so back never returns to it.
        finish()
    }
}
