/*
 * Stand-in for Razorpay Checkout, a billing service that is not rebuilt here (the checkout AAR on
 * Maven Central is empty). open() answers unpaid: the activity's listener gets onPaymentError.
 * Only a test's own call to answerNextPaidForTest makes the next open() answer paid, with the
 * payment data that Razorpay's servers would have handed back for that order.
 */
package com.razorpay

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import org.json.JSONObject

class Checkout {
    private var keyId = ""

    fun setKeyID(keyId: String) {
        this.keyId = keyId
    }

    fun open(activity: Activity, options: JSONObject) {
        val listener = activity as PaymentResultWithDataListener
        val orderId = options.getString("order_id")
        val answer = paidAnswer
        paidAnswer = null
        Handler(Looper.getMainLooper()).post {
            if (answer == null) {
                listener.onPaymentError(PAYMENT_CANCELED, "Payment not completed", PaymentData(null, orderId, null))
            } else {
                val paymentData = answer(orderId)
                listener.onPaymentSuccess(paymentData.paymentId, paymentData)
            }
        }
    }

    companion object {
        const val PAYMENT_CANCELED = 0
        private var paidAnswer: ((String) -> PaymentData)? = null

        /**
         * Does nothing here; Razorpay's preload loads checkout resources ahead of open().
         */
        @JvmStatic
        fun preload(context: Context) {
        }

        /** For tests only: the next open() answers paid with what [answer] gives for its order id. */
        @JvmStatic
        fun answerNextPaidForTest(answer: (orderId: String) -> PaymentData) {
            paidAnswer = answer
        }
    }
}
