/*
 * Shows categories in a list, and picking one saves its name and id to shared preferences, then
 * opens HomeActivity and closes the activities below it in the task. When launched with fromHome
 * true and a non-empty list from readApiResponse, that list is shown; otherwise the list comes
 * from getCategory, but only when the device is online. Both branches use the same click handling.
 */
package com.fennolor.photoclicking

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle

import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.RecyclerView

import com.fennolor.photoclicking.adapter.CategoryAdapter
import com.fennolor.photoclicking.utils.SharedPreferenceUtils
import com.fennolor.photoclicking.utils.Utils
import com.example.pumpapp.view_model.ApiViewModel

@Suppress("PrivatePropertyName", "DEPRECATION")
class MainActivity : BaseActivity() {

    /**
     * Bound in onCreate right after the layout is set.
     */
    lateinit var rvMainCategory: RecyclerView


    @OptIn(ExperimentalStdlibApi::class)
    @SuppressLint("UseKtx")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.activity_main)
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        rvMainCategory = findViewById(R.id.rvMainCategory)
        // Read before the branch, but used only when the activity was launched with fromHome.
        val listMain = ApiViewModel().readApiResponse(this)


        // A missing fromHome extra defaults to false, so an ordinary launch always takes the
        // network branch, and an empty list from readApiResponse falls through to it as well.
        if (intent.getBooleanExtra("fromHome", false) && listMain.isNotEmpty()) {
            rvMainCategory.adapter =
                CategoryAdapter(this, listMain, object : CategoryAdapter.OnItemClickListener {
                    override fun onItemClick(pos: Int) {
                        // pos indexes the same list passed to the adapter, so the saved name and
                        // id belong to the tapped row.
                        SharedPreferenceUtils.saveString(
                            this@MainActivity,
                            SharedPreferenceUtils.CAT_NAME,
                            listMain[pos].name
                        )
                        SharedPreferenceUtils.saveString(
                            this@MainActivity,
                            SharedPreferenceUtils.CAT_ID,
                            listMain[pos].id
                        )
                        startActivity(Intent(this@MainActivity, HomeActivity::class.java))
                        // finishAffinity closes this activity and those below it in the task, so
                        // pressing back from HomeActivity does not return here.
                        finishAffinity()
                    }
                })
        } else {
            // When offline and not launched fromHome, no adapter is set and the list stays empty,
            // with no message shown here.
            if (Utils.checkForInternet(this)) {
                // Each emission replaces the adapter with a new one built from the latest list.
                ApiViewModel().getCategory(this).observe(this) {
                    rvMainCategory.adapter =
                        CategoryAdapter(this, it, object : CategoryAdapter.OnItemClickListener {
                            override fun onItemClick(pos: Int) {
                                SharedPreferenceUtils.saveString(
                                    this@MainActivity,
                                    SharedPreferenceUtils.CAT_NAME,
                                    it[pos].name
                                )
                                SharedPreferenceUtils.saveString(
                                    this@MainActivity,
                                    SharedPreferenceUtils.CAT_ID,
                                    it[pos].id
                                )
                                startActivity(
                                    Intent(
                                        this@MainActivity,
                                        HomeActivity::class.java
                                    )
                                )
                                finishAffinity()

                            }
                        })
                }
            }
        }
    }
}
