/*
 * Main screen after sign-in, built on StyleShootActivity. It loads styles and questions through
 * the shared setup, fills the header from stored preferences, and wires the buttons to other
 * screens or dialogs. Credit and the help number come from the preferences that
 * ApiViewModel.checkCredit refreshes; the override here also compares the stored latest version
 * code with the installed one and offers an update. Shoots cost 1 credit and the screen stays
 * behind ViewImageActivity, so onResume rereads the credit. Picking a category in the side menu
 * saves its id and name and recreates the activity, which reruns onCreate for the new category.
 */
package com.fennolor.photoclicking

import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AlertDialog
import androidx.core.content.pm.PackageInfoCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.fennolor.photoclicking.adapter.MenuCategoryAdapter
import com.fennolor.photoclicking.databinding.ActivityHomeBinding
import com.fennolor.photoclicking.databinding.DialogAppUpdateBinding
import com.fennolor.photoclicking.databinding.DialogSetReferenceCodeBinding
import com.fennolor.photoclicking.model.ShareModel
import com.fennolor.photoclicking.utils.SharedPreferenceUtils
import com.fennolor.photoclicking.utils.Utils
import com.example.pumpapp.view_model.ApiViewModel

/**
 * The hub after sign-in: the photoshoot styles of the chosen business category, the other kinds
 * of shoot, the gallery, buying credits and the account menu.
 */
class HomeActivity : StyleShootActivity() {
    /**
     * Set in onCreate before anything else uses it; click handlers and the checkCredit callback
     * reach views through it.
     */
    lateinit var binding: ActivityHomeBinding
    /**
     * StyleShootActivity compares this with the stored credit. A stored "0" sends a style tap to
     * PurchaseActivity, while "1" or more goes on to the photo pick.
     */
    override val shootCredit = 1
    override val submitButtonId = R.id.cardSubmit
    /**
     * With false, StyleShootActivity leaves this screen on the back stack after it starts
     * ViewImageActivity.
     */
    override val closesOnShoot = false

    /**
     * Same source as Home4KActivity: the styles of the stored CAT_ID.
     */
    override fun loadStyles() =
        ApiViewModel().getStyle(this, SharedPreferenceUtils.getString(this, SharedPreferenceUtils.CAT_ID))

    /**
     * The plain shoot adds no extra to the intent, unlike Home4KActivity's is4K flag.
     */
    override fun shootKind(intent: Intent): Intent = intent

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityHomeBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        ViewCompat.setOnApplyWindowInsetsListener(binding.main) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        // Seeded from preferences so the support buttons have a number before checkCredit's
        // response refreshes it.
        helpPhoneNumber = SharedPreferenceUtils.getString(this, SharedPreferenceUtils.HELP_NO)

        // The category name is split over two lines, as in the category list.
        val names = SharedPreferenceUtils.getString(this, SharedPreferenceUtils.CAT_NAME).split(" ")
        // The name is split on single spaces. "Real Estate Agents" gives "Real" and "Estate", and
        // the third word is dropped. A one-word name leaves txtSub empty. An empty stored name
        // still yields one part, so names[0] exists.
        binding.txtCat.text = names[0]
        binding.txtSub.text = if (names.size > 1) names[1] else ""
        binding.txtVersion.text = "Version ${packageManager.getPackageInfo(packageName, 0).versionName}"
        Glide.with(this).load(SharedPreferenceUtils.getString(this, SharedPreferenceUtils.IMAGE))
            .placeholder(R.drawable.ic_user).into(binding.img)

        // setUpStyles keeps rvHomeMain and txtNoDataFound and builds the adapters that getStyle's
        // later response refreshes.
        loadQuestions()
        // false, false selects the plain colouring, neither 4K nor editorial.
        setUpStyles(binding.listCat, binding.rvHomeMain, binding.txtNoDataFound, false, false)
        setUpModelCards(binding.cardMale, binding.cardFemale, binding.cardBoy, binding.cardGirl)
        manageClick()
        manageMenu()
    }

    override fun onResume() {
        super.onResume()
        // Shoots and purchases change the credit while this screen waits behind them.
        binding.txtCredit.text = SharedPreferenceUtils.getString(this, SharedPreferenceUtils.CREDIT)
    }

    /** Besides refreshing the stored credit, shows it and asks for an update when one is out. */
    override fun checkCredit() {
        if (Utils.checkForInternet(this)) {
            // Called after each style response, because getStyle chains to checkCredit. A false
            // result leaves the shown credit and help number as they were.
            ApiViewModel().checkCredit(this).observe(this) {
                if (it) {
                    binding.txtCredit.text = SharedPreferenceUtils.getString(this, SharedPreferenceUtils.CREDIT)
                    helpPhoneNumber = SharedPreferenceUtils.getString(this, SharedPreferenceUtils.HELP_NO)
                    // VERSION holds the latest version code as text. A missing or non-numeric
                    // value becomes 0, which is not above a positive installed code, so no dialog
                    // shows. For example, a stored "12" against an installed 11 opens the update
                    // dialog.
                    val latest = SharedPreferenceUtils.getString(this, SharedPreferenceUtils.VERSION).toLongOrNull() ?: 0
                    if (latest > PackageInfoCompat.getLongVersionCode(packageManager.getPackageInfo(packageName, 0))) {
                        showUpdateDialog()
                    }
                }
            }
        }
    }

    private fun manageClick() {
        // Each kind of shoot opens its own screen on top, and HomeActivity stays beneath it.
        binding.img4K.setOnClickListener { startActivity(Intent(this, Home4KActivity::class.java)) }
        binding.imgEditorial.setOnClickListener { startActivity(Intent(this, HomeEditorialActivity::class.java)) }
        binding.imgPersonalise.setOnClickListener { startActivity(Intent(this, PersonalisedActivity::class.java)) }
        binding.txtPurchase.setOnClickListener { startActivity(Intent(this, PurchaseActivity::class.java)) }
        binding.cardPurchase.setOnClickListener { startActivity(Intent(this, PurchaseActivity::class.java)) }
        binding.txtAgentCorner.setOnClickListener { startActivity(Intent(this, AgentCornerActivity::class.java)) }
        binding.txtReferenceCode.setOnClickListener { showReferenceCodeDialog() }
        binding.cardHelp.setOnClickListener { openSupportChat() }
        binding.txtSupport.setOnClickListener { openSupportChat() }
        binding.cardGallery.setOnClickListener {
            if (Utils.checkForInternet(this)) {
                // History items become ShareModel pairs of image and share text. An empty history
                // still opens the gallery, with an empty list as the "list" extra.
                ApiViewModel().getHistory(this).observe(this) { history ->
                    val list = ArrayList(history.map { ShareModel().apply { image = "${it.image}"; text = "${it.shareText}" } })
                    startActivity(Intent(this, ImageGalleryActivity::class.java).putExtra("list", list))
                }
            }
        }
    }

    private fun manageMenu() {
        // Each tap flips the side menu between shown and hidden.
        binding.llMenu.setOnClickListener { binding.llSideMenu.isVisible = !binding.llSideMenu.isVisible }
        binding.llChangeCategory.setOnClickListener { changeCategory() }
        binding.txtBusinessCategory.setOnClickListener { changeCategory() }
        // The categories cached by MainActivity; a tap switches the category and reloads.
        val categories = ApiViewModel().readApiResponse(this)
        binding.list.adapter = MenuCategoryAdapter(this, categories, object : MenuCategoryAdapter.OnItemClickListener {
            override fun onItemClick(pos: Int) {
                // pos indexes the same list that was handed to the adapter. recreate reruns
                // onCreate, so the header, styles and questions reload for the new CAT_ID.
                SharedPreferenceUtils.saveString(this@HomeActivity, SharedPreferenceUtils.CAT_ID, categories[pos].id)
                SharedPreferenceUtils.saveString(this@HomeActivity, SharedPreferenceUtils.CAT_NAME, categories[pos].name)
                recreate()
            }
        })
        binding.txtProfile.setOnClickListener { startActivity(Intent(this, ProfileActivity::class.java)) }
        binding.imgUser.setOnClickListener { startActivity(Intent(this, ProfileActivity::class.java)) }
        // The reset-password entry reuses ForgotPasswordActivity.
        binding.llForgotPassword.setOnClickListener { startActivity(Intent(this, ForgotPasswordActivity::class.java)) }
        binding.llLogout.setOnClickListener { logout() }
        binding.llDeleteAccount.setOnClickListener {
            // The server call runs only after the user confirms, and logout follows only a true
            // result.
            AlertDialog.Builder(this).setTitle("Delete Account").setMessage("Are you sure you want to delete your account?")
                .setPositiveButton("Yes") { dialog, _ ->
                    dialog.dismiss()
                    if (Utils.checkForInternet(this)) {
                        ApiViewModel().deleteAccount(this).observe(this) { if (it) logout() }
                    }
                }.setNegativeButton("No") { dialog, _ -> dialog.dismiss() }.show()
        }
    }

    private fun changeCategory() {
        // MainActivity receives fromHome=true along with the request.
        startActivity(Intent(this, MainActivity::class.java).putExtra("fromHome", true))
    }

    private fun logout() {
        // Stored data is wiped before LoginActivity starts. finishAffinity then closes this
        // activity and those below it with the same affinity, so back does not return to signed-in
        // screens.
        SharedPreferenceUtils.clearData(this)
        startActivity(Intent(this, LoginActivity::class.java))
        finishAffinity()
    }

    /**
     * Shared setup for both dialogs: no title, a transparent window background so the layout's own
     * shape shows, full width and content height. The dialog is shown before it is returned, so
     * callers only attach listeners.
     */
    private fun openDialog(view: View): Dialog {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(view)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.show()
        return dialog
    }

    private fun showReferenceCodeDialog() {
        val dialogBinding = DialogSetReferenceCodeBinding.inflate(layoutInflater)
        val dialog = openDialog(dialogBinding.root)
        dialogBinding.cardSubmit.setOnClickListener {
            // Because of trim, a code made only of spaces counts as empty and sets the field error
            // instead of calling the server.
            val code = dialogBinding.edtMobile.text.toString().trim()
            if (code.isEmpty()) {
                dialogBinding.edtMobile.error = "Please enter reference code"
            } else if (Utils.checkForInternet(this)) {
                // The dialog stays open on a false result, so the code can be corrected and
                // resent.
                ApiViewModel().addAgentCode(this, code).observe(this) { if (it) dialog.dismiss() }
            }
        }
    }

    private fun showUpdateDialog() {
        val dialogBinding = DialogAppUpdateBinding.inflate(layoutInflater)
        val dialog = openDialog(dialogBinding.root)
        dialogBinding.imgClose.setOnClickListener { dialog.dismiss() }
        dialogBinding.cardUpdate.setOnClickListener {
            // Opens the store page for this app's package id through whichever app handles
            // ACTION_VIEW for that URL.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName")))
        }
    }

    /** Opens a WhatsApp (or WhatsApp Business) chat with the help number. */
    private fun openSupportChat() {
        // The consumer app is tried first, then the business one. getPackageInfo throws
        // NameNotFoundException for a package that is not installed, and that maps to false.
        val whatsApp = listOf("com.whatsapp", "com.whatsapp.w4b").firstOrNull {
            try {
                packageManager.getPackageInfo(it, 0)
                true
            } catch (e: PackageManager.NameNotFoundException) {
                false
            }
        }
        if (whatsApp == null) {
            Utils.showToast(this, "WhatsApp not installed")
        } else {
            val name = SharedPreferenceUtils.getString(this, SharedPreferenceUtils.NAME)
            val email = SharedPreferenceUtils.getString(this, SharedPreferenceUtils.EMAIL)
            // The prefilled text includes the stored name and email.
            Utils.openWhatsAppChat(this, whatsApp, helpPhoneNumber, "I need help with the app\nMy Name is : $name\nMy Email is : $email")
        }
    }

    /**
     * Being in the companion, the number keeps its value across recreate and is shared by
     * HomeActivity instances. onCreate and a successful checkCredit reload it from preferences.
     */
    companion object {
        /** The help line's WhatsApp number, from the settings that check credit stores. */
        var helpPhoneNumber: String = ""
    }
}
