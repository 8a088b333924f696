/*
 * Stand-in for Firebase Cloud Messaging's FirebaseMessaging (firebase-messaging is not on Maven
 * Central, and the real one needs Google's servers to issue a token). It hands out a push token
 * made on this device, as a completed Task, which is all the app asks of it.
 */
package com.google.firebase.messaging

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID

/**
 * The token is new on each process start; real FCM tokens persist across restarts.
 */
class FirebaseMessaging private constructor() {
    private val deviceToken = UUID.randomUUID().toString()

    val token: Task<String>
        get() = Tasks.forResult(deviceToken)

    companion object {
        private val instance = FirebaseMessaging()

        @JvmStatic
        fun getInstance(): FirebaseMessaging = instance
    }
}
