/*
 * Subclasses call loadQuestions, setUpStyles and setUpModelCards from onCreate and supply the
 * credit, the submit button, the style source and the intent marking. A sub-style tap records its
 * id and checks the stored credit. It then makes sure camera and image permissions are held, and
 * takes a photo from the camera or gallery, or reuses the last image kept by Utils.
 * getQuestionList ensures the question list exists, fills default answers and opens a full-screen
 * dialog. Each answer tap there writes into Utils.jsonArray and preferences, and submit starts
 * ViewImageActivity with the style id and image path.
 */
package com.fennolor.photoclicking

import android.Manifest
import android.app.Dialog
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.view.isVisible
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import com.fennolor.photoclicking.adapter.HomeCatListAdapter
import com.fennolor.photoclicking.adapter.HomeMainAdapter
import com.fennolor.photoclicking.adapter.HomeSubAdapter
import com.fennolor.photoclicking.model.Question
import com.fennolor.photoclicking.model.Style
import com.fennolor.photoclicking.model.SubStyle
import com.fennolor.photoclicking.utils.SharedPreferenceUtils
import com.fennolor.photoclicking.utils.Utils
import com.example.pumpapp.view_model.ApiViewModel
import com.google.gson.Gson
import java.io.File
import org.json.JSONArray
import org.json.JSONObject

/**
 * What the style screens (HomeActivity, Home4KActivity, HomeEditorialActivity) share: the style
 * tabs and their sections, the model cards, and a style tap's way through the credit gate, the
 * photo pick and the resolution dialog to ViewImageActivity. Each screen says which styles it
 * loads, what a shoot costs and which kind of shoot it hands on.
 */
abstract class StyleShootActivity : BaseActivity() {
    /**
     * Set by a sub-style tap and passed to ViewImageActivity. It is saved in the instance state,
     * so a camera result that arrives in a new instance still has it.
     */
    var clickedId = ""
    /**
     * Name of the last tapped style tab. It stays empty until a tab is tapped, which makes
     * setDefaultSelection choose the adult age.
     */
    var clickedCatName = ""
    /**
     * getStyle fills this list in place, so the adapters built around these same list objects see
     * the new data after notifyDataSetChanged. Replacing the list objects would leave the adapters
     * on the old ones.
     */
    var styleList = ArrayList<Style>()
    var subStyleList = ArrayList<SubStyle>()
    lateinit var adapter: HomeMainAdapter
    lateinit var homeCatAdapter: HomeCatListAdapter
    /**
     * Both fetch paths end in addResolution, so when filled this holds only the resolution
     * question.
     */
    var queList = ArrayList<Question>()
    /**
     * Assigned by setUpStyles. getStyle's callback and tab taps toggle it against txtNoDataFound.
     */
    lateinit var rvHomeMain: RecyclerView
    lateinit var txtNoDataFound: TextView

    /** Credits a shoot from this screen needs. */
    abstract val shootCredit: Int

    /** The button of dialog_model_selection that submits on this screen. */
    abstract val submitButtonId: Int

    /** The style tabs of the stored category for this screen. */
    abstract fun loadStyles(): LiveData<ArrayList<Style>>

    /** Marks the ViewImageActivity intent with this screen's kind of shoot. */
    abstract fun shootKind(intent: Intent): Intent

    /** Whether the screen closes once a shoot starts; the home screen stays. */
    open val closesOnShoot = true

    /** Restores the saved answers and preloads the questions. */
    fun loadQuestions() {
        // A missing or malformed stored array throws inside JSONArray, and the catch leaves
        // Utils.jsonArray as it was.
        try {
            Utils.jsonArray = JSONArray(SharedPreferenceUtils.getString(this, SharedPreferenceUtils.JSON_ARRAY))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (Utils.checkForInternet(this)) {
            // Preloading here means a later photo pick normally skips the network, since
            // getQuestionList only fetches when queList is empty.
            ApiViewModel().getQuestion(this, SharedPreferenceUtils.getString(this, SharedPreferenceUtils.CAT_ID), false).observe(this) {
                queList.clear()
                queList.addAll(it)
                addResolution()
            }
        }
    }

    /** Loads the styles into listCat and rvHomeMain, coloured for the given kind of screen. */
    fun setUpStyles(listCat: RecyclerView, rvHomeMain: RecyclerView, txtNoDataFound: TextView, is4K: Boolean, isEditorial: Boolean) {
        // Kept in fields because getStyle's callback, which runs later, updates these views.
        this.rvHomeMain = rvHomeMain
        this.txtNoDataFound = txtNoDataFound
        // This only registers an observer. LiveData delivers once the screen is at least started,
        // after the adapter and homeCatAdapter below have been assigned.
        getStyle()
        homeCatAdapter =
            HomeCatListAdapter(this, styleList, object : HomeCatListAdapter.ItemClick {
                // A tab tap loads the tab's sections into the shared subStyleList, so the same
                // HomeMainAdapter just refreshes.
                override fun itemClick(pos: Int) {
                    subStyleList.clear()
                    subStyleList.addAll(styleList[pos].subStyle)
                    adapter.notifyDataSetChanged()
                    rvHomeMain.visibility =
                        if (subStyleList.isNullOrEmpty()) View.GONE else View.VISIBLE
                    txtNoDataFound.visibility =
                        if (subStyleList.isNullOrEmpty()) View.VISIBLE else View.GONE
                    clickedCatName = styleList[pos].name.toString()
                }

            }, is4K, isEditorial)
        listCat.adapter = homeCatAdapter

        adapter =
            HomeMainAdapter(this, subStyleList, ArrayList(),
                object : HomeSubAdapter.ItemClick {
                    override fun itemClick(mainPos: Int, pos: Int) {
                        // mainPos picks the section, and pos picks the style inside its
                        // parentStyle list.
                        clickedId = subStyleList[mainPos].parentStyle[pos].id.toString()
                        val credit = SharedPreferenceUtils.getString(this@StyleShootActivity, SharedPreferenceUtils.CREDIT)
                        // The stored credit string is parsed as an integer, and at least
                        // shootCredit is needed to continue. Below that the purchase screen opens
                        // instead.
                        if (credit.toInt() >= shootCredit) {
                            // On the 4K screen, with shootCredit 2, a stored "1" opens
                            // PurchaseActivity and "2" continues here.
                            checkPermissionsAndShowDialog()
                        } else {
                            startActivity(
                                Intent(
                                    this@StyleShootActivity,
                                    PurchaseActivity::class.java
                                )
                            )
                        }
                    }

                }, object : HomeMainAdapter.Fav {
                    override fun fav(pos: Int) {

                    }
                }, is4K, isEditorial)
        rvHomeMain.adapter = adapter
    }

    /**
     * The cards come in the order male, female, boy, girl. The chosen card turns gray and the rest
     * turn white.
     */
    fun setUpModelCards(vararg cards: CardView) {
        // Each listener captures its own index. Tapping card 2 (boy) greys index 2 and whitens 0,
        // 1 and 3. Only colours change; no selection is stored here.
        cards.forEachIndexed { index, card ->
            card.setOnClickListener {
                cards.forEachIndexed { i, other ->
                    other.setCardBackgroundColor(resources.getColor(if (i == index) R.color.gray else R.color.white))
                }
            }
        }
    }

    fun getStyle() {
        if (Utils.checkForInternet(this)) {
            // Each response replaces the styles and shows the first tab's sections. An empty
            // response empties subStyleList, which hides rvHomeMain and shows txtNoDataFound.
            loadStyles().observe(this) {
                styleList.clear()
                styleList.addAll(it)

                subStyleList.clear()
                if (styleList.isNotEmpty())
                    subStyleList.addAll(styleList[0].subStyle)
                adapter.notifyDataSetChanged()

                rvHomeMain.visibility =
                    if (subStyleList.isNullOrEmpty()) View.GONE else View.VISIBLE
                txtNoDataFound.visibility =
                    if (subStyleList.isNullOrEmpty()) View.VISIBLE else View.GONE
                homeCatAdapter.notifyDataSetChanged()
                // Chained after the styles load, so HomeActivity's override also runs from here.
                checkCredit()
            }
        }

    }

    open fun checkCredit() {
        if (Utils.checkForInternet(this)) {
            // The base version ignores the result.
            ApiViewModel().checkCredit(this).observe(this) { }
        }
    }


    private fun checkPermissionsAndShowDialog() {
        val permissionsToRequest = mutableListOf<String>()

        // Camera is always in the list, plus the image-read permission for the API level:
        // READ_MEDIA_IMAGES from Android 13, READ_EXTERNAL_STORAGE before.
        permissionsToRequest.add(Manifest.permission.CAMERA)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissionsToRequest.add(Manifest.permission.READ_MEDIA_IMAGES)
        } else {
            permissionsToRequest.add(Manifest.permission.READ_EXTERNAL_STORAGE)
        }

        // Only missing permissions are requested. When all are held, the picker opens directly,
        // without a result round trip.
        val permissionsNeeded =
            permissionsToRequest.filter { ContextCompat.checkSelfPermission(this, it) != PackageManager.PERMISSION_GRANTED }

        if (permissionsNeeded.isEmpty()) {
            showImagePickerDialog()
        } else {
            permissionLauncher.launch(permissionsNeeded.toTypedArray())
        }
    }

    /**
     * Where TakePicture writes the photo; cameraLauncher reads it back from here.
     */
    private var imageUri: Uri? = null

    /**
     * The camera's answer can come to a new instance of this screen, so the photo's uri and the
     * chosen style are kept across it.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("imageUri", imageUri?.toString())
        outState.putString("clickedId", clickedId)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // A missing key gives null and leaves imageUri unset.
        imageUri = savedInstanceState.getString("imageUri")?.let { Uri.parse(it) }
        clickedId = savedInstanceState.getString("clickedId", "")
    }

    private fun openCamera() {
        // From Android 10, an empty MediaStore entry is created for the camera to fill. Before
        // that, a timestamped file in the app's external Pictures directory is exposed through
        // FileProvider under the authority packageName.provider.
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

        cameraLauncher.launch(imageUri!!)
    }

    private fun openGallery() {
        galleryLauncher.launch("image/*")
    }

    private fun showImagePickerDialog() {
        // A remembered last image skips the picker and goes straight to the questions with that
        // path. Closing the question dialog clears it, so the next tap asks again.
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

    /**
     * Registered as a property initializer, so it exists before the activity starts, as the
     * Activity Result API requires. The same holds for the two launchers below.
     */
    private val permissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { permissions ->
            // Only the permissions not yet held were asked for; one missing from the result was
            // already granted.
            val cameraGranted = permissions[Manifest.permission.CAMERA] ?: (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED)
            val storageGranted = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                permissions[Manifest.permission.READ_MEDIA_IMAGES] ?: (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED)
            } else {
                permissions[Manifest.permission.READ_EXTERNAL_STORAGE] ?: (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)
            }

            // If either is denied, nothing more happens; the user taps a style again to be asked
            // again.
            if (cameraGranted && storageGranted) {
                showImagePickerDialog()
            }
        }

    private val cameraLauncher =
        registerForActivityResult(ActivityResultContracts.TakePicture()) { success ->
            if (success) {
                // Success means the camera wrote to imageUri. The uri is turned into a file path
                // for the question flow.
                getQuestionList(Utils.getRealPathFromURI(this, imageUri!!))
            }
        }

    private val galleryLauncher =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            uri?.let {
                getQuestionList(Utils.getRealPathFromURI(this, it))
            }
        }

    // The resolution answer is kept in HomeEditorialActivity's companion; other answers are stored
    // in the shared JSON array.
    fun updateOrAdd(key: String, value: String, resolution: String): JSONArray {
        // Walks the shared array for the first object that has key and overwrites its value in
        // place.
        var keyFound = false
        for (i in 0 until Utils.jsonArray.length()) {
            val jsonObject = Utils.jsonArray.getJSONObject(i)
            if (jsonObject.has(key)) {
                jsonObject.put(key, value)
                keyFound = true
                break
            }
        }
        // The third argument is used only for Resolution. updateOrAdd("Resolution", "Square
        // (1:1)", "1:1") sets the shared resolution to "1:1" and adds nothing to the array.
        // updateOrAdd("Age", "5 to 7", id) appends {"Age":"5 to 7"} when no object has Age.
        if (key.equals("Resolution", ignoreCase = true)) {
            HomeEditorialActivity.resolution = resolution
        } else {
            if (!keyFound) {
                val newObject = JSONObject().put(key, value)
                Utils.jsonArray.put(newObject)
            }
        }
        // The whole array is saved after each answer; loadQuestions restores it on the next
        // screen.
        SharedPreferenceUtils.saveString(
            this,
            SharedPreferenceUtils.JSON_ARRAY,
            Utils.jsonArray.toString()
        )
        return Utils.jsonArray
    }

    fun getQuestionList(path: String) {
        // An empty queList means the preload has not answered or did not run. The dialog then
        // waits for this fetch, and offline nothing opens.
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
        // Each answer's id is the ratio text that updateOrAdd stores as the resolution. For
        // example, choosing "Insta Story (9:16)" stores "9:16".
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
        queList.clear()
        // Parsed with Gson into the same Question type that the server questions use.
        queList.add(Gson().fromJson(json, Question::class.java))
    }

    private fun openNextScreen(path: String) {
        // Remembered, so the next style tap reuses this photo instead of asking again.
        Utils.setLastImage(path)
        val questionDialog = Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        questionDialog.setContentView(R.layout.dialog_model_selection)
        val list = questionDialog.findViewById<RecyclerView>(R.id.list)
        val imgClose = questionDialog.findViewById<ImageView>(R.id.imgClose)
        // submitButtonId must name a LinearLayout in dialog_model_selection. The layout holds more
        // than one submit button.
        val cardSubmit = questionDialog.findViewById<LinearLayout>(submitButtonId)
        // Only this screen's submit button shows.
        questionDialog.findViewById<LinearLayout>(R.id.cardSubmit).isVisible = submitButtonId == R.id.cardSubmit
        // For example, Home4KActivity passes cardSubmit4k, so the line above hides cardSubmit and
        // this one shows cardSubmit4k.
        cardSubmit.isVisible = true
        imgClose.setOnClickListener {
            Utils.setLastImage("")
            questionDialog.dismiss()
        }
        // Submitting does not clear the last image, so a later style tap reuses it.
        cardSubmit.setOnClickListener {
            questionDialog.dismiss()
            startActivity(
                shootKind(Intent(this@StyleShootActivity, ViewImageActivity::class.java).putExtra(
                    "clickedId",
                    clickedId
                ).putExtra("image", path))
            )
            // HomeActivity sets closesOnShoot to false and stays; the other shoot screens close.
            if (closesOnShoot) finish()
        }
        list.adapter =
            HomeEditorialActivity.QuestionAdapter(this, queList, object : HomeEditorialActivity.QuestionAdapter.ItemClick {
                // Each answer tap saves immediately, and nothing is undone on close. Answers
                // already tapped remain even if the dialog is dismissed.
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

    private fun setDefaultSelection() {
        try {
            // Defaults apply only while no answer has been saved, that is, while the array is
            // empty.
            if (queList.isNotEmpty() && Utils.jsonArray.length() == 0) {
                for (i in queList.indices) {
                    for (j in queList[i].answers!!) {

                        // First pass: ModelType defaults to Indian. Age defaults to "5 to 7" for a
                        // boy or girl tab and to "20 to 25" otherwise.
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
            // If the first pass left the array empty, each question gets its first answer. With
            // only the resolution question present, that sets the shared resolution to "3:4" and
            // the array stays empty.
            if (queList.isNotEmpty() && Utils.jsonArray.length() == 0) {
                for (i in queList.indices) {
                    updateOrAdd(queList[i].name.toString(), queList[i].answers!![0]!!.name.toString(), queList[i].answers!![0]!!.id.toString())
                }
            }
        } catch (e: Exception) {
            // A question with null or empty answers throws at answers!! or [0]. The catch stops
            // the remaining defaults, and openNextScreen still runs.
            e.printStackTrace()
        }
    }

}
