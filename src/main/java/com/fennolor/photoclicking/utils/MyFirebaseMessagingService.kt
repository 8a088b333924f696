/*
 * Receives each new Firebase messaging token and only hands it to the superclass.
 */
package com.fennolor.photoclicking.utils

import com.google.firebase.messaging.FirebaseMessagingService

class MyFirebaseMessagingService : FirebaseMessagingService() {
    override fun onNewToken(token: String) {
        super.onNewToken(token)

    }

}
