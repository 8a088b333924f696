/*
 * Lets an agent see and manage their account across three tabs: account details, statement and
 * referred customers. changeType highlights the chosen tab, hides every section, then asks
 * ApiViewModel for that tab's data and fills the views when the LiveData it returns, observed on
 * this activity, delivers. If no agent record comes back, a registration form is shown instead.
 * The form's two images are picked by camera or gallery after a permission check, with isAdhar
 * deciding whether adharPath or sefiePath takes the result. setImage then swaps each empty prompt
 * row for a preview. Registering, editing the mobile number and requesting a payment each reload a
 * tab when the server answers true.
 */
package com.fennolor.photoclicking

import android.Manifest
import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.EditText
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.bumptech.glide.Glide
import com.fennolor.photoclicking.adapter.AgentCustomerListAdapter
import com.fennolor.photoclicking.adapter.StatementListAdapter
import com.fennolor.photoclicking.databinding.ActivityAgentCornerBinding
import com.fennolor.photoclicking.model.Agent
import com.fennolor.photoclicking.utils.Utils
import com.example.pumpapp.view_model.ApiViewModel
import java.io.File

class AgentCornerActivity : BaseActivity() {
    lateinit var binding: ActivityAgentCornerBinding
    /**
     * Selected tab: 1 is account, 2 is statement, 3 is customers. The account observer reads it to
     * drop answers that arrive after the user has moved to another tab.
     */
    var type: Int = 1
    /**
     * Assigned only when GetAgentDetail delivers a non-null record. showEditDialog reads
     * agent.phone, so the account details must have loaded before the edit dialog opens.
     */
    lateinit var agent: Agent

    /**
     * Local file paths of the picked selfie and Aadhaar images, where empty means not chosen yet.
     * Registration refuses to send while either is empty, and setImage uses the same empty test to
     * pick which views to show.
     */
    var sefiePath : String = ""
    var adharPath : String = ""
    // Whether the next picked image is the Aadhaar card (true) or the selfie (false)
    var isAdhar : Boolean = true
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityAgentCornerBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        // Edge-to-edge lets content draw behind the system bars, so the root is padded by their
        // insets. The insets are returned unconsumed.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        // The account tab opens first; its answer decides between the registration form and the
        // filled account view.
        changeType(1)

        binding.imgBack.setOnClickListener {
            finish()
        }

        binding.txtAccount.setOnClickListener {
            changeType(1)
        }

        binding.txtStatement.setOnClickListener {
            changeType(2)
        }

        binding.txtCustomer.setOnClickListener {
            changeType(3)
        }

        binding.cardEdit.setOnClickListener {
            showEditDialog()
        }

        // Both the empty prompt row and the preview image open the picker, so a chosen image can
        // be replaced. isAdhar is set before the picker opens because the camera and gallery
        // callbacks read it to choose the slot.
        binding.llAdharCard.setOnClickListener {
            isAdhar = true
            checkPermissionsAndShowDialog()
        }
        binding.imgAdhar.setOnClickListener {
            isAdhar = true
            checkPermissionsAndShowDialog()
        }

        binding.llSelfie.setOnClickListener {
            isAdhar = false
            checkPermissionsAndShowDialog()
        }
        binding.imgSelfie.setOnClickListener {
            isAdhar = false
            checkPermissionsAndShowDialog()
        }

        // When the server accepts the withdraw request, the statement tab opens, which reloads the
        // balance and records.
        binding.cardRequestPayment.setOnClickListener {
            if (Utils.checkForInternet(this)){
                val viewModel = ApiViewModel()
                viewModel.withdrawRequest(this).observe(this){
                    if (it){
                        changeType(2)
                    }
                }
            }
        }

        // Fields are checked in order and only the first missing one is reported. For example, a
        // filled name with an empty number marks the number field, and the city is not checked on
        // that tap.
        binding.cardRegisterAgent.setOnClickListener {
            if (binding.edtName.text.toString().length == 0){
                binding.edtName.setError("Enter Name")
            } else if (binding.edtNumber.text.toString().length == 0){
                binding.edtNumber.setError("Enter Number")
            } else if (binding.edtCity.text.toString().length == 0){
                binding.edtCity.setError("Enter City")
            } else if (adharPath.length == 0){
                Utils.showToast(this,"Add AdharCard Image")
            } else if (sefiePath.length == 0){
                Utils.showToast(this,"Add Selfie")
            } else {
                if (Utils.checkForInternet(this)){
                    val viewModel = ApiViewModel()
                    // A true answer reloads the account tab, whose observer shows the filled view
                    // once the server returns a record.
                    viewModel.RegisterAgent(this,binding.edtName.text.toString(),binding.edtNumber.text.toString(),binding.edtCity.text.toString(),sefiePath,adharPath).observe(this){
                        if (it){
                            changeType(1)
                        }
                    }
                }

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
        outState.putBoolean("isAdhar", isAdhar)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // A missing key gives a null uri. The default of true matches the field's starting value.
        imageUri = savedInstanceState.getString("imageUri")?.let { Uri.parse(it) }
        isAdhar = savedInstanceState.getBoolean("isAdhar", true)
    }

    /**
     * Builds a borderless, full-width, centred dialog whose mobile field is prefilled from the
     * loaded agent record.
     */
    private fun showEditDialog() {
        val dialog = Dialog(this)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_edit_agent)
        dialog.setCancelable(true)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.window?.setGravity(Gravity.CENTER)
        val edtMobile = dialog.findViewById<EditText>(R.id.edtMobile)
        edtMobile.setText(agent.phone.toString())
        dialog.findViewById<CardView>(R.id.cardSubmit).setOnClickListener {
            // An empty number only shows an error and keeps the dialog open. Otherwise the dialog
            // closes on any answer, and only a true answer reloads the account tab.
            if (edtMobile.text.length == 0){
                edtMobile.setError("Please enter mobile no")
            } else {
                if (Utils.checkForInternet(this)){
                    ApiViewModel().editAgent(this,edtMobile.text.toString()).observe(this){
                        dialog.dismiss()
                        if (it){
                            changeType(1)
                        }
                    }
                }
            }
        }
        dialog.show()
    }

    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions: Map<String, Boolean> ->
        // Only the permissions not yet held were asked for; one missing from the result was
        // already granted.
        val cameraGranted = permissions[Manifest.permission.CAMERA] ?: (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED)
        val storageGranted = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions[Manifest.permission.READ_MEDIA_IMAGES] ?: (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED)
        } else {
            permissions[Manifest.permission.READ_EXTERNAL_STORAGE] ?: (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)
        }
        // If either permission is refused, the picker is not shown and the user must tap the slot
        // again.
        if (cameraGranted && storageGranted) {
            showImagePickerDialog()
        }
    }

    /**
     * Android 13 and later use READ_MEDIA_IMAGES; older versions use READ_EXTERNAL_STORAGE. Only
     * permissions not yet held are requested. For example, on Android 13 with CAMERA already
     * granted, only READ_MEDIA_IMAGES is launched.
     */
    private fun checkPermissionsAndShowDialog() {
        val permissions = mutableListOf(Manifest.permission.CAMERA)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions.add(Manifest.permission.READ_MEDIA_IMAGES)
        } else {
            permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)
        }

        val permissionsToRequest = permissions.filter {
            ContextCompat.checkSelfPermission(this, it) != PackageManager.PERMISSION_GRANTED
        }

        if (permissionsToRequest.isEmpty()) {
            showImagePickerDialog()
        } else {
            permissionLauncher.launch(permissionsToRequest.toTypedArray())
        }
    }

    /**
     * Target the camera writes into. openCamera sets it before launching, cameraLauncher reads it
     * when the photo is done, and onSaveInstanceState carries it across recreation.
     */
    private var imageUri: Uri? = null

    /**
     * When success is false, no photo was saved and both paths are left as they were. imageUri!!
     * depends on openCamera, or a restore, having set it.
     */
    private val cameraLauncher = registerForActivityResult(ActivityResultContracts.TakePicture()) { success ->
        if (success) {
            val path = Utils.getRealPathFromURI(this,imageUri!!)
            if (isAdhar){
                adharPath = path
            } else {
                sefiePath = path
            }

            setImage()
        }
    }

    /**
     * The uri is null when the user leaves the picker without choosing, and then nothing changes.
     */
    private val galleryLauncher = registerForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
        uri?.let {
            val path = Utils.getRealPathFromURI(this,it)
            if (isAdhar){
                adharPath = path
            } else {
                sefiePath = path
            }
            setImage()
        }
    }

    /**
     * Each slot is handled on its own. With adharPath set and sefiePath empty, the Aadhaar preview
     * card shows its image while the selfie prompt row stays visible and its card stays hidden.
     */
    private fun setImage() {
        if (adharPath.length > 0){
            Glide.with(this).load(File(adharPath)).placeholder(R.color.grey).into(binding.imgAdhar)
        }

        if (sefiePath.length > 0){
            Glide.with(this).load(File(sefiePath)).placeholder(R.color.grey).into(binding.imgSelfie)
        }

        binding.llAdharCard.visibility = if (adharPath.length == 0) View.VISIBLE else View.GONE
        binding.cardAdhar.visibility = if (adharPath.length == 0) View.GONE else View.VISIBLE
        binding.llSelfie.visibility = if (sefiePath.length == 0) View.VISIBLE else View.GONE
        binding.cardSelfie.visibility = if (sefiePath.length == 0) View.GONE else View.VISIBLE
    }

    /**
     * On Android 10 and later, a new MediaStore image row is created for the camera to fill; the
     * !! throws if the insert returns null. Earlier versions use a file in the app's own pictures
     * directory, exposed through FileProvider under the authority packageName plus ".provider".
     */
    private fun openCamera() {
        imageUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val values = ContentValues().apply {
                put(MediaStore.Images.Media.TITLE, "New Picture")
                put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
            }
            contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)!!
        } else {
            // The millisecond timestamp gives each capture its own file name.
            val imageFile = File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "IMG_${System.currentTimeMillis()}.jpg")
            FileProvider.getUriForFile(this, "$packageName.provider", imageFile)
        }
        cameraLauncher.launch(imageUri!!)
    }

    private fun openGallery() {
        galleryLauncher.launch("image/*")
    }

    private fun showImagePickerDialog() {
        AlertDialog.Builder(this)
            .setTitle("Select Image")
            .setItems(arrayOf("Camera", "Gallery")) { _, which ->
                when (which) {
                    0 -> openCamera()
                    1 -> openGallery()
                }
            }
            .show()
    }

    /**
     * The chosen tab gets the purple background and white text, while the other two get gray and
     * black. For example, changeType(3) highlights only txtCustomer.
     */
    private fun changeType(i: Int) {
        type = i
        binding.txtAccount.setBackground(if (i == 1) resources.getDrawable(R.drawable.rounded_purple) else resources.getDrawable(R.drawable.rounded_gray))
        binding.txtStatement.setBackground(if (i == 2) resources.getDrawable(R.drawable.rounded_purple) else resources.getDrawable(R.drawable.rounded_gray))
        binding.txtCustomer.setBackground(if (i == 3) resources.getDrawable(R.drawable.rounded_purple) else resources.getDrawable(R.drawable.rounded_gray))

        binding.txtAccount.setTextColor(resources.getColor(if (i == 1) R.color.white else R.color.black))
        binding.txtStatement.setTextColor(resources.getColor(if (i == 2) R.color.white else R.color.black))
        binding.txtCustomer.setTextColor(resources.getColor(if (i == 3) R.color.white else R.color.black))

        // All four sections are hidden first, so no part of the previous tab stays on screen. The
        // account tab's sections then stay hidden until its data arrives, or for good when
        // offline.
        binding.llAccount.visibility = View.GONE
        binding.llFilledAccount.visibility = View.GONE
        binding.llStatement.visibility = View.GONE
        binding.llCustomer.visibility = View.GONE
        if (i == 1){
            if (Utils.checkForInternet(this)){
                val viewModel = ApiViewModel()
                viewModel.GetAgentDetail(this).observe(this){
                    // An answer that comes after another tab was chosen is not shown over it.
                    if (type != 1) return@observe

                    // A null record means the agent is not registered, so the form is shown; a
                    // record shows the filled view.
                    binding.llAccount.visibility = if (it == null) View.VISIBLE else View.GONE
                    binding.llFilledAccount.visibility = if (it != null) View.VISIBLE else View.GONE


                    if (it != null){
                        agent = it
                        binding.txtName.setText(it.name.toString())
                        binding.txtNo.setText(it.phone.toString())
                        binding.txtCity.setText(it.city.toString())
                        binding.txtCode.setText(it.code.toString())
                        binding.txtLink.setText("https://app.example/deep-link?agent_code=${it.code}")
                        // Counts that are null, or the text "null", are shown as 0.
                        binding.txtUserCount.setText(if (it.total_user != null && !it.total_user.equals("null")) it.total_user else "0")
                        binding.txtEarning.setText(if (it.total_earning != null && !it.total_earning.equals("null")) it.total_earning else "0")

                        // A thumb whose string form is empty is not loaded, and the image view
                        // keeps whatever it held.
                        if (it.addharcardThumb.toString().length > 0){
                            Glide.with(this).load(it.addharcardThumb).placeholder(R.color.grey).into(binding.imgAdhar1)
                        }
                        if (it.selfieThumb.toString().length > 0){
                            Glide.with(this).load(it.selfieThumb).placeholder(R.color.grey).into(binding.imgSelfie1)
                        }

                        // These listeners are set again on every load. Copying reads the text
                        // currently in the views rather than the record itself.
                        binding.cardCopyCode.setOnClickListener {
                            val clipboardManager = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                            val clipData = ClipData.newPlainText("Copied Text",binding.txtCode.text.toString())
                            clipboardManager.setPrimaryClip(clipData)
                            Utils.showToast(this,"Copied to clipboard")
                        }
                        binding.cardCopy.setOnClickListener {
                            val clipboardManager = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                            val clipData = ClipData.newPlainText("Copied Text",binding.txtLink.text.toString())
                            clipboardManager.setPrimaryClip(clipData)
                            Utils.showToast(this,"Copied to clipboard")
                        }

                        // Shares the code as plain text through the system chooser; the link is
                        // shared the same way below.
                        binding.cardShareCode.setOnClickListener {
                            val sharingIntent = Intent()
                            sharingIntent.action = Intent.ACTION_SEND
                            sharingIntent.putExtra(Intent.EXTRA_TEXT, binding.txtCode.text.toString())
                            sharingIntent.type = "text/plain"
                            startActivity(Intent.createChooser(sharingIntent, "Share via"))
                        }
                        binding.cardShare.setOnClickListener {
                            val sharingIntent = Intent()
                            sharingIntent.action = Intent.ACTION_SEND
                            sharingIntent.putExtra(Intent.EXTRA_TEXT, binding.txtLink.text.toString())
                            sharingIntent.type = "text/plain"
                            startActivity(Intent.createChooser(sharingIntent, "Share via"))

                        }
                    }
                }
            }
        } else if (type == 2){
            binding.llStatement.visibility = View.VISIBLE
            if (Utils.checkForInternet(this)){
                val viewModel = ApiViewModel()
                viewModel.GetAgentRecord(this).observe(this){
                    // The balance comes from a value shared on ApiViewModel, not from the observed
                    // list. it!! throws if the records arrive as null.
                    binding.txtBalance.setText(ApiViewModel.available_balance)
                    binding.listStatement.adapter = StatementListAdapter(this,it!!)
                }
            }
        } else if (type == 3){
            binding.llCustomer.visibility = View.VISIBLE
            if (Utils.checkForInternet(this)){
                val viewModel = ApiViewModel()
                viewModel.GetUsers(this).observe(this){ userModel ->
                    if (userModel != null){

                        // The free-user list is shown first after each load, with its tab
                        // highlighted.
                        changeFreePaid(1)
                        // Both lists come from this one answer. The listeners below capture
                        // userModel, so switching between free and paid users does not fetch
                        // again.
                        binding.listCustomer.adapter = AgentCustomerListAdapter(this,userModel.free_user)
                        binding.txtFreeUser.setOnClickListener {
                            changeFreePaid(1)
                            binding.listCustomer.adapter = AgentCustomerListAdapter(this,userModel.free_user)
                        }

                        binding.txtPaidUser.setOnClickListener {
                            changeFreePaid(2)
                            binding.listCustomer.adapter = AgentCustomerListAdapter(this,userModel.purchase_user)
                        }
                    }
                }
            }
        }
    }

    /**
     * Highlights the free (1) or paid (2) sub-tab with the same purple/white and gray/black scheme
     * changeType uses.
     */
    private fun changeFreePaid(i: Int) {
        binding.txtFreeUser.setBackground(if (i == 1) resources.getDrawable(R.drawable.rounded_purple) else resources.getDrawable(R.drawable.rounded_gray))
        binding.txtPaidUser.setBackground(if (i == 2) resources.getDrawable(R.drawable.rounded_purple) else resources.getDrawable(R.drawable.rounded_gray))
        binding.txtFreeUser.setTextColor(resources.getColor(if (i == 1) R.color.white else R.color.black))
        binding.txtPaidUser.setTextColor(resources.getColor(if (i == 2) R.color.white else R.color.black))
    }
}
