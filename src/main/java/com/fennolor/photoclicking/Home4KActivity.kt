package com.fennolor.photoclicking

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.addCallback
import androidx.activity.enableEdgeToEdge
import androidx.core.view.WindowInsetsControllerCompat
import com.fennolor.photoclicking.databinding.ActivityHome4kBinding
import com.fennolor.photoclicking.utils.SharedPreferenceUtils
import com.example.pumpapp.view_model.ApiViewModel

/**
 * The 4K photoshoot: the category's styles, shot in 4K for 2 credits.
 */
class Home4KActivity : StyleShootActivity() {
    lateinit var binding: ActivityHome4kBinding
    /**
     * A 4K tap goes ahead only with at least 2 stored credits. With "1" stored it opens
     * PurchaseActivity instead.
     */
    override val shootCredit = 2
    override val submitButtonId = R.id.cardSubmit4k

    override fun loadStyles() =
        ApiViewModel().getStyle(this, SharedPreferenceUtils.getString(this, SharedPreferenceUtils.CAT_ID))

    /**
     * ViewImageActivity receives is4K = true. The plain home screen adds no extra.
     */
    override fun shootKind(intent: Intent): Intent = intent.putExtra("is4K", true)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityHome4kBinding.inflate(LayoutInflater.from(this))
        // Light status bar appearance is turned off, so the status bar icons stay light on this
        // screen.
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = false
        setContentView(binding.root)

        loadQuestions()
        // is4K true and isEditorial false give both style adapters the 4K colouring.
        setUpStyles(binding.listCat, binding.rvHomeMain, binding.txtNoDataFound, true, false)

        // Back closes this screen like the back arrow does.
        onBackPressedDispatcher.addCallback(this) { finish() }
        binding.imgBack.setOnClickListener { finish() }
        setUpModelCards(binding.cardMale, binding.cardFemale, binding.cardBoy, binding.cardGirl)
    }

    companion object {
        /**
         * The output ratio of the 4K and the plain photoshoot, which ApiViewModel sends. It is the
         * ratio picked in the shared resolution dialog, "3:4" until one is picked.
         */
        val resolution: String
            get() = HomeEditorialActivity.resolution
    }
}
