/*
 * Read-only profile screen. It binds five included view_profile_row layouts, each to a label and a
 * value read from preferences. Nothing is fetched from the network, so Credits shows whatever
 * CREDIT held when the screen opened.
 */
package com.fennolor.photoclicking

import android.os.Bundle
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.fennolor.photoclicking.databinding.ViewProfileRowBinding
import com.fennolor.photoclicking.utils.SharedPreferenceUtils

/**
 * Shows the signed-in user's stored details, one view_profile_row each.
 */
class ProfileActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.activity_profile)
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        findViewById<View>(R.id.ivBack).setOnClickListener { finish() }

        showRow(R.id.rowName, "Name", SharedPreferenceUtils.NAME)
        showRow(R.id.rowEmail, "Email", SharedPreferenceUtils.EMAIL)
        showRow(R.id.rowPhone, "Phone", SharedPreferenceUtils.PHONE)
        showRow(R.id.rowCompany, "Company", SharedPreferenceUtils.COMPANY_NAME)
        showRow(R.id.rowCredits, "Credits", SharedPreferenceUtils.CREDIT)
    }

    /**
     * bind, not inflate: rowId must point at a view_profile_row included in activity_profile. The
     * generated bind throws when tvLabel or tvValue is missing from that view.
     */
    private fun showRow(rowId: Int, label: String, key: String) {
        val row = ViewProfileRowBinding.bind(findViewById(rowId))
        row.tvLabel.text = label
        row.tvValue.text = SharedPreferenceUtils.getString(this, key)
    }
}
