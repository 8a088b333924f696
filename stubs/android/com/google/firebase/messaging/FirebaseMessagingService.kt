/*
 * Stand-in for Firebase Cloud Messaging's FirebaseMessagingService (not on Maven Central). Nothing
 * delivers pushes here, so it is a plain bound-less Service whose token hook does nothing.
 */
package com.google.firebase.messaging

import android.app.Service
import android.content.Intent
import android.os.IBinder

open class FirebaseMessagingService : Service() {
    open fun onNewToken(token: String) {
    }

    /**
     * Binding gives null here; the real service returns its own binder.
     */
    override fun onBind(intent: Intent?): IBinder? = null
}
