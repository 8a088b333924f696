/*
 * Takes an email, checks it locally and asks ApiViewModel for a password reset. The screen closes
 * only when the returned LiveData reports true. Validation runs before the network check, so an
 * empty or malformed email shows a toast without any request being made.
 */
package com.fennolor.photoclicking

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.fennolor.photoclicking.databinding.ActivityForgotPasswordBinding
import com.fennolor.photoclicking.utils.Utils
import com.example.pumpapp.view_model.ApiViewModel

/**
 * Sends a password reset for the given email and closes once the server accepts it.
 */
class ForgotPasswordActivity : BaseActivity() {
    lateinit var binding: ActivityForgotPasswordBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityForgotPasswordBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        // Pads the root by the system bar insets so the edge-to-edge content stays clear of the
        // status and navigation bars.
        ViewCompat.setOnApplyWindowInsetsListener(binding.main) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        // The layout is shared with the login screen; this one has no Google sign-in.
        binding.cardGoogleLogin.visibility = View.GONE
        binding.txt.visibility = View.GONE

        binding.imgBack.setOnClickListener { finish() }
        binding.cardLogin.setOnClickListener {
            if (validate() && Utils.checkForInternet(this)) {
                // A new ApiViewModel and a new observer are made on each tap. A false result
                // leaves the screen open for another try.
                ApiViewModel().forgotPassword(this, binding.edtEmail.text.toString()).observe(this) {
                    if (it) finish()
                }
            }
        }
    }

    private fun validate(): Boolean {
        // isNullOrEmpty catches an empty field first, so isValidEmail only ever sees non-empty
        // text.
        if (binding.edtEmail.text.isNullOrEmpty()) {
            Utils.showToast(this, "Enter your email address")
            return false
        } else if (!Utils.isValidEmail(binding.edtEmail.text.toString())) {
            Utils.showToast(this, "Enter valid email address")
            return false
        }
        return true
    }
}
