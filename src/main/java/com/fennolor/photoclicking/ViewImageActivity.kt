/*
 * Shows a captured photo alongside a version generated from it by a backend call, and lets the
 * user compare, retry, re-shoot or download the result. The intent flags choose one of four
 * generation calls, each returning LiveData that this activity observes; a non-null ShareModel is
 * kept in shareModel and its image is loaded into binding.img, while a null result closes the
 * screen. Download first needs a stored phone number, which the dialog collects and posts before
 * continuing. The download itself runs on a worker thread, saves a JPEG through MediaStore and
 * then opens a share chooser carrying shareModel.text.
 */
package com.fennolor.photoclicking

import android.app.Dialog
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.GestureDetector
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.EditText
import androidx.activity.addCallback
import androidx.activity.enableEdgeToEdge
import androidx.cardview.widget.CardView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.fennolor.photoclicking.databinding.ActivityViewImageBinding
import com.fennolor.photoclicking.model.ShareModel
import com.fennolor.photoclicking.utils.SharedPreferenceUtils
import com.fennolor.photoclicking.utils.Utils
import com.example.pumpapp.view_model.ApiViewModel
import okhttp3.OkHttpClient
import okhttp3.Request
import okio.buffer
import okio.sink
import java.io.File
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ViewImageActivity : BaseActivity()
{
    lateinit var binding: ActivityViewImageBinding
    lateinit var gestureDetector: GestureDetector
    /**
     * Holds the "image" extra; toString() turns a missing extra into the text "null" rather than
     * leaving it null.
     */
    var selectedImage = ""
    /**
     * The three flags below are read once in onCreate and pick the generation call; when several
     * are true, generateImage gives personal priority, then editorial, then 4K.
     */
    var is4K = false
    var isEditorial = false
    var isPersonal = false
    /**
     * Set only by the generation observers and read by startDownload, so it is uninitialized until
     * the first non-null result arrives.
     */
    lateinit var shareModel: ShareModel

    /**
     * True while the original photo (imgAfter) is shown in place of the generated one (img); each
     * tap on imgBeforeAfter flips it.
     */
    var isOrignal = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityViewImageBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        // The flag holds for as long as this window is shown, not only while generation runs.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // Pads the root by the system bar insets, so content is not drawn under the bars after
        // enableEdgeToEdge.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        is4K = intent.getBooleanExtra("is4K",false)
        isEditorial = intent.getBooleanExtra("isEditorial",false)
        isPersonal = intent.getBooleanExtra("isPersonal",false)

        // The category name is split on single spaces across two text views: "Summer Collection"
        // gives "Summer" and "Collection"; "A B C" shows only "A" and "B"; a single word fills the
        // first view and blanks the second. The !! throws if no name is stored.
        var title = SharedPreferenceUtils.getString(this@ViewImageActivity,SharedPreferenceUtils.CAT_NAME)
        val names = title!!.split(" ")

        if (names.size > 1)
        {
            binding.txtTitle.text = names[0]
            binding.txtTitle1.text = names[1]
        }
        else
        {
            binding.txtTitle.text = title
            binding.txtTitle1.text = ""
        }

        // Reads its ids straight from the intent, so it does not depend on selectedImage being set
        // first.
        generateImage()

        // Re-shoot is offered for every mode except personal.
        binding.cardReShoot.visibility = if(isPersonal) View.GONE else View.VISIBLE

        selectedImage = intent.getStringExtra("image").toString()

        // Shows the original photo in imgAfter with 45-pixel rounded corners, the same transform
        // used for the generated image.
        Glide.with(this)
            .load(selectedImage)
            .placeholder(R.color.grey)
            .transform(RoundedCorners(45))
            .into(binding.imgAfter)

        binding.imgBeforeAfter.setOnClickListener {

            isOrignal = !isOrignal

            if(isOrignal)
            {
                // The button's 180-degree rotation is the only visual cue of which image is
                // showing.
                binding.imgBeforeAfter.rotation = 180f
                binding.imgAfter.visibility = View.VISIBLE
                binding.img.visibility = View.GONE
            }
            else
            {
                binding.imgBeforeAfter.rotation = 0f
                binding.imgAfter.visibility = View.GONE
                binding.img.visibility = View.VISIBLE
            }

        }

        // Each retry sends a new request through a fresh ApiViewModel and adds another observer.
        binding.cardRetry.setOnClickListener {
            generateImage()
        }

        // Clears the shared last image on entry, so only a re-shoot tap leaves a value there once
        // this screen finishes.
        Utils.setLastImage("")

        binding.cardReShoot.setOnClickListener {
            Utils.setLastImage(selectedImage)
            finish()
        }

        binding.imgBack.setOnClickListener {
            finish()
        }

        onBackPressedDispatcher.addCallback(this) {
            finish()
        }

        binding.cardDownload.setOnClickListener {

            var phone = SharedPreferenceUtils.getString(this@ViewImageActivity, SharedPreferenceUtils.PHONE)

            // With no stored phone number, the dialog is opened with isFromDownload true, so a
            // successful submit goes straight on to the download.
            if(phone.isEmpty())
                setPhoneNo(true)
            else
                startDownload()
        }
    }


    /**
     * Builds a non-cancelable dialog that can close only when the phone request returns a result;
     * invalid input or no internet leaves it open.
     */
    private fun setPhoneNo(isFromDownload : Boolean)
    {
        val dialog =  Dialog(this)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_set_phone)
        dialog.setCancelable(false)
        dialog.window?.setBackgroundDrawable(
            ColorDrawable(
                Color.TRANSPARENT
            )
        )
        dialog.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        dialog.window?.setGravity(Gravity.CENTER)

        var edtMobile = dialog.findViewById<EditText>(R.id.edtMobile)

        dialog.findViewById<CardView>(R.id.cardSubmit).setOnClickListener {

            if (edtMobile.text.isEmpty())
            {
                edtMobile.error = "Please enter your mobile number"
                return@setOnClickListener
            }

            // Only the length is checked, so any entry of 10 or more characters passes this step.
            if (edtMobile.text.length < 10)
            {
                edtMobile.error = "Please enter at least 10 digits."
                return@setOnClickListener
            }

            // Without internet the tap does nothing and shows no message.
            if (Utils.checkForInternet(this@ViewImageActivity))
            {
                // One request per dialog: the button takes no more taps while it runs. The dialog
                // closes on any result, and the download only continues when the call reports
                // success.
                it.isEnabled = false
                val status = ApiViewModel().setPhone(this@ViewImageActivity, edtMobile.text.toString())

                status.observe(this@ViewImageActivity, Observer {
                    dialog.dismiss()
                    // it is the success flag from setPhone; on failure the dialog has already
                    // closed and nothing else happens.
                    if(it)
                    {
                        if(isFromDownload)
                        {
                            startDownload()
                        }
                    }
                })

            }

        }
        dialog.show()
    }


    /**
     * Sends the saved image's content Uri with a text message; the read-permission flag lets the
     * chosen app open that Uri.
     */
    private fun shareImage(imageUri: Uri, message: String) {
        val shareIntent = Intent(Intent.ACTION_SEND).apply {
            type = "image/*" // Set the share type to image
            putExtra(Intent.EXTRA_STREAM, imageUri) // Add the image URI
            putExtra(Intent.EXTRA_TEXT, message) // Add the message
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION) // Grant permission to read
        }

        // Start the share intent with a chooser dialog
        startActivity(Intent.createChooser(shareIntent, "Share Image"))
    }

    /**
     * Does nothing without internet. Otherwise it issues one of four requests, each observed here:
     * a non-null result is stored and displayed, and null finishes the activity.
     */
    private fun generateImage()
    {
       if (Utils.checkForInternet(this))
        {

            if(isPersonal)
            {
                // Personal mode sends refId, imgRef and image; the other modes send clickedId and
                // image. Missing extras are sent as "null".
                val status = ApiViewModel().generateisPersonalPhotoShoot(this,intent.getStringExtra("refId").toString(), intent.getStringExtra("imgRef").toString(),intent.getStringExtra("image").toString())
                status.observe(this, Observer {
                    if (it != null)
                    {
                        shareModel = it

                        Glide.with(this@ViewImageActivity)
                            .load(shareModel.image)
                            .placeholder(R.color.grey)
                            .transform(RoundedCorners(45))
                            .into(binding.img)

                    }
                    else
                        finish()
                })
            }
            else if(isEditorial)
            {
                // Editorial branch, reached only when isPersonal is false.
                val status = ApiViewModel().generateisEditorialPhotoShoot(this,intent.getStringExtra("clickedId").toString(),intent.getStringExtra("image").toString())
                status.observe(this, Observer {
                    if (it != null)
                    {
                        shareModel = it

                        Glide.with(this@ViewImageActivity)
                            .load(shareModel.image)
                            .placeholder(R.color.grey)
                            .transform(RoundedCorners(45))
                            .into(binding.img)

                    }
                    else
                        finish()
                })
            }
            else if(is4K)
            {
                // 4K branch, reached only when neither personal nor editorial is set.
                val status = ApiViewModel().generate4KPhotoShoot(this,intent.getStringExtra("clickedId").toString(),intent.getStringExtra("image").toString())
                status.observe(this, Observer {
                    if (it != null)
                    {
                        shareModel = it

                        Glide.with(this@ViewImageActivity)
                            .load(shareModel.image)
                            .placeholder(R.color.grey)
                            .transform(RoundedCorners(45))
                            .into(binding.img)

                    }
                    else
                        finish()
                })
            }
            else
            {
                // Default generation, used when none of the three flags is set.
                val status = ApiViewModel().generatePhotoShoot(this,intent.getStringExtra("clickedId").toString(),intent.getStringExtra("image").toString())
                status.observe(this, Observer {
                    if (it != null)
                    {
                        shareModel = it

                        Glide.with(this@ViewImageActivity)
                            .load(shareModel.image)
                            .placeholder(R.color.grey)
                            .transform(RoundedCorners(45))
                            .into(binding.img)

                    }
                    else
                        finish()
                })
            }
        }
    }


    /**
     * Blocks on a synchronous OkHttp call, so it must be called off the main thread. The body is
     * written to the app-specific Pictures directory under fileName, and the method returns null
     * on a non-2xx response or any exception, including a missing body hitting the !!.
     */
    fun downloadImage(context: Context, url: String, fileName: String): File? {
        return try {
            val client = OkHttpClient()
            val request = Request.Builder().url(url).build()
            client.newCall(request).execute().use { response ->
                if (!response.isSuccessful) return null

                val file = File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), fileName)
                file.sink().buffer().use { sink -> sink.writeAll(response.body!!.source()) }

                file
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Shows the progress indicator and does the network and storage work on a new thread; both the
     * success and failure paths hide it again on the UI thread.
     */
    private fun startDownload()
    {
        Utils.ShowProgress(this)
        Thread {
            try {

                // The name has one-second resolution, "IMG_" followed by date digits, "_" and time
                // digits, so two downloads within the same second ask for the same display name.
                val timestamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
                val fileName = "IMG_$timestamp.jpg"
                val resolver = contentResolver

                // shareModel is a lateinit set only once a generation result arrives; downloading
                // before that throws, and the catch below reports it.
                val url = URL(shareModel.image)
                // The stream is opened and decoded on this worker thread because network access on
                // the main thread throws; a failure here lands in the catch below.
                val bitmap = url.openStream().use { BitmapFactory.decodeStream(it) }

                // RELATIVE_PATH puts the entry under Pictures; MediaStore recognizes this column
                // from Android 10.
                val values = ContentValues().apply {
                    put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
                    put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
                    put(
                        MediaStore.Images.Media.RELATIVE_PATH,
                        Environment.DIRECTORY_PICTURES
                    )
                }

                // insert returns null when the entry cannot be created, which leads to the error
                // below.
                val uri: Uri? = resolver.insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    values
                )

                // A null uri or null output stream is a failure, reported by the catch below.
                uri?.let {
                    // The bitmap is re-encoded as JPEG at quality 100 whatever format the server
                    // sent; if decoding returned null, compress throws and the catch handles it.
                    resolver.openOutputStream(it)?.use { outputStream ->
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)

                        // Toast, progress and chooser touch the UI, so they are posted back to the
                        // main thread after the stream is written.
                        runOnUiThread {
                            Utils.HideProgress()
                            Utils.showToast(this, "Download Successfully")
                            shareImage(uri,shareModel.text)
                        }
                    }
                } ?: error("The image could not be saved")

            } catch (e: Exception) {
                // Any failure, whether no result yet, a network error, a decode error or a
                // MediaStore error, ends here with one generic toast.
                e.printStackTrace()
                runOnUiThread {
                    Utils.HideProgress()
                    Utils.showToast(this, "Download failed")
                }
            }
        }.start()
    }


}
