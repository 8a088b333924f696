/*
 * Stand-in for Razorpay's PaymentData (see Checkout.kt): what a payment answer carries.
 */
package com.razorpay

class PaymentData(val paymentId: String?, val orderId: String?, val signature: String?)
