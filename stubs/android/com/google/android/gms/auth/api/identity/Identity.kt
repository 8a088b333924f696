/*
 * Stand-in for Google Identity's One Tap sign-in (play-services-auth's auth.api.identity), a
 * sign-in service that is not rebuilt here. beginSignIn hands back a pending intent that stands for
 * Google's account picker; its result intent carries "idToken", "email" and "displayName" extras,
 * as with the GoogleSignIn stand-in.
 */
package com.google.android.gms.auth.api.identity

import android.app.Activity
import android.app.PendingIntent
import android.content.Intent
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

object Identity {
    @JvmStatic
    fun getSignInClient(activity: Activity) = SignInClient(activity)
}

class SignInClient(private val activity: Activity) {
    /**
     * This stub completes at once with a pending intent for a local action; the real client
     * contacts Google Play services, and its task can fail when no account is available.
     */
    fun beginSignIn(request: BeginSignInRequest): Task<BeginSignInResult> {
        val picker = Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN")
            .putExtra("serverClientId", request.googleIdTokenRequestOptions.serverClientId)
        return Tasks.forResult(BeginSignInResult(PendingIntent.getActivity(activity, 0, picker, PendingIntent.FLAG_IMMUTABLE)))
    }

    fun getSignInCredentialFromIntent(data: Intent?): SignInCredential {
        val email = data?.getStringExtra("email") ?: throw ApiException(Status(16))
        return SignInCredential(email, data.getStringExtra("idToken"))
    }
}

class BeginSignInResult(val pendingIntent: PendingIntent)

/**
 * Carries only the id and token; the real credential also offers the display name, password and
 * profile picture.
 */
class SignInCredential(val id: String, val googleIdToken: String?)

class BeginSignInRequest private constructor(val googleIdTokenRequestOptions: GoogleIdTokenRequestOptions) {
    class Builder {
        private var options = GoogleIdTokenRequestOptions(false, null, true)

        fun setGoogleIdTokenRequestOptions(options: GoogleIdTokenRequestOptions) = apply { this.options = options }

        fun build() = BeginSignInRequest(options)
    }

    class GoogleIdTokenRequestOptions(val isSupported: Boolean, val serverClientId: String?, val filterByAuthorizedAccounts: Boolean) {
        class Builder {
            private var supported = false
            private var serverClientId: String? = null
            private var filterByAuthorizedAccounts = true

            fun setSupported(supported: Boolean) = apply { this.supported = supported }

            fun setServerClientId(serverClientId: String) = apply { this.serverClientId = serverClientId }

            fun setFilterByAuthorizedAccounts(filter: Boolean) = apply { filterByAuthorizedAccounts = filter }

            fun build() = GoogleIdTokenRequestOptions(supported, serverClientId, filterByAuthorizedAccounts)
        }

        companion object {
            @JvmStatic
            fun builder() = Builder()
        }
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}
