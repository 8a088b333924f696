/*
 * Hosts the editorial variant of the style-shoot screen on top of StyleShootActivity, which
 * receives a credit cost of 3, the submit button id, a style loader and an intent tag through
 * overrides. onCreate inflates the layout, sets light status bar icons, loads questions, asks for
 * notification permission, hands the style lists to setUpStyles and wires the click handlers. The
 * two nested adapters draw a list of questions, each holding its own horizontal list of answers.
 * Tapping an answer reports the question index and the answer index through ItemClick.
 * Highlighting is recomputed from Utils.jsonArray and the shared companion resolution value.
 */
package com.fennolor.photoclicking

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.recyclerview.widget.RecyclerView
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.fennolor.photoclicking.databinding.ActivityHomeEditorialBinding
import com.fennolor.photoclicking.databinding.AdapterAnsListItemBinding
import com.fennolor.photoclicking.databinding.AdapterQuestionListItemBinding
import com.fennolor.photoclicking.model.Answer
import com.fennolor.photoclicking.model.Question
import com.fennolor.photoclicking.utils.SharedPreferenceUtils
import com.fennolor.photoclicking.utils.Utils
import com.example.pumpapp.view_model.ApiViewModel
import com.google.android.material.snackbar.Snackbar

class HomeEditorialActivity : StyleShootActivity() {
    lateinit var binding: ActivityHomeEditorialBinding
    private val UPDATE_REQUEST_CODE = 123
    private lateinit var referrerClient: InstallReferrerClient
    override val shootCredit = 3
    override val submitButtonId = R.id.cardSubmit

    /**
     * The category id saved under CAT_ID in shared preferences is passed to getEditorialStyle, and
     * its result is returned as this screen's style source.
     */
    override fun loadStyles() =
        ApiViewModel().getEditorialStyle(this, SharedPreferenceUtils.getString(this, SharedPreferenceUtils.CAT_ID))

    /**
     * putExtra returns the same Intent, so the caller gets back its own intent with isEditorial
     * set to true.
     */
    override fun shootKind(intent: Intent): Intent = intent.putExtra("isEditorial", true)

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        // The binding must be inflated before setContentView and before any other use, since the
        // lateinit field throws if it is read earlier.
        binding = ActivityHomeEditorialBinding.inflate(LayoutInflater.from(this))
        val windowInsetsController =
            WindowInsetsControllerCompat(window, window.decorView)
        // False means light status bar icons, which suit the dark content drawn behind the bar
        // once edge-to-edge is enabled.
        windowInsetsController.isAppearanceLightStatusBars = false

        setContentView(binding.root)

        loadQuestions()

        askNotificationPermission()

        setUpStyles(binding.listCat, binding.rvHomeMain, binding.txtNoDataFound, false, true)

        manageClick()


    }

    /**
     * Connects to the Play install referrer service and, on success, reads the referrer string.
     * Example: "utm_source=x&referral_code=AB12&y=1" yields "AB12". With no later "&", everything
     * after the marker is taken.
     */
    private fun referrerEnable() {
        referrerClient = InstallReferrerClient.newBuilder(this).build()

        referrerClient.startConnection(object : InstallReferrerStateListener {
            override fun onInstallReferrerSetupFinished(responseCode: Int) {
                when (responseCode) {
                    InstallReferrerClient.InstallReferrerResponse.OK -> {
                        try {
                            // Reading the referrer goes over a service connection and may throw,
                            // so the read is wrapped in try and errors are only printed.
                            val response = referrerClient.installReferrer
                            val referrerUrl = response.installReferrer
                            val referrerClickTime = response.referrerClickTimestampSeconds
                            val installBeginTime = response.installBeginTimestampSeconds

                            if (referrerUrl.contains("referral_code=")) {
                                val referralCode = referrerUrl.substringAfter("referral_code=")
                                    .substringBefore("&")
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        } finally {
                            // The connection is closed after the read whether or not it succeeded,
                            // but only on the OK branch.
                            referrerClient.endConnection()
                        }
                    }

                    InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED -> {
                        Log.w("Referrer", "Feature not supported on this device.")
                    }

                    InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE -> {
                        Log.w("Referrer", "Unable to connect to the service.")
                    }
                }
            }

            // A dropped connection is ignored here, with no retry.
            override fun onInstallReferrerServiceDisconnected() {
            }
        })
    }

    private fun manageClick() {
        binding.llTopPlay.setOnClickListener {
            val openURL = Intent(Intent.ACTION_VIEW)
            openURL.data =
                Uri.parse("https://dynamicqrcode.network/qrcode_verify/check/Fl7amZaR2A3jpfPSAIda")
            startActivity(openURL)
        }
        // The system back gesture and the on-screen back arrow both just finish this activity.
        onBackPressedDispatcher.addCallback(this) { finish() }
        binding.imgBack.setOnClickListener { finish() }
        setUpModelCards(binding.cardMale, binding.cardFemale, binding.cardBoy, binding.cardGirl)
    }

    /**
     * Builds one row per Question and gives each row a new AnswerAdapter that carries the row's
     * position, so answer taps can report both indices.
     */
    class QuestionAdapter(
        private val context: Context,
        private val list: List<Question>,
        private val itemClick: ItemClick
    ) : RecyclerView.Adapter<QuestionAdapter.ViewHolder>() {

        interface ItemClick {
            /**
             * mainPos is the question's index in QuestionAdapter and pos is the answer's index
             * inside that question.
             */
            fun itemClick(mainPos: Int, pos: Int)
        }

        inner class ViewHolder(itemView: AdapterQuestionListItemBinding) :
            RecyclerView.ViewHolder(itemView.root) {
            var binding: AdapterQuestionListItemBinding =
                itemView
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(
                AdapterQuestionListItemBinding.inflate(
                    LayoutInflater.from(
                        context
                    )
                )
            )
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {

            holder.binding.txtQue.text = list[position].name
            // A null question name becomes the text "null" through toString, and that text is then
            // used as the lookup key in getValueFromArray.
            holder.binding.list.adapter =
                AnswerAdapter(context, list[position].answers, itemClick, position, list[position].name.toString())
        }

        override fun getItemCount(): Int {
            return list.size
        }


    }

    /**
     * Draws the answers of one question and keeps the question text and the question index, which
     * selection and click reporting need.
     */
    class AnswerAdapter(
        private val context: Context,
        private val list: List<Answer?>?,
        private val itemClick: QuestionAdapter.ItemClick,
        private val mainPos: Int,
        private val question: String
    ) : RecyclerView.Adapter<AnswerAdapter.ViewHolder>() {

        inner class ViewHolder(itemView: AdapterAnsListItemBinding) :
            RecyclerView.ViewHolder(itemView.root) {
            var binding: AdapterAnsListItemBinding =
                itemView
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(
                AdapterAnsListItemBinding.inflate(
                    LayoutInflater.from(
                        context
                    )
                )
            )
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // Both the list and each item are required to be non-null, since the !! operators
            // throw otherwise.
            holder.binding.txt.text = list!![position]!!.name
            // An answer is drawn gray when its name matches the value stored for this question, or
            // when its id equals the shared resolution. With the default "3:4", the answer whose
            // id is "3:4" starts highlighted even with nothing stored.
            holder.binding.cardMain.setCardBackgroundColor(
                context.resources.getColor(
                    if (getValueFromArray(question) == list[position]!!.name || resolution == list[position]?.id.toString()
                    ) R.color.gray else R.color.light_gray
                )
            )

            holder.binding.ansImage.visibility =
                if (question.equals("Resolution", ignoreCase = false)) View.VISIBLE else View.GONE

            holder.binding.ansImage.setImageDrawable(
                context.resources.getDrawable(
                    when (list[position]!!.id) {
                        "3:4", "2:3" -> R.drawable.ic_vertical
                        "1:1" -> R.drawable.square
                        "16:9" -> R.drawable.ic_hori
                        "9:16" -> R.drawable.ic_insta
                        else -> R.drawable.ic_crop
                    }
                )
            )

            holder.itemView.setOnClickListener {
                itemClick.itemClick(mainPos, position)
                // Rebinds every answer row after the callback, so each row's highlight is
                // recomputed from the state at that moment.
                notifyDataSetChanged()

            }
        }

        override fun getItemCount(): Int {
            return list!!.size

        }

        /**
         * Scans Utils.jsonArray in order and returns the key's string value from the first object
         * that has it, or "" when no object does. Example: [{"Resolution":"16:9"},{"Style":"x"}]
         * with the key "Style" returns "x".
         */
        fun getValueFromArray(key: String): String {
            for (i in 0 until Utils.jsonArray.length()) {
                val jsonObject = Utils.jsonArray.getJSONObject(i)
                if (jsonObject.has(key)) {
                    return jsonObject.getString(key)
                }
            }
            return ""
        }

    }
    companion object {
        /**
         * A single value shared by every AnswerAdapter and every instance of this activity,
         * compared against answer ids.
         */
        var resolution = "3:4"
    }


    /**
     * Only runs on Android 13 and later. If the permission is granted, nothing happens. If a
     * rationale is due, only a snackbar is shown and no request is made. Otherwise the system
     * prompt is launched.
     */
    private fun askNotificationPermission() {
        // This is only necessary for API level >= 33 (TIRAMISU)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) ==
                PackageManager.PERMISSION_GRANTED
            ) {
            } else if (shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)
            ) {
                showSnackbar("Notifications are blocked. Please enable them in settings to receive updates.")
            } else {
                requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        }
    }

    private fun showSnackbar(message: String) {
        Snackbar.make(findViewById<View>(R.id.main), message, Snackbar.LENGTH_LONG).show()
    }

    /**
     * This is registered as a property initializer, so registration happens while the activity is
     * constructed, before it starts, as the Activity Result API requires. Only a denial produces
     * feedback.
     */
    private val requestPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (!isGranted) {
                showSnackbar("Notification permission denied. You can grant it in app settings.")
            }
        }
}
