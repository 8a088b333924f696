/*
 * Gathers app-wide helpers as companion-object statics: one shared progress dialog, two network
 * checks, gradient backgrounds, copying picked content into the cache, toasts that log out on
 * "invalid login", date and email checks, Razorpay checkout and WhatsApp chats. The progress
 * dialog is a single static slot: ShowProgress replaces it, and SetMessage and HideProgress act on
 * whichever dialog was shown last. startPayment first asks ApiViewModel for an order id and opens
 * checkout only after one arrives; the payment result goes to the activity, not back here.
 * lastImage is shared state, reachable through its accessors or, from Java, as a static field.
 */
package com.fennolor.photoclicking.utils

import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.Uri
import android.text.TextUtils
import android.util.Patterns
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.example.pumpapp.view_model.ApiViewModel
import com.fennolor.photoclicking.LoginActivity
import com.fennolor.photoclicking.R
import com.razorpay.Checkout

import java.io.File
import java.io.FileOutputStream
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlin.random.Random

import org.json.JSONArray
import org.json.JSONObject

class Utils {
    companion object {
        var jsonArray = JSONArray()
        var jsonCondition = JSONArray()

        /**
         * Holds at most one dialog at a time; SetMessage must not run before the first
         * ShowProgress, because reading an uninitialized lateinit throws.
         */
        lateinit var mProgressDialog: ProgressDialog

        @JvmField
        var lastImage = ""

        fun getLastImage(): String = lastImage

        fun setLastImage(path: String) {
            lastImage = path
        }

        /**
         * Any dialog still showing is cancelled first, so replacing the reference cannot leave an
         * orphan on screen. The dialog is not cancelable, so it stays until HideProgress. Any
         * exception is only printed.
         */
        fun ShowProgress(context: Context) {
            try {
                if (::mProgressDialog.isInitialized) {
                    if (mProgressDialog.isShowing) {
                        mProgressDialog.cancel()
                    }
                }
                mProgressDialog = ProgressDialog(context)
                mProgressDialog.setMessage("Loading...")
                mProgressDialog.setCancelable(false)
                mProgressDialog.show()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        fun SetMessage(msg: String?) {
            mProgressDialog.setMessage(msg)
        }

        /**
         * Does nothing if no dialog was ever made or it is already hidden; the field keeps
         * pointing at the cancelled dialog.
         */
        fun HideProgress() {
            try {
                if (::mProgressDialog.isInitialized) {
                    if (mProgressDialog.isShowing) {
                        mProgressDialog.cancel()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * Returns true only when the active network has both INTERNET and VALIDATED, meaning the
         * system has confirmed real connectivity. For example, a Wi-Fi network behind a sign-in
         * page has INTERNET but not VALIDATED, so the result is false. Every false result also
         * shows a toast.
         */
        fun checkForInternet(context: Context): Boolean {

            // get the connectivity manager service
            val connectivityManager: ConnectivityManager? =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?

            connectivityManager?.let {
                // Null when the device has no default network.
                val network: Network? = it.activeNetwork

                network?.let {net->
                    val activeNetwork: NetworkCapabilities? = it.getNetworkCapabilities(net)

                    activeNetwork?.let { active->
                        // Check if the device has the necessary network capabilities
                        val hasInternet = active.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                        val isValidated = active.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)

                        // Return true if the device has internet access and it is validated

                        if (!hasInternet || !isValidated)
                            Toast.makeText(context, "Check Internet connection" , Toast.LENGTH_SHORT).show()

                        return hasInternet && isValidated
                    }
                }
            }
            // Reached when the manager, network or capabilities is null.
            Toast.makeText(context, "Check Internet connection" , Toast.LENGTH_SHORT).show()
            return  false

        }

        /**
         * Checks only the transport: any Wi-Fi or cellular network counts, even if unvalidated. A
         * missing network or capabilities returns false with no toast; other transports, such as
         * Ethernet, return false with a toast.
         */
        fun checkForIntsernet(context: Context):Boolean{

            val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val network = connectivityManager.activeNetwork ?: return false
            val activeNetwork = connectivityManager.getNetworkCapabilities(network) ?: return false
            return when {
                activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
                activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true

                else ->{
                    Toast.makeText(context, "Check Internet connection" , Toast.LENGTH_SHORT).show()
                    false
                }

            }

        }


        /**
         * Ten start/end ARGB pairs. The hex literals exceed Int.MAX_VALUE, so Kotlin types them as
         * Long, and toInt keeps the same 32 bits as an Int color.
         */
        private val gradientColors = listOf(
            intArrayOf(0xFFED8F03.toInt(), 0xFFFFB75E.toInt()),
            intArrayOf(0xFF357ABD.toInt(), 0xFF4A90E2.toInt()),
            intArrayOf(0xFFFF5F6D.toInt(), 0xFFFFC371.toInt()),
            intArrayOf(0xFF56AB2F.toInt(), 0xFFA8E063.toInt()),
            intArrayOf(0xFF20002C.toInt(), 0xFFCBB4D4.toInt()),
            intArrayOf(0xFF834D9B.toInt(), 0xFFD04ED6.toInt()),
            intArrayOf(0xFF11998E.toInt(), 0xFF38EF7D.toInt()),
            intArrayOf(0xFF5B86E5.toInt(), 0xFF36D1DC.toInt()),
            intArrayOf(0xFFF12711.toInt(), 0xFFF5AF19.toInt()),
            intArrayOf(0xFFEE0979.toInt(), 0xFFFF6A00.toInt())
        )

        /**
         * Cycles through the ten pairs by position: position 12 gives 12 % 10 = 2. Position must
         * be non-negative, since -3 % 10 is -3, which is not a valid index.
         */
        fun getGradient(position: Int): GradientDrawable {
            val colors = gradientColors[position % gradientColors.size]

            val drawable = GradientDrawable(
                GradientDrawable.Orientation.TL_BR,
                colors
            )
            // The radius is in pixels.
            drawable.cornerRadius = 32f
            return drawable
        }

        /**
         * Each call builds a new drawable from a uniformly chosen pair.
         */
        fun getRandomGradient(): GradientDrawable {
            val colors = gradientColors[Random.nextInt(gradientColors.size)]

            val drawable = GradientDrawable(
                GradientDrawable.Orientation.TL_BR,
                colors
            )
            drawable.cornerRadius = 32f
            return drawable
        }

        /**
         * Copies the content into a new cache file named after the current milliseconds and
         * returns that file's absolute path. The name always ends in .jpg, whatever the source
         * type. An empty string is returned when the stream is null or the copy throws.
         */
        fun getRealPathFromURI(context: Context, uri: Uri): String {
            var path = ""
            try {
                val inputStream = context.contentResolver.openInputStream(uri) ?: return ""
                val file = File(context.cacheDir, "${System.currentTimeMillis()}.jpg")
                // The use blocks close both streams, even when the copy fails.
                inputStream.use { input -> FileOutputStream(file).use { input.copyTo(it) } }
                path = file.absolutePath

            } catch (e: Exception) {
               e.printStackTrace()
            }

            return path

        }

        /**
         * Matches "invalid login" ignoring case, so "Invalid Login" also logs out. On a match,
         * stored preferences are cleared, LoginActivity starts, and finishAffinity closes this
         * task's activities. A null msg becomes "null" and never matches.
         */
        fun showToast(activity: Activity?, msg: String?) {
            Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show()
            if (msg.toString().equals("invalid login",true)) {
                SharedPreferenceUtils.clearData(activity)
                activity!!.startActivity(Intent(activity, LoginActivity::class.java))
                activity.finishAffinity()
            }
        }

        /**
         * An empty string returns false before the pattern is tried.
         */
        fun isValidEmail(email: String): Boolean {
            return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches()
        }

        /**
         * Formatting now and parsing it back gives today at midnight, so only the day is compared:
         * today returns true, yesterday returns false. Unparseable text returns false.
         */
        fun isTodayOrFuture(dateStr: String?): Boolean {
            return try {
                val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                val inputDate = sdf.parse(dateStr)
                val today = sdf.parse(sdf.format(Date())) // today 00:00:00

                inputDate == today || inputDate.after(today)
            } catch (e: ParseException) {
                e.printStackTrace()
                false
            }
        }

        /**
         * Orders [amount] rupees from the backend and opens Razorpay checkout for it; the activity
         * hears the answer as the checkout's PaymentResultWithDataListener.
         */
        fun startPayment(activity: AppCompatActivity, checkout: Checkout, amount: String) {
            // The observer lives as long as the activity and opens checkout for each non-empty
            // order id it receives.
            ApiViewModel().generateOrder(activity, amount).observe(activity) {
                // An empty value means no order was made; nothing is shown.
                if (it.isNotEmpty()) {
                    try {
                        // toInt truncates: "499.5" gives 49950 paise, and "10.999" gives 1099.9,
                        // which becomes 1099. Non-numeric text throws and lands in the catch
                        // below.
                        val amountInPaise = (amount.toDouble() * 100).toInt() // Ensure integer amount in paise
                        val options = JSONObject()
                        options.put("name", activity.resources.getString(R.string.app_name))
                        options.put("currency", "INR")
                        options.put("amount", amountInPaise) // amount in the smallest currency unit
                        options.put("order_id", it)
                        checkout.open(activity, options)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        showToast(activity, "Error in payment: ${e.message}")
                    }
                }
            }
        }

        /**
         * setPackage restricts the intent to that app. If the app is absent, startActivity throws,
         * and the catch shows a toast.
         */
        fun openWhatsAppChat(
            context: Activity,
            packageName: String,
            phoneNumber: String,
            msg:String
        ) {
            try {
                // msg is encoded, so spaces, ampersands and line breaks reach the chat as written.
                val url = "https://wa.me/$phoneNumber?text=${Uri.encode(msg)}"
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(url)
                intent.setPackage(packageName)
                context.startActivity(intent)

            } catch (e: Exception) {
                // Every exception, whatever its cause, shows this same message.
                showToast(context, "WhatsApp not installed")
            }
        }



    }
}
