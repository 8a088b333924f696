package com.fennolor.photoclicking

import android.Manifest
import android.app.Dialog
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.addCallback
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.view.WindowInsetsControllerCompat
import androidx.recyclerview.widget.RecyclerView
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.fennolor.photoclicking.adapter.HomeCatListAdapter
import com.fennolor.photoclicking.adapter.HomeMainAdapter
import com.fennolor.photoclicking.adapter.HomeSubAdapter
import com.fennolor.photoclicking.databinding.ActivityHomeEditorialBinding
import com.fennolor.photoclicking.databinding.AdapterAnsListItemBinding
import com.fennolor.photoclicking.databinding.AdapterQuestionListItemBinding
import com.fennolor.photoclicking.model.Answer
import com.fennolor.photoclicking.model.Question
import com.fennolor.photoclicking.model.Style
import com.fennolor.photoclicking.model.SubStyle
import com.fennolor.photoclicking.utils.SharedPreferenceUtils
import com.fennolor.photoclicking.utils.Utils
import com.example.pumpapp.view_model.ApiViewModel
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import java.io.File
import org.json.JSONArray
import org.json.JSONObject

class HomeEditorialActivity : BaseActivity() {
    lateinit var binding: ActivityHomeEditorialBinding
    var clickedId = ""
    var clickedCatName = ""
    var styleList = ArrayList<Style>()
    var subStyleList = ArrayList<SubStyle>()
    lateinit var adapter: HomeMainAdapter
    lateinit var homeCatAdapter: HomeCatListAdapter
    private val UPDATE_REQUEST_CODE = 123
    var queList = ArrayList<Question>()
    private lateinit var referrerClient: InstallReferrerClient
    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityHomeEditorialBinding.inflate(LayoutInflater.from(this))
        val windowInsetsController =
            WindowInsetsControllerCompat(window, window.decorView)
        windowInsetsController.isAppearanceLightStatusBars = false

        setContentView(binding.root)

        try {
            // Restores saved answers. If the saved value is missing or not a JSON array, the
            // exception is swallowed and Utils.jsonArray keeps whatever it held.
            Utils.jsonArray = JSONArray(SharedPreferenceUtils.getString(this, SharedPreferenceUtils.JSON_ARRAY))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (Utils.checkForInternet(this)) {
            // This preloads questions so a later tap can skip fetching. The boolean flag is false
            // here but true in getQuestionList.
            ApiViewModel().getQuestion(this, SharedPreferenceUtils.getString(this, SharedPreferenceUtils.CAT_ID), false).observe(this) {
                queList.clear()
                queList.addAll(it)
                addResolution()
            }
        }

        askNotificationPermission()

        // The request is started before the adapters are created, but its results come back
        // through the observer later, which then uses both adapters.
        getStyle()
        homeCatAdapter =
            HomeCatListAdapter(this, styleList, object : HomeCatListAdapter.ItemClick {
                override fun itemClick(pos: Int) {
                    subStyleList.clear()
                    // Changing the category swaps in that style's substyles. The name is stored
                    // for the Age default.
                    subStyleList.addAll(styleList[pos].subStyle)
                    adapter.notifyDataSetChanged()
                    binding.rvHomeMain.visibility =
                        if (subStyleList.isNullOrEmpty()) View.GONE else View.VISIBLE
                    binding.txtNoDataFound.visibility =
                        if (subStyleList.isNullOrEmpty()) View.VISIBLE else View.GONE
                    clickedCatName = styleList[pos].name.toString()
                }

            }, false, true)
        binding.listCat.adapter = homeCatAdapter

        adapter =
            HomeMainAdapter(this, subStyleList, ArrayList(),
                object : HomeSubAdapter.ItemClick {
                    override fun itemClick(mainPos: Int, pos: Int) {
                        // clickedId is captured before permissions or dialogs run, because it is
                        // passed on when the questions are submitted.
                        clickedId = subStyleList[mainPos].parentStyle[pos].id.toString()
                        val credit = SharedPreferenceUtils.getString(this@HomeEditorialActivity, SharedPreferenceUtils.CREDIT)
                        // The stored credit string is parsed as an integer, and at least 3 is
                        // needed to continue. Below that the purchase screen opens instead.
                        if (credit.toInt() >= 3) {
                            checkPermissionsAndShowDialog()
                        } else {
                            startActivity(
                                Intent(
                                    this@HomeEditorialActivity,
                                    PurchaseActivity::class.java
                                )
                            )
                        }
                    }

                }, object : HomeMainAdapter.Fav {
                    override fun fav(pos: Int) {

                    }
                }, false, true)
        binding.rvHomeMain.adapter = adapter

        manageClick()


    }

    private fun referrerEnable() {
        referrerClient = InstallReferrerClient.newBuilder(this).build()

        referrerClient.startConnection(object : InstallReferrerStateListener {
            override fun onInstallReferrerSetupFinished(responseCode: Int) {
                when (responseCode) {
                    // Only a referral_code query value is extracted, up to the next "&". The
                    // connection is ended after reading in this branch.
                    InstallReferrerClient.InstallReferrerResponse.OK -> {
                        try {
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
        // Back always closes the activity, with no extra confirmation.
        onBackPressedDispatcher.addCallback(this) { finish() }
        binding.imgBack.setOnClickListener { finish() }
        binding.cardMale.setOnClickListener { changeType(1) }

        binding.cardFemale.setOnClickListener { changeType(2) }
        binding.cardBoy.setOnClickListener { changeType(3) }
        binding.cardGirl.setOnClickListener { changeType(4) }
    }

    /**
     * Type values 1 to 4 map to male, female, boy and girl. The chosen card turns gray and the
     * rest turn white.
     */
    private fun changeType(type: Int) {

        binding.cardMale.setCardBackgroundColor(resources.getColor(if (type == 1) R.color.gray else R.color.white))
        binding.cardFemale.setCardBackgroundColor(resources.getColor(if (type == 2) R.color.gray else R.color.white))
        binding.cardBoy.setCardBackgroundColor(resources.getColor(if (type == 3) R.color.gray else R.color.white))
        binding.cardGirl.setCardBackgroundColor(resources.getColor(if (type == 4) R.color.gray else R.color.white))
    }

    private fun getStyle() {
        if (Utils.checkForInternet(this)) {
            ApiViewModel().getEditorialStyle(this, SharedPreferenceUtils.getString(this, SharedPreferenceUtils.CAT_ID)).observe(this) {
                styleList.clear()
                styleList.addAll(it)

                subStyleList.clear()
                if (styleList.isNotEmpty())
                    // The first style's substyles are shown by default. With no styles, the list
                    // stays empty and the no-data text appears.
                    subStyleList.addAll(styleList[0].subStyle)
                adapter.notifyDataSetChanged()

                binding.rvHomeMain.visibility =
                    if (subStyleList.isNullOrEmpty()) View.GONE else View.VISIBLE
                binding.txtNoDataFound.visibility =
                    if (subStyleList.isNullOrEmpty()) View.VISIBLE else View.GONE
                homeCatAdapter.notifyDataSetChanged()
                // Credit is refreshed only after styles load, and only when online.
                checkCredit()
            }
        }

    }

    private fun checkCredit() {
        if (Utils.checkForInternet(this)) {
            ApiViewModel().checkCredit(this).observe(this) { }
        }
    }


    private fun checkPermissionsAndShowDialog() {
        val permissionsToRequest = mutableListOf<String>()

        permissionsToRequest.add(Manifest.permission.CAMERA)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissionsToRequest.add(Manifest.permission.READ_MEDIA_IMAGES)
        } else {
            permissionsToRequest.add(Manifest.permission.READ_EXTERNAL_STORAGE)
        }

        val permissionsNeeded =
            permissionsToRequest.filter { ContextCompat.checkSelfPermission(this, it) != PackageManager.PERMISSION_GRANTED }

        if (permissionsNeeded.isEmpty()) {
            showImagePickerDialog()
        } else {
            permissionLauncher.launch(permissionsNeeded.toTypedArray())
        }
    }

    private var imageUri: Uri? = null
    private fun openCamera() {
        // From Q onward the photo is written to a new MediaStore entry. Before that, a file in
        // app-specific Pictures storage is shared through FileProvider. The authority must equal
        // "<package>.provider" as declared in the manifest.
        imageUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val values = ContentValues().apply {
                put(MediaStore.Images.Media.TITLE, "New Picture")
                put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
            }
            contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
        } else {
            val imageFile = File(
                getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                "IMG_${System.currentTimeMillis()}.jpg"
            )
            FileProvider.getUriForFile(
                this,
                "${packageName}.provider",
                imageFile
            )
        }

        // imageUri is kept in a field because the TakePicture callback needs it to read the saved
        // photo.
        cameraLauncher.launch(imageUri!!)
    }

    private fun openGallery() {
        galleryLauncher.launch("image/*")
    }

    private fun showImagePickerDialog() {
        // When a previous image path is still stored, picking is skipped and that image is reused.
        // Closing the question dialog clears it, so the next tap asks again.
        if (Utils.getLastImage().isNotEmpty()) {
            getQuestionList(Utils.getLastImage())
            return
        }
        AlertDialog.Builder(this).setTitle("Select Image")
            .setItems(arrayOf("Camera", "Gallery")) { _, which ->
                when (which) {
                    0 -> openCamera()
                    1 -> openGallery()
                }
            }.show()
    }

    private val permissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { permissions ->
            val cameraGranted = permissions[Manifest.permission.CAMERA] ?: false
            // Android 13 (TIRAMISU) replaced READ_EXTERNAL_STORAGE with READ_MEDIA_IMAGES, so the
            // key looked up must match the one requested.
            val storageGranted = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                permissions[Manifest.permission.READ_MEDIA_IMAGES] ?: false
            } else {
                permissions[Manifest.permission.READ_EXTERNAL_STORAGE] ?: false
            }

            // The picker opens only when both camera and the version-specific image permission are
            // granted. A partial grant does nothing.
            if (cameraGranted && storageGranted) {
                showImagePickerDialog()
            }
        }

    private val cameraLauncher =
        registerForActivityResult(ActivityResultContracts.TakePicture()) { success ->
            if (success) {
                getQuestionList(Utils.getRealPathFromURI(this, imageUri!!).toString())
            }
        }

    private val galleryLauncher =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            uri?.let {
                getQuestionList(Utils.getRealPathFromURI(this, it))
            }
        }

    // The resolution answer is kept in the companion; other answers are stored in the shared JSON array.
    fun updateOrAdd(key: String, value: String, resolution: String): JSONArray {
        var keyFound = false
        for (i in 0 until Utils.jsonArray.length()) {
            val jsonObject = Utils.jsonArray.getJSONObject(i)
            if (jsonObject.has(key)) {
                jsonObject.put(key, value)
                keyFound = true
                break
            }
        }
        // A "Resolution" entry already in the array still gets its value overwritten by the loop
        // above. Only adding a new one is skipped here.
        if (key.equals("Resolution", ignoreCase = true)) {
            Companion.resolution = resolution
        } else {
            if (!keyFound) {
                val newObject = JSONObject().put(key, value)
                Utils.jsonArray.put(newObject)
            }
        }
        SharedPreferenceUtils.saveString(
            this,
            SharedPreferenceUtils.JSON_ARRAY,
            Utils.jsonArray.toString()
        )
        return Utils.jsonArray
    }

    fun getQuestionList(path: String) {
        // Questions are fetched only when none are cached from onCreate. The fetch happens only
        // with a connection, so offline with an empty list the dialog never opens.
        if (queList.isEmpty()) {
            if (Utils.checkForInternet(this)) {
                ApiViewModel().getQuestion(this, SharedPreferenceUtils.getString(this, SharedPreferenceUtils.CAT_ID), true).observe(this) {
                    queList.clear()
                    queList.addAll(it)
                    addResolution()
                    setDefaultSelection()
                    openNextScreen(path)
                }
            }
        } else {
            setDefaultSelection()
            openNextScreen(path)
        }

    }

    // Replaces the question list with the fixed resolution question.
    private fun addResolution() {
        // Each answer's "id" is the aspect ratio stored as the resolution, and "name" is the label
        // shown. "Keep Original" has an empty id, so choosing it sets the resolution to an empty
        // string.
        val json = "{\n" +
                "  \"question_id\": \"10\",\n" +
                "  \"name\": \"Resolution\",\n" +
                "  \"image\": \"\",\n" +
                "  \"thumb\": \"\",\n" +
                "  \"answers\": [\n" +
                "    {\n" +
                "      \"id\": \"3:4\",\n" +
                "      \"name\": \"Vertical (3:4)\",\n" +
                "      \"image\": \"\",\n" +
                "      \"thumb\": \"\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"id\": \"2:3\",\n" +
                "      \"name\": \"Vertical (2:3)\",\n" +
                "      \"image\": \"\",\n" +
                "      \"thumb\": \"\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"id\": \"1:1\",\n" +
                "      \"name\": \"Square (1:1)\",\n" +
                "      \"image\": \"\",\n" +
                "      \"thumb\": \"\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"id\": \"16:9\",\n" +
                "      \"name\": \"Horizontal (16:9)\",\n" +
                "      \"image\": \"\",\n" +
                "      \"thumb\": \"\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"id\": \"9:16\",\n" +
                "      \"name\": \"Insta Story (9:16)\",\n" +
                "      \"image\": \"\",\n" +
                "      \"thumb\": \"\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"id\": \"\",\n" +
                "      \"name\": \"Keep Original\",\n" +
                "      \"image\": \"\",\n" +
                "      \"thumb\": \"\"\n" +
                "    }\n" +
                "  ]\n" +
                "}"
        // Clearing first means the list holds only this one question, whatever the server
        // returned. Both callers run this right after the fetch, so only the resolution question
        // reaches the dialog.
        queList.clear()
        queList.add(Gson().fromJson(json, Question::class.java))
    }

    private fun openNextScreen(path: String) {
        Utils.setLastImage(path)
        val questionDialog = Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        questionDialog.setContentView(R.layout.dialog_model_selection)
        val list = questionDialog.findViewById<RecyclerView>(R.id.list)
        val imgClose = questionDialog.findViewById<ImageView>(R.id.imgClose)
        val cardSubmit = questionDialog.findViewById<CardView>(R.id.cardSubmit)
        imgClose.setOnClickListener {
            // Clearing the path makes the next attempt ask for a new image. Submit keeps it.
            Utils.setLastImage("")
            questionDialog.dismiss()
        }
        cardSubmit.setOnClickListener {
            questionDialog.dismiss()
            startActivity(
                Intent(this@HomeEditorialActivity, GenerateImageActivity::class.java).putExtra(
                    "clickedId",
                    clickedId
                ).putExtra("image", path).putExtra("isEditorial", true)
            )
            // The activity finishes after launching generation, so back does not return to this
            // screen.
            finish()
        }
        list.adapter =
            QuestionAdapter(this, queList, object : QuestionAdapter.ItemClick {
                override fun itemClick(mainPos: Int, pos: Int) {
                    updateOrAdd(
                        queList[mainPos].name.toString(),
                        queList[mainPos].answers!![pos]!!.name.toString(),
                        queList[mainPos].answers!![pos]!!.id.toString()
                    )

                }

            })
        questionDialog.show()
    }


    class QuestionAdapter(
        private val context: Context,
        private val list: List<Question>,
        private val itemClick: ItemClick
    ) : RecyclerView.Adapter<QuestionAdapter.ViewHolder>() {

        interface ItemClick {
            fun itemClick(mainPos: Int, pos: Int)
        }

        inner class ViewHolder(itemView: AdapterQuestionListItemBinding) :
            RecyclerView.ViewHolder(itemView.root) {
            var binding: AdapterQuestionListItemBinding =
                itemView
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            // The binding is inflated without a parent, so the row gets default layout params.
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
            holder.binding.list.adapter =
                AnswerAdapter(context, list[position].answers, itemClick, position, list[position].name.toString())
        }

        override fun getItemCount(): Int {
            return list.size
        }


    }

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
            holder.binding.txt.text = list!![position]!!.name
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
                // Every row is rebound so the highlight moves to the answer just chosen.
                notifyDataSetChanged()

            }
        }

        override fun getItemCount(): Int {
            return list!!.size

        }

        /**
         * Returns the value of the first entry holding the key, or "" when no entry has it.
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
         * This is the default ratio until an answer is picked. It lives on the companion, so it is
         * shared by all instances and kept for the life of the process.
         */
        var resolution = "3:4"
    }

    private fun setDefaultSelection() {
        try {
            // Defaults are applied only while nothing is stored yet, so earlier choices are never
            // overwritten. ModelType defaults to "Indian". Age defaults to "5 to 7" for the boy or
            // girl category and to "20 to 25" otherwise. Because of that, clickedCatName must be
            // set before this runs.
            if (queList.isNotEmpty() && Utils.jsonArray.length() == 0) {
                for (i in queList.indices) {
                    for (j in queList[i].answers!!) {

                        if (queList[i].name.equals("ModelType", true) && j!!.name.equals("Indian", true)) {
                            updateOrAdd(queList[i].name.toString(), j.name.toString(), j.id.toString())
                        }

                        if (queList[i].name.equals("Age", true)) {
                            if (clickedCatName.equals("boy", true) || clickedCatName.equals("girl", true)) {
                                if (j!!.name.equals("5 to 7", true)) {
                                    updateOrAdd(queList[i].name.toString(), j.name.toString(), j.id.toString())
                                }
                            } else {
                                if (j!!.name.equals("20 to 25", true)) {
                                    updateOrAdd(queList[i].name.toString(), j.name.toString(), j.id.toString())
                                }
                            }
                        }

                    }

                }
            }
            // This runs only if the first pass stored nothing, and then it picks each question's
            // first answer. For the resolution question that is "3:4". It goes to the companion,
            // not the array, so the array can stay empty and this block can run again next time.
            if (queList.isNotEmpty() && Utils.jsonArray.length() == 0) {
                for (i in queList.indices) {
                    updateOrAdd(queList[i].name.toString(), queList[i].answers!![0]!!.name.toString(), queList[i].answers!![0]!!.id.toString())
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    private fun askNotificationPermission() {
        // This is only necessary for API level >= 33 (TIRAMISU)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // The first branch does nothing because the permission is already granted. If a
            // rationale is due, only a message is shown and no request is made.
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

    private val requestPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (!isGranted) {
                showSnackbar("Notification permission denied. You can grant it in app settings.")
            }
        }
}
