/*
 * onCreate keys a Razorpay Checkout with the stored RAZORPAY_KEY, shows the stored credit, then
 * loads the packs and preselects the first. Buy starts a payment for the selected pack's amount
 * through Utils.startPayment, and Razorpay answers through this activity's
 * PaymentResultWithDataListener callbacks. On success, the payment id, order id and signature go
 * to verifyPayment. The credit label is reread from preferences once that call reports true.
 */
package com.fennolor.photoclicking

import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.RecyclerView
import com.fennolor.photoclicking.adapter.PurchaseAdapter
import com.fennolor.photoclicking.model.Package
import com.fennolor.photoclicking.utils.SharedPreferenceUtils
import com.fennolor.photoclicking.utils.Utils
import com.example.pumpapp.view_model.ApiViewModel
import com.razorpay.Checkout
import com.razorpay.PaymentData
import com.razorpay.PaymentResultWithDataListener

/**
 * Buys credits: the credit packs, the chosen one paid through Razorpay, the payment verified by the
 * backend, which then hands back the new credit.
 */
class PurchaseActivity : BaseActivity(), PaymentResultWithDataListener {
    lateinit var checkout: Checkout
    /**
     * Stays uninitialised until getPackage returns a non-empty list. The Buy handler checks
     * isInitialized, so a tap before that, or with no packs, does nothing.
     */
    lateinit var selectedPackage: Package
    lateinit var txtCredit: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.activity_purchase)
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        checkout = Checkout()
        checkout.setKeyID(SharedPreferenceUtils.getString(this, SharedPreferenceUtils.RAZORPAY_KEY))
        txtCredit = findViewById(R.id.txtCredit)
        showCredit()

        findViewById<View>(R.id.imgBack).setOnClickListener { finish() }
        if (Utils.checkForInternet(this)) {
            ApiViewModel().getPackage(this).observe(this) {
                // getPackage stores the credit the server sent along.
                showCredit()
                // The first pack is preselected, so Buy works without a tap on the list.
                if (it.size > 0) {
                    selectedPackage = it[0]
                    // The listener only swaps selectedPackage. The pack passed last is the one
                    // preselected above.
                    findViewById<RecyclerView>(R.id.listPackage).adapter = PurchaseAdapter(this, it, object : PurchaseAdapter.OnItemClickListener {
                        override fun onItemClick(p: Package) {
                            selectedPackage = p
                        }
                    }, selectedPackage)
                }
            }
        }
        findViewById<View>(R.id.cardBuy).setOnClickListener {
            if (::selectedPackage.isInitialized && Utils.checkForInternet(this)) {
                // The amount is passed as its string form.
                Utils.startPayment(this, checkout, "${selectedPackage.amount}")
            }
        }
    }

    private fun showCredit() {
        txtCredit.text = SharedPreferenceUtils.getString(this, SharedPreferenceUtils.CREDIT)
    }

    override fun onPaymentSuccess(razorpayPaymentId: String?, paymentData: PaymentData?) {
        Toast.makeText(this, "Payment Successful", Toast.LENGTH_SHORT).show()
        if (Utils.checkForInternet(this)) {
            // The credit only grows once the backend has verified the payment.
            ApiViewModel().verifyPayment(this, razorpayPaymentId ?: "", paymentData?.orderId ?: "", paymentData?.signature ?: "").observe(this) {
                if (it) showCredit()
            }
        }
    }

    override fun onPaymentError(errorCode: Int, errorDescription: String?, paymentData: PaymentData?) {
        // The selection is kept, so Buy can be tapped again.
        Utils.showToast(this, "Payment Failed")
    }
}
