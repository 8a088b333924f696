/*
 * Builds the login screen with an email/password login and a Google sign-in button. The email path
 * runs validate, checks connectivity, fetches the Firebase Messaging token, then passes email,
 * password and token to ApiViewModel.login, and opens MainActivity once the observed result is
 * true. The Google path launches a sign-in intent under RC_SIGN_IN, and onActivityResult reads the
 * returned credential when that code comes back. signIn is a separate suspend helper built on
 * Credential Manager that reports each failure kind by toast and log.
 */
package com.fennolor.photoclicking

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast

import androidx.activity.enableEdgeToEdge
import androidx.annotation.RequiresApi
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.credentials.CredentialManager
import androidx.credentials.GetCredentialRequest
import androidx.credentials.exceptions.GetCredentialCancellationException
import androidx.credentials.exceptions.GetCredentialCustomException
import androidx.credentials.exceptions.GetCredentialException
import androidx.credentials.exceptions.NoCredentialException

import com.fennolor.photoclicking.databinding.ActivityLoginBinding
import com.fennolor.photoclicking.utils.Utils
import com.example.pumpapp.view_model.ApiViewModel
import com.google.android.gms.auth.api.identity.BeginSignInRequest
import com.google.android.gms.auth.api.identity.Identity
import com.google.android.gms.auth.api.identity.SignInClient
import com.google.android.libraries.identity.googleid.GoogleIdTokenParsingException
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.remoteConfigSettings

import kotlinx.coroutines.delay

@Suppress("DEPRECATION")
class LoginActivity1 : BaseActivity() {

    /**
     * RC_SIGN_IN links the startIntentSenderForResult call to the check in onActivityResult, so
     * both must keep using this same constant.
     */
    companion object {
        private const val RC_SIGN_IN = 9001
    }

    /**
     * Assigned in onCreate before any listener can read it; touching it earlier throws
     * UninitializedPropertyAccessException because it is lateinit.
     */
    lateinit var binding: ActivityLoginBinding

    @SuppressLint("UseKtx")
    @OptIn(ExperimentalStdlibApi::class)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityLoginBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        // Pads the root view by the system bar insets so content is not drawn under the status and
        // navigation bars after enableEdgeToEdge; the insets are returned unchanged so child views
        // still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        // Initialize Firebase Remote Config
        val firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        // The XML defaults apply until a fetch succeeds; this call and the settings call below are
        // asynchronous and are not awaited here.
        firebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)

        val configSettings = remoteConfigSettings {
            // With a zero interval, each fetch goes to the server instead of being served from the
            // local cache.
            minimumFetchIntervalInSeconds = 0
        }
        firebaseRemoteConfig.setConfigSettingsAsync(configSettings)

        binding.cardGoogleLogin.visibility = View.VISIBLE
        binding.txt.visibility = View.VISIBLE

        val oneTapClient: SignInClient = Identity.getSignInClient(this)

        // setFilterByAuthorizedAccounts(false) lists every Google account on the device, not just
        // accounts that already authorized this app, and the server client id read from resources
        // is what the ID token is issued for.
        val signInRequest = BeginSignInRequest.builder()
            .setGoogleIdTokenRequestOptions(
                BeginSignInRequest.GoogleIdTokenRequestOptions.builder()
                    .setSupported(true)
                    .setServerClientId(getString(R.string.default_web_client_id))
                    .setFilterByAuthorizedAccounts(false)
                    .build()
            )
            .build()



        // Opening registration finishes this activity, so it leaves the back stack.
        binding.llRegister.setOnClickListener {
            startActivity(Intent(this, RegisterActivity::class.java))
            this.finish()
        }
        binding.cardGoogleLogin.setOnClickListener {
            // On success the pending intent's sender shows the account chooser, and its outcome
            // arrives in onActivityResult under RC_SIGN_IN; a failure here is only logged, so the
            // user sees no message.
            oneTapClient.beginSignIn(signInRequest)
                .addOnSuccessListener { result ->
                    startIntentSenderForResult(
                        result.pendingIntent.intentSender,
                        RC_SIGN_IN,
                        null,
                        0,
                        0,
                        0,
                        null
                    )
                }
                .addOnFailureListener { e ->
                    Log.e("SIGN_IN", "Error: ${e.message}")
                }


        }
        binding.cardLogin.setOnClickListener {
            // The && short-circuits, so connectivity is checked only after validate passes;
            // validate shows its own toast when it fails.
            if (validate() && Utils.checkForInternet(this@LoginActivity1)) {
                // The messaging token is fetched on every tap, and login is reached only when that
                // fetch succeeds.
                FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                    if (!task.isSuccessful) {
                        Utils.showToast(
                            this,
                            "Fetching FCM registration token failed"
                        )
                        return@addOnCompleteListener
                    }

                    // A new ApiViewModel is created on each tap, and its result is observed with
                    // this activity as lifecycle owner, so delivery stops once the activity is
                    // destroyed.
                    ApiViewModel().login(
                        this@LoginActivity1,
                        binding.edtEmail.text.toString(),
                        binding.edtPassword.text.toString(),
                        task.result
                    ).observe(
                        this@LoginActivity1
                    ) {
                        // A false result leaves the user on this screen with no navigation.
                        if (it) {
                            startActivity(
                                Intent(
                                    this@LoginActivity1,
                                    MainActivity::class.java
                                )
                            )
                            this.finish()
                        }
                    }
                }
            }
        }
    }

    /**
     * Checks run in order and stop at the first failure, each with its own toast: empty email,
     * email rejected by Utils.isValidEmail, then empty password. For example, a blank email with a
     * blank password shows only the email toast.
     */
    private fun validate(): Boolean {
        if (binding.edtEmail.text.isNullOrEmpty()) {
            Toast.makeText(this, "Enter your email address", Toast.LENGTH_SHORT).show()
            return false
        } else if (!Utils.isValidEmail(binding.edtEmail.text.toString())) {
            Toast.makeText(this, "Enter valid email address", Toast.LENGTH_SHORT).show()
            return false
        } else if (binding.edtPassword.text.isNullOrEmpty()) {
            Toast.makeText(this, "Enter your password", Toast.LENGTH_SHORT).show()
            return false
        }

        return true
    }


    /**
     * Only RC_SIGN_IN is handled; getSignInCredentialFromIntent throws when the result carries no
     * credential, such as when the chooser is dismissed, and the catch logs that.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == RC_SIGN_IN) {
            try {
                val credential = Identity.getSignInClient(this).getSignInCredentialFromIntent(data)
                val idToken = credential.googleIdToken
                val userId: String = credential.id
                if (idToken == null) {
                    Log.e("SIGN_IN", "No ID token!")
                }
            } catch (e: Exception) {
                Log.e("SIGN_IN", "Sign-in failed: ${e.message}")
            }
        }
    }


    /**
     * Callers must run on API 34 or higher before calling this.
     */
    @RequiresApi(Build.VERSION_CODES.UPSIDE_DOWN_CAKE)

    suspend fun signIn(request: GetCredentialRequest, context: Context): Exception? {
        val credentialManager = CredentialManager.create(context)
        try {
            // Waits 250 ms before the credential request starts.
            delay(250)

            // getCredential suspends until the user picks a credential or the request fails.
            val result = credentialManager.getCredential(context, request)
            Log.i("===----- SignIN : ", result.toString())

            Toast.makeText(context, "Sign in successful!", Toast.LENGTH_SHORT).show()
            Log.i("===----- SignIN : ", "(☞ﾟヮﾟ)☞  Sign in Successful!  ☜(ﾟヮﾟ☜)")
        } catch (e: GetCredentialCancellationException) {
            Toast.makeText(context, ": Sign-in cancelled", Toast.LENGTH_SHORT).show()
            Log.e("===----- SignIN : ", "Sign in failed!: Sign-in was cancelled", e)
        } catch (e: NoCredentialException) {
            Toast.makeText(context, "Sign in failed!", Toast.LENGTH_SHORT).show()
            Log.e("===----- SignIN : ", "Sign in failed!: No credentials found", e)
            return e
        } catch (e: GoogleIdTokenParsingException) {
            Toast.makeText(context, "Sign in failed!", Toast.LENGTH_SHORT).show()
            Log.e(
                "===----- SignIN : ",
                "Sign in failed!: Issue with parsing received GoogleIdToken",
                e
            )
        } catch (e: GetCredentialCustomException) {
            Toast.makeText(context, "Sign in failed!", Toast.LENGTH_SHORT).show()
            Log.e("===----- SignIN : ", "Sign in failed!: Issue with custom credential request", e)
        } catch (e: GetCredentialException) {
            Toast.makeText(context, "Sign in failed!", Toast.LENGTH_SHORT).show()
            Log.e("===----- SignIN : ", "Sign in failed!: Failure getting credentials", e)

        }
        return null
    }
}
