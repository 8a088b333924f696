/*
 * Stand-in for Razorpay's PaymentResultWithDataListener (see Checkout.kt): the activity that opens
 * checkout implements it to hear the answer.
 */
package com.razorpay

interface PaymentResultWithDataListener {
    fun onPaymentSuccess(razorpayPaymentId: String?, paymentData: PaymentData?)

    fun onPaymentError(errorCode: Int, errorDescription: String?, paymentData: PaymentData?)
}
