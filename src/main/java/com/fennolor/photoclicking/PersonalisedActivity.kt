/*
 * Drives a screen that either sells a package through the Razorpay checkout or, once a stored
 * expiry value exists, lets the user build a personalised photo request. In the second case it
 * gathers a reference image (a local photo or a server entry), a product photo, toggled conditions
 * and a consent tick, then picks a resolution in a full-screen dialog and hands off to
 * ViewImageActivity. Several server calls are observed as LiveData-style results, and each
 * successful credit check reruns initUi so the layout rebuilds from stored preferences. Image
 * capture runs in a fixed order: set isRef, check permissions, choose camera or gallery, then
 * route the result through setImage.
 */
package com.fennolor.photoclicking

import android.Manifest
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast

import androidx.activity.addCallback
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.Adapter

import com.bumptech.glide.Glide
import com.fennolor.photoclicking.adapter.ConditionListAdapter
import com.fennolor.photoclicking.adapter.MyAiPurchaseAdapter
import com.fennolor.photoclicking.adapter.RefListAdapter
import com.fennolor.photoclicking.databinding.ActivityPersonalisedBinding
import com.fennolor.photoclicking.databinding.AdapterAnsListItemBinding
import com.fennolor.photoclicking.databinding.AdapterQuestionListItemBinding
import com.fennolor.photoclicking.model.Answer
import com.fennolor.photoclicking.model.Condition
import com.fennolor.photoclicking.model.Package
import com.fennolor.photoclicking.model.Question
import com.fennolor.photoclicking.utils.SharedPreferenceUtils
import com.fennolor.photoclicking.utils.Utils
import com.example.pumpapp.view_model.ApiViewModel
import com.facebook.appevents.AppEventsLogger
import com.google.gson.Gson
import com.razorpay.Checkout
import com.razorpay.PaymentData
import com.razorpay.PaymentResultWithDataListener

import java.io.File

import org.json.JSONArray
import org.json.JSONObject

/**
 * Also acts as the payment result listener, so the checkout reports success or failure back
 * through onPaymentSuccess and onPaymentError on this activity.
 */
class PersonalisedActivity : BaseActivity(), PaymentResultWithDataListener {
    lateinit var binding: ActivityPersonalisedBinding
    lateinit var adapter: ConditionListAdapter
    lateinit var checkout: Checkout
    private var imageUri: Uri? = null
    var isRef = false
    lateinit var logger: AppEventsLogger
    lateinit var selectedPackage: Package
    /**
     * Both lists are handed to ConditionListAdapter by reference, so changing them here and
     * calling notifyDataSetChanged is enough to redraw the list.
     */
    var conditionList: ArrayList<Condition> = arrayListOf()
    var selectedConditionList: ArrayList<Condition> = arrayListOf()
    /**
     * Holds a local file path for the reference photo, kept separately from refId.
     */
    var refImage: String = ""
    /**
     * "0" means no server reference is chosen; cardSubmit treats a reference as missing only when
     * this is "0" and refImage is empty.
     */
    var refId: String = "0"
    var productImage: String = ""
    /**
     * Consent starts out ticked, so submit passes the terms check unless the user unticks it.
     */
    var checked = true

    @SuppressLint("NotifyDataSetChanged", "DefaultLocale")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityPersonalisedBinding.inflate(LayoutInflater.from(this))
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = false
        setContentView(binding.root)
        checkout = Checkout()
        // The checkout is set up once here, before any package click can call startPayment.
        checkout.setKeyID("rzp_live_XXXXXXXXXXXXXX")
        logger = AppEventsLogger.newLogger(this)
        logger.logEvent("Personalised Screen View")
        // checkCredit is started before initUi, but its result arrives later and calls initUi
        // again, so the first build uses whatever values are already stored.
        checkCredit()
        initUi()
        manageClick()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun initUi() {
        val txt = "By continuing with the photoshoot, you accept our Terms & Conditions."
        val mClick = "Terms & Conditions"
        val spannableString = SpannableString(txt)

        // The clickable range is found by searching the sentence for the link text, so both
        // strings must change together; if the search fails, indexOf returns -1 and setSpan
        // throws.
        val spanned = txt.indexOf(mClick)
        val endIndex = spanned + mClick.length

        spannableString.setSpan(StyleSpan(Typeface.BOLD), spanned, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        val clickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(textView: View) {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse("https://dynamicqrcode.network/qrcode_verify/check/PR4p7ftX2jWgz9wP6sHD")
                startActivity(intent)
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
            }
        }

        spannableString.setSpan(clickableSpan, spanned, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.txtTerm.text = spannableString
        // Without LinkMovementMethod the ClickableSpan gets no touches, and a transparent
        // highlight stops the tapped range from flashing.
        binding.txtTerm.movementMethod = LinkMovementMethod.getInstance()
        binding.txtTerm.highlightColor = Color.TRANSPARENT

        // An empty EXPIRE_DATE selects the purchase layout and a non-empty one selects the
        // personalise layout; the four visibility lines and the branch below all test that same
        // value.
        binding.scrollPayment.isVisible = SharedPreferenceUtils.getString(this, SharedPreferenceUtils.EXPIRE_DATE).isEmpty()

        binding.scrollPersonalize.isVisible = SharedPreferenceUtils.getString(this, SharedPreferenceUtils.EXPIRE_DATE).isNotEmpty()
        binding.txtPayment.isVisible = SharedPreferenceUtils.getString(this, SharedPreferenceUtils.EXPIRE_DATE).isEmpty()
        binding.cardExpireDate.isVisible = SharedPreferenceUtils.getString(this, SharedPreferenceUtils.EXPIRE_DATE).isNotEmpty()
        if (SharedPreferenceUtils.getString(this, SharedPreferenceUtils.EXPIRE_DATE).isNotEmpty()) {
            binding.txtExpire.text = "Expired : ${SharedPreferenceUtils.getString(this, SharedPreferenceUtils.EXPIRE_DATE)}"
            adapter = ConditionListAdapter(this, conditionList, selectedConditionList, object : ConditionListAdapter.ItemClick {
                override fun itemClick(pos: Int) {
                    // Toggling depends on Condition equality for contains and remove; tapping the
                    // same row twice adds and then removes it, and updateOrAdd mirrors the toggle
                    // in the JSON array.
                    if (selectedConditionList.contains(conditionList[pos])) {
                        selectedConditionList.remove(conditionList[pos])
                    } else {
                        selectedConditionList.add(conditionList[pos])
                    }
                    adapter.notifyDataSetChanged()
                    updateOrAdd("${conditionList[pos].name}", "${conditionList[pos].nameText}")
                }
            })
            binding.listCondition.adapter = adapter
            if (Utils.checkForInternet(this)) {
                ApiViewModel().getConditions(this, SharedPreferenceUtils.getString(this, SharedPreferenceUtils.CAT_ID)).observe(this) {
                    // Fetched conditions replace the list, since initUi runs again after a credit
                    // refresh and fetches them once more.
                    conditionList.clear()
                    conditionList.addAll(it)
                    Log.d("=====------", "Get Condition : ${conditionList.size}")
                    adapter.notifyDataSetChanged()
                }
            }
            getReferenceList()
            try {
                // Loads the stored answers that AnswerAdapter.getValueFromArray later reads; if
                // parsing fails, the trace is printed and Utils.jsonArray keeps its previous
                // contents.
                Utils.jsonArray = JSONArray(SharedPreferenceUtils.getString(this, SharedPreferenceUtils.JSON_ARRAY))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            if (Utils.checkForInternet(this)) {
                ApiViewModel().getMyAiPackage(this).observe(this) {
                    if (it.size > 0) {
                        // The first package is the default selection until the user taps another
                        // one, and tapping a package starts payment at once with that package's
                        // amount.
                        selectedPackage = it[0]
                        binding.listPackage.adapter = MyAiPurchaseAdapter(this, it, object : MyAiPurchaseAdapter.OnItemClickListener {
                            override fun onItemClick(p: Package) {
                                selectedPackage = p
                                if (Utils.checkForInternet(this@PersonalisedActivity)) {
                                    startPayment("${selectedPackage.amount}")
                                }
                            }

                        }, selectedPackage)
                    }
                }
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    internal fun getReferenceList() {
        if (Utils.checkForInternet(this)) {
            ApiViewModel().getRefList(this).observe(this) {
                // Each fetch builds a new adapter, so a refetch after a delete replaces the whole
                // list.
                binding.listRefImage.adapter = RefListAdapter(this, it, object : RefListAdapter.ItemClick {
                    override fun itemClick(pos: Int) {
                        // Choosing a server reference clears any local reference path, just as
                        // setImage resets refId, so only one kind of reference is ever sent.
                        refImage = ""
                        refId = "${it[pos].id}"
                        Glide.with(this@PersonalisedActivity).load("${it[pos].image}").placeholder(R.color.dark_gray).into(binding.imgRef)
                        binding.imgRef.isVisible = true
                    }

                    override fun deleteClick(pos: Int) {
                        AlertDialog.Builder(this@PersonalisedActivity).setTitle("Delete Account").setMessage("Are you sure you want to delete Image?")
                            .setNegativeButton("Yes") { dialog, _ ->
                                dialog.dismiss()
                                if (Utils.checkForInternet(this@PersonalisedActivity)) {
                                    // The list is fetched again only when the server reports that
                                    // the delete succeeded.
                                    ApiViewModel().deleteRef(this@PersonalisedActivity, "${it[pos].id}").observe(this@PersonalisedActivity) {
                                        if (it) {
                                            getReferenceList()
                                        }
                                    }
                                }
                            }.setPositiveButton("No") { dialog, _ ->
                                dialog.dismiss()
                            }.setCancelable(false).show()
                    }
                })
            }
        }
    }

    /**
     * Keeps one single-key object per condition in Utils.jsonCondition. For example, with an empty
     * array, updateOrAdd("Light", "Soft") gives [{"Light":"Soft"}], and calling it again with the
     * same key empties the array. The loop breaks right after the removal because removing shifts
     * the later indices.
     */
    fun updateOrAdd(key: String, value: String): JSONArray {
        var keyExists = false
        for (i in 0..<Utils.jsonCondition.length()) {
            val item = Utils.jsonCondition.getJSONObject(i)
            if (item.has(key)) {
                keyExists = true
                item.put(key, value)
                Utils.jsonCondition.remove(i) // An existing entry is removed (toggled off)
                break
            }
        }
        if (!keyExists) {
            val newItem = JSONObject()
            newItem.put(key, value)
            Utils.jsonCondition.put(newItem)
        }
        return Utils.jsonCondition
    }

    private fun manageClick() {
        binding.llTerms.setOnClickListener {
            // The tick icon follows the checked flag, which cardSubmit reads as the consent state.
            checked = !checked
            binding.imgChecked.setImageDrawable(if (checked) resources.getDrawable(R.drawable.ic_checked) else resources.getDrawable(R.drawable.ic_circle))
        }

        binding.cardHelp.setOnClickListener {
            val whatsAppName = "com.whatsapp"
            val whatsAppBusinessName = "com.whatsapp.w4b"
            var isWhatsAppInstalled = false
            var packageName = ""
            try {
                // getPackageInfo throws NameNotFoundException when the app is absent, so the
                // standard WhatsApp package is tried first and the business edition second; the
                // one found is the package the chat opens in.
                packageManager.getPackageInfo(whatsAppName, 0)
                isWhatsAppInstalled = true
                packageName = whatsAppName
            } catch (e: PackageManager.NameNotFoundException) {
                try {
                    packageManager.getPackageInfo(whatsAppBusinessName, 0)
                    isWhatsAppInstalled = true
                    packageName = whatsAppBusinessName
                } catch (e1: PackageManager.NameNotFoundException) {
                    isWhatsAppInstalled = false
                    packageName = ""
                }
            }

            if (isWhatsAppInstalled) {
                val name = SharedPreferenceUtils.getString(this, SharedPreferenceUtils.NAME)
                val email = SharedPreferenceUtils.getString(this, SharedPreferenceUtils.EMAIL)
                val phone = SharedPreferenceUtils.getString(this, SharedPreferenceUtils.PHONE)
                // Only the profile fields that are stored get appended; with just a name stored,
                // the message has two lines.
                var message = "I am Interested in EliteClub Membership"
                if (name.isNotEmpty()) {
                    message += "\nMy Name is : $name"
                }
                if (email.isNotEmpty()) {
                    message += "\nMy Email is : $email"
                }
                if (phone.isNotEmpty()) {
                    message += "\nMy Phone No is : $phone"
                }
                Utils.openWhatsAppChat(this, packageName, HomeActivity.helpPhoneNumber, message)
            } else {
                Utils.showToast(this, "WhatsApp not installed")
            }
        }

        binding.llTopPlay.setOnClickListener {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse("https://dynamicqrcode.network/qrcode_verify/check/T4AmUqbx2fMERBIHh9Nk")
            startActivity(intent)
        }

        binding.llTopPlayPayment.setOnClickListener {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse("https://dynamicqrcode.network/qrcode_verify/check/T4AmUqbx2fMERBIHh9Nk")
            startActivity(intent)
        }

        // Both system back and the back icon close the screen directly.
        onBackPressedDispatcher.addCallback(this) { finish() }
        binding.imgBack.setOnClickListener { finish() }

        binding.cardRef.setOnClickListener {
            // isRef must be set before the picker flow starts, because setImage reads it later to
            // decide which slot receives the photo.
            isRef = true
            checkPermissionsAndShowDialog()
        }

        binding.cardProduct.setOnClickListener {
            isRef = false
            checkPermissionsAndShowDialog()
        }

        binding.cardSubmit.setOnClickListener {
            // The checks run in order, so only the first missing item is reported: the reference
            // (local or server), then the product photo, then consent.
            if (refImage.isEmpty() && refId == "0") {
                Utils.showToast(this, "Select Reference Image")
            } else if (productImage.isEmpty()) {
                Utils.showToast(this, "Select Product Image")
            } else if (!checked) {
                Utils.showToast(this, "Please check Term and Condition")
            } else {
                openNextScreen()
            }
        }
    }

    private fun checkCredit() {
        if (Utils.checkForInternet(this)) {
            ApiViewModel().checkCredit(this).observe(this) {
                // A true result rebuilds the whole screen through initUi, which re-reads
                // EXPIRE_DATE and can switch from the purchase layout to the personalise layout.
                if (it) initUi()
            }
        }
    }

    /**
     * The camera's answer can come to a new instance of this screen, so the photo's uri and slot
     * are kept across it.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("imageUri", imageUri?.toString())
        outState.putBoolean("isRef", isRef)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // Restoring the uri matters because cameraLauncher forces imageUri non-null when the photo
        // comes back to a recreated activity.
        imageUri = savedInstanceState.getString("imageUri")?.let { Uri.parse(it) }
        isRef = savedInstanceState.getBoolean("isRef")
    }

    /** Handles permission results */
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
        // Only the permissions not yet held were asked for; one missing from the result was
        // already granted.
        val cameraGranted = permissions[Manifest.permission.CAMERA] ?: (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED)
        val galleryGranted = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) permissions[Manifest.permission.READ_MEDIA_IMAGES] ?: (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED)
        else permissions[Manifest.permission.READ_EXTERNAL_STORAGE] ?: (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)

        // The picker opens only when both camera and image-read access are held; if either is
        // denied, nothing happens.
        if (cameraGranted && galleryGranted) showImagePickerDialog()
    }

    /** Launcher for Camera */
    private val cameraLauncher = registerForActivityResult(ActivityResultContracts.TakePicture()) { success ->
        if (success) setImage(Utils.getRealPathFromURI(this, imageUri!!))
    }

    /** Launcher for Gallery */
    private val galleryLauncher = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        uri?.let { setImage(Utils.getRealPathFromURI(this, it)) }
    }

    /** Checks & requests necessary permissions */
    private fun checkPermissionsAndShowDialog() {
        val permissions =
            mutableListOf(Manifest.permission.CAMERA).apply {
                // From API 33 image reads need READ_MEDIA_IMAGES, while older versions use
                // READ_EXTERNAL_STORAGE.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) add(Manifest.permission.READ_MEDIA_IMAGES)
                else add(Manifest.permission.READ_EXTERNAL_STORAGE)
            }

        // Only the permissions not yet granted are requested; when none are missing, the dialog
        // opens right away.
        val permissionsToRequest = permissions.filter { ContextCompat.checkSelfPermission(this, it) != PackageManager.PERMISSION_GRANTED }

        if (permissionsToRequest.isEmpty()) {
            showImagePickerDialog()
        } else {
            permissionLauncher.launch(permissionsToRequest.toTypedArray())
        }
    }

    /** Opens Camera */
    private fun openCamera() {
        // From API 29 a MediaStore row is inserted to get a writable content uri. Older versions
        // use a file in the app's own pictures folder, named from the current time in milliseconds
        // and shared through FileProvider, whose authority has to match the provider declared for
        // the app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val contentValues = ContentValues().apply { put(android.provider.MediaStore.Images.Media.TITLE, "New Picture"); put(android.provider.MediaStore.Images.Media.MIME_TYPE, "image/jpeg") }
            imageUri = contentResolver.insert(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
        } else {
            val imageFile = File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "IMG_${System.currentTimeMillis()}.jpg")
            imageUri = FileProvider.getUriForFile(this, "$packageName.provider", imageFile)
        }
        cameraLauncher.launch(imageUri!!)
    }

    /** Opens Gallery */
    private fun openGallery() = galleryLauncher.launch("image/*")

    /** Shows Dialog to choose between Camera & Gallery */
    private fun showImagePickerDialog() {
        // The index of which follows the array order: 0 is Camera and 1 is Gallery.
        AlertDialog.Builder(this).setTitle("Select Image").setItems(arrayOf("Camera", "Gallery")) { _, which -> when (which) { 0 -> openCamera(); 1 -> openGallery() } }.show()
    }

    companion object {
        /**
         * Kept in the companion so it outlives any single instance; answer clicks write it, and
         * AnswerAdapter reads it to highlight the chosen answer. It starts at "3:4".
         */
        var resolution: String = "3:4"
    }

    var queList: ArrayList<Question> = arrayListOf()

    private fun openNextScreen() {
        // The list is cleared first so that reopening the dialog does not stack a second
        // Resolution question.
        queList.clear()
        // A single Resolution question is built from inline JSON with six answers; the last
        // answer, "Keep Original", has an empty id, so choosing it sets resolution to "".
        queList.add(
            Gson().fromJson(
                "{\n" + "  \"question_id\": \"10\",\n" + "  \"name\": \"Resolution\",\n" + "  \"image\": \"\",\n" + "  \"thumb\": \"\",\n" + "  \"answers\": [\n" + "    {\n" +
                        "      \"id\": \"3:4\",\n" + "      \"name\": \"Vertical (3:4)\",\n" + "      \"image\": \"\",\n" + "      \"thumb\": \"\"\n" + "    },\n" + "    {\n" +
                        "      \"id\": \"2:3\",\n" + "      \"name\": \"Vertical (2:3)\",\n" + "      \"image\": \"\",\n" + "      \"thumb\": \"\"\n" + "    },\n" + "    {\n" +
                        "      \"id\": \"1:1\",\n" + "      \"name\": \"Square (1:1)\",\n" + "      \"image\": \"\",\n" + "      \"thumb\": \"\"\n" + "    },\n" + "    {\n" +
                        "      \"id\": \"16:9\",\n" + "      \"name\": \"Horizontal (16:9)\",\n" + "      \"image\": \"\",\n" + "      \"thumb\": \"\"\n" + "    },\n" + "    {\n" +
                        "      \"id\": \"9:16\",\n" + "      \"name\": \"Insta Story (9:16)\",\n" + "      \"image\": \"\",\n" + "      \"thumb\": \"\"\n" + "    },\n" + "    {\n" +
                        "      \"id\": \"\",\n" + "      \"name\": \"Keep Original\",\n" + "      \"image\": \"\",\n" + "      \"thumb\": \"\"\n" + "    }\n" + "  ]\n" + "}",
                Question::class.java
            )
        )
        val dialog = Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        dialog.setContentView(R.layout.dialog_model_selection)
        val rvAd = dialog.findViewById<RecyclerView>(R.id.list)
        // Of the three submit buttons in the shared layout, only the 5k one is shown here.
        dialog.findViewById<LinearLayout>(R.id.cardSubmit).visibility = View.GONE
        dialog.findViewById<LinearLayout>(R.id.cardSubmit4k).visibility = View.GONE
        dialog.findViewById<LinearLayout>(R.id.cardSubmit5k).visibility = View.VISIBLE
        dialog.findViewById<ImageView>(R.id.imgClose)
            .setOnClickListener {
                Utils.setLastImage("")
                dialog.dismiss()
            }

        dialog.findViewById<LinearLayout>(R.id.cardSubmit5k).setOnClickListener {
            val value = SharedPreferenceUtils.getString(this, SharedPreferenceUtils.CREDIT).toInt()
            // At least five credits are needed: a stored value of 5 opens ViewImageActivity, while
            // 4 opens PurchaseActivity and leaves the dialog up. The stored value must parse as an
            // integer.
            if (value > 4) {
                dialog.dismiss()
                val intent = Intent(this, ViewImageActivity::class.java)
                intent.putExtra("isPersonal", true)
                intent.putExtra("image", productImage)
                intent.putExtra("imgRef", refImage)
                intent.putExtra("refId", refId)
                startActivity(intent)
                // This screen finishes after the hand-off, so back from the viewer does not return
                // here.
                finish()
            } else startActivity(Intent(this, PurchaseActivity::class.java))
        }

        rvAd.adapter = QuestionAdapter(this, queList, object : QuestionAdapter.ItemClick {
            override fun itemClick(mainPos: Int, pos: Int) {
                // Only the resolution is kept from a click; mainPos picks the question and pos
                // picks the answer inside it.
                resolution = "${queList[mainPos].answers!![pos]!!.id}"
            }
        })

        dialog.show()
    }

    class QuestionAdapter(private val context: Context, private val list: List<Question>, private val itemClick: ItemClick) : Adapter<QuestionAdapter.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(AdapterQuestionListItemBinding.inflate(LayoutInflater.from(context)))
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.binding.txtQue.text = list[position].name
            // Each question row hosts its own nested answer list, which gets the row position as
            // mainPos and the question name as the key for stored answers.
            holder.binding.list.adapter = AnswerAdapter(context, list[position].answers, itemClick, position, "${list[position].name}")
        }

        override fun getItemCount(): Int {
            return list.size
        }

        interface ItemClick {
            fun itemClick(mainPos: Int, pos: Int)
        }

        inner class ViewHolder(var binding: AdapterQuestionListItemBinding) : RecyclerView.ViewHolder(binding.root)
    }

    class AnswerAdapter(private val context: Context, private val list: List<Answer?>?, private val itemClick: QuestionAdapter.ItemClick, private val mainPos: Int, private val question: String) :
        Adapter<AnswerAdapter.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(AdapterAnsListItemBinding.inflate(LayoutInflater.from(context)))
        }

        @SuppressLint("NotifyDataSetChanged")
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.binding.txt.text = list!![position]!!.name
            // A row is gray when the stored answer for this question matches its name, or when its
            // id equals the current resolution. For example, with resolution "16:9" the Horizontal
            // row is gray and the others are light gray.
            holder.binding.cardMain.setCardBackgroundColor(context.resources.getColor(if (getValueFromArray(question) == list[position]!!.name) R.color.gray else if (resolution == "${list[position]?.id}") R.color.gray else R.color.light_gray))
            // Shape icons appear only for the Resolution question; 3:4 and 2:3 share the vertical
            // icon, and any other id, including the empty Keep Original id, gets the crop icon.
            holder.binding.ansImage.isVisible = question == "Resolution"
            holder.binding.ansImage.setImageDrawable(
                context.resources.getDrawable(
                    when (list[position]!!.id) {
                        "3:4" -> R.drawable.ic_vertical
                        "2:3" -> R.drawable.ic_vertical
                        "9:16" -> R.drawable.ic_insta
                        "16:9" -> R.drawable.ic_hori
                        "1:1" -> R.drawable.square
                        else -> R.drawable.ic_crop
                    }
                )
            )

            holder.itemView.setOnClickListener {
                // The callback runs before the refresh, so resolution is already updated when the
                // rows rebind and the highlight moves to the tapped row.
                itemClick.itemClick(mainPos, position)
                notifyDataSetChanged()
            }
        }

        override fun getItemCount(): Int {
            return list!!.size
        }

        inner class ViewHolder(var binding: AdapterAnsListItemBinding) : RecyclerView.ViewHolder(binding.root)

        /**
         * Returns the value of the first object in Utils.jsonArray that has the key, or "" when
         * none has it.
         */
        fun getValueFromArray(key: String): String {
            for (i in 0..<Utils.jsonArray.length()) {
                val item = Utils.jsonArray.getJSONObject(i)
                if (item.has(key)) {
                    return item.getString(key)
                }
            }
            return ""
        }

    }

    /** Sets Image in ImageView */
    private fun setImage(absolutePath: String?) {
        // Choosing a local reference resets refId to "0" so the file takes over from any server
        // reference; a product photo leaves both reference fields alone.
        if (isRef) {
            refId = "0"
            refImage = absolutePath!!
            Glide.with(this).load(File(refImage)).placeholder(R.color.dark_gray).into(binding.imgRef)
        } else {
            productImage = absolutePath!!
            Glide.with(this).load(File(productImage)).placeholder(R.color.dark_gray).into(binding.imgProduct)
        }
        binding.imgProduct.isVisible = productImage.isNotEmpty()
        // A reference preview stays visible whether the reference is a local file or a server
        // entry.
        binding.imgRef.isVisible = refImage.isNotEmpty() || refId != "0"
    }

    internal fun startPayment(amount: String) {
        // The amount is passed as text built from the selected package's amount, and the checkout
        // set up in onCreate is reused.
        Utils.startPayment(this, checkout, amount)
    }

    override fun onPaymentSuccess(razorpayPaymentId: String?, paymentData: PaymentData?) {
        // Payment succeeded
        val orderId = paymentData?.orderId
        val signature = paymentData?.signature

        Log.d("=====---- RAZORPAY", "Payment Id: $razorpayPaymentId")
        Log.d("=====---- RAZORPAY", "Order Id: $orderId")
        // Only the presence of the signature is logged, not its value.
        Log.d("=====---- RAZORPAY", "Signature received: ${signature != null}")

        Toast.makeText(this, "Payment Successful", Toast.LENGTH_SHORT).show()

        if (Utils.checkForInternet(this)) {
            // Missing ids or a missing signature are sent as empty strings. The success toast
            // appears before this server check, and credits are refreshed only after the server
            // confirms the payment.
            ApiViewModel().verifyPayment(this, razorpayPaymentId ?: "", orderId ?: "", signature ?: "").observe(this) {
                if (it) {
                    logger.logEvent("Elite Membership Purchase Success")
                    // Rerunning checkCredit lets initUi move the screen to the personalise layout
                    // when the stored values now allow it.
                    checkCredit()
                }
            }
        }
    }

    /**
     * The error code and description are not shown to the user; any failure produces the same
     * toast.
     */
    override fun onPaymentError(errorCode: Int, errorDescription: String?, paymentData: PaymentData?) {
        // Payment failed
        Utils.showToast(this, "Payment Failed")
    }

}
