/*
 * Registration form. Four EditTexts are looked up in onCreate, checked by validate, and sent with
 * the stored AGENT_CODE to ApiViewModel.register. A true result and the sign-in link both go
 * through openLogin, which starts LoginActivity and finishes this screen. A false result leaves
 * the form filled for another try.
 */
package com.fennolor.photoclicking

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.fennolor.photoclicking.utils.SharedPreferenceUtils
import com.fennolor.photoclicking.utils.Utils
import com.example.pumpapp.view_model.ApiViewModel

/**
 * Creates an account, with the stored agent code if the user came through an agent, then sends
 * the user back to LoginActivity to sign in.
 */
class RegisterActivity : BaseActivity() {
    lateinit var edtName: EditText
    lateinit var edtEmail: EditText
    lateinit var edtMobile: EditText
    lateinit var edtPassword: EditText

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.activity_register)
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        edtName = findViewById(R.id.edtName)
        edtEmail = findViewById(R.id.edtEmail)
        edtMobile = findViewById(R.id.edtMobile)
        edtPassword = findViewById(R.id.edtPassword)

        // The sign-in link skips validation.
        findViewById<View>(R.id.llLogin).setOnClickListener { openLogin() }
        findViewById<View>(R.id.cardRegister).setOnClickListener {
            // Validation comes first, so a form error shows its toast even when offline.
            if (validate() && Utils.checkForInternet(this)) {
                ApiViewModel().register(
                    this,
                    edtName.text.toString(),
                    edtEmail.text.toString(),
                    edtMobile.text.toString(),
                    edtPassword.text.toString(),
                    SharedPreferenceUtils.getString(this, SharedPreferenceUtils.AGENT_CODE)
                ).observe(this) {
                    if (it) openLogin()
                }
            }
        }
    }

    /** LoginActivity closed itself when it opened this screen, so it is started again. */
    private fun openLogin() {
        startActivity(Intent(this, LoginActivity::class.java))
        finish()
    }

    /** The checks run in order and only the first failing one shows its toast. */
    private fun validate(): Boolean {
        if (edtName.text.isNullOrEmpty()) {
            Utils.showToast(this, "Enter your name")
            return false
        } else if (edtEmail.text.isNullOrEmpty()) {
            Utils.showToast(this, "Enter your email address")
            return false
        } else if (!Utils.isValidEmail(edtEmail.text.toString())) {
            Utils.showToast(this, "Enter valid email address")
            return false
        } else if (edtMobile.text.length < 10) {
            Utils.showToast(this, "Enter valid mobile number")
            return false
        } else if (edtPassword.text.isNullOrEmpty()) {
            Utils.showToast(this, "Enter your password")
            return false
        }
        return true
    }
}
