/*
 * Runs the login screen, which offers email/password login and a Google sign-in that a Remote
 * Config flag can show or hide. Both login paths first fetch the Firebase Messaging token into
 * firebaseToken, then call ApiViewModel and observe its Boolean result, opening MainActivity and
 * finishing this screen only on true. The Google path is split in two: signInWithGoogle launches
 * the sign-in intent with request code 1001, and onActivityResult picks up the account and sends
 * its ID token with the stored firebaseToken and agent_code.
 */
package com.fennolor.photoclicking

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View

import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.credentials.CredentialManager
import androidx.credentials.GetCredentialRequest
import androidx.credentials.exceptions.GetCredentialCancellationException
import androidx.credentials.exceptions.GetCredentialCustomException
import androidx.credentials.exceptions.GetCredentialException
import androidx.credentials.exceptions.NoCredentialException

import com.fennolor.photoclicking.databinding.ActivityLoginBinding
import com.fennolor.photoclicking.utils.SharedPreferenceUtils
import com.fennolor.photoclicking.utils.Utils
import com.example.pumpapp.view_model.ApiViewModel
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.libraries.identity.googleid.GoogleIdTokenParsingException
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.remoteConfigSettings

import kotlinx.coroutines.delay

class LoginActivity : BaseActivity() {
    lateinit var binding: ActivityLoginBinding
    /**
     * Filled by either click handler's token callback just before its login step runs;
     * onActivityResult reads it later, after the token was stored and the sign-in intent was
     * launched.
     */
    var firebaseToken = ""
        /**
         * Read once in onCreate from preferences and kept empty if that read throws; it is only
         * sent with the Google login.
         */
        var agent_code = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityLoginBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)

        // With edge-to-edge enabled, the root view takes the system bar sizes as padding so
        // content is not drawn under the bars; returning insets passes them on unchanged.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        try {
            agent_code = SharedPreferenceUtils.getString(this,SharedPreferenceUtils.AGENT_CODE)
        }catch (ex:Exception){
            ex.printStackTrace()
        }
        // The XML defaults give a value for the flag before any fetch completes; the empty
        // settings block keeps the library's default fetch settings.
        val googleEnable = FirebaseRemoteConfig.getInstance()
        googleEnable.setDefaultsAsync(R.xml.remote_config_defaults)
        val configSettings = remoteConfigSettings { }



        googleEnable.setConfigSettingsAsync(configSettings)
        // The remote "googleEnable" flag decides whether Google login is offered
        googleEnable.fetchAndActivate()
            .addOnCompleteListener(this) { task ->
                if (task.isSuccessful) {
                    val googleEnableStatus = googleEnable.getString("googleEnable")
                    // Only the exact text "Y" shows the Google button and its label; any other
                    // value, or a failed fetch, hides both.
                    if (googleEnableStatus == "Y"){
                        binding.cardGoogleLogin.visibility = View.VISIBLE
                        binding.txt.visibility = View.VISIBLE
                    }else{
                        binding.cardGoogleLogin.visibility = View.GONE
                        binding.txt.visibility = View.GONE
                    }
                } else {
                    binding.cardGoogleLogin.visibility = View.GONE
                    binding.txt.visibility = View.GONE
                }
            }

        // Register finishes this activity, so leaving Register does not return here, while Forgot
        // Password keeps this screen on the back stack.
        binding.llRegister.setOnClickListener {
            startActivity(Intent(this,RegisterActivity::class.java))
            finish()
        }

        binding.llForgotPassword.setOnClickListener {
            startActivity(Intent(this,ForgotPasswordActivity::class.java))
        }
        binding.cardGoogleLogin.setOnClickListener {
            // Without a connection the click takes no further action in this handler.
            if (Utils.checkForInternet(this)) {
                FirebaseMessaging.getInstance().token.addOnCompleteListener(
                    OnCompleteListener { task ->
                        if (!task.isSuccessful) {
                            Utils.showToast(this,"No internet connection detected.\n" + "Please check your internet.")
                            return@OnCompleteListener
                        }
                        firebaseToken = task.result
                        // The token is stored before sign-in starts because the later result
                        // handler sends it to the server.
                        signInWithGoogle()
                    })
            }
        }

        // Order for email login: local validation, then the messaging token, then the connection
        // check; if any step fails the user stays on this screen.
        binding.cardLogin.setOnClickListener {
            if (validate()) {
                FirebaseMessaging.getInstance().token.addOnCompleteListener(
                    OnCompleteListener { task ->
                        if (!task.isSuccessful) {
                            Utils.showToast(this, "Cannot get Firebase token. Please retry.")
                            return@OnCompleteListener
                        }
                        firebaseToken = task.result

                        if (Utils.checkForInternet(this)) {
                            // A new ApiViewModel is made per click and observed with this activity
                            // as owner; a false result leaves the screen as it is, so any error
                            // message must come from login itself.
                            ApiViewModel().login(
                                this,
                                binding.edtEmail.text.toString(),
                                binding.edtPassword.text.toString(),
                                firebaseToken
                            ).observe(this) {
                                if (it) {
                                    startActivity(Intent(this, MainActivity::class.java))
                                    finish()
                                }
                            }
                        }


                    })
            }
        }
    }

    /**
     * Checks run in order and stop at the first failure, so only one toast shows; for example,
     * empty email and empty password gives only "Enter your email address".
     */
    private fun validate(): Boolean {
        var flag = false

        flag = if (binding.edtEmail.text.isNullOrEmpty()) {
            Utils.showToast(this,"Enter your email address")
            false
        } else if(!Utils.isValidEmail(binding.edtEmail.text.toString())){
            Utils.showToast(this, "Enter valid email address")
            false
        } else if (binding.edtPassword.text.isNullOrEmpty()){
            Utils.showToast(this, "Enter your password")
            false
        } else {
            true
        }

        return flag
    }

    companion object {
        private const val RC_SIGN_IN = 9001
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 1001 is the request code signInWithGoogle passes to startActivityForResult; other codes
        // are ignored here.
        if (requestCode == 1001) {
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            try {
                // getResult throws ApiException when sign-in fails or is cancelled, which the
                // catch below only logs, leaving the user on this screen.
                val account = task.getResult(ApiException::class.java)
                val idToken = account.idToken
                val email = account.email
                val name = account.displayName
                Log.d("GoogleLogin", "Email: $email, Name: $name")
                // The ID token is stored in preferences before the server call, so it is saved
                // whatever the server answers.
                SharedPreferenceUtils.saveString(this,SharedPreferenceUtils.GOOGLE_ID_TOKEN,idToken)
                ApiViewModel().googleLogin(this,firebaseToken,idToken.toString(),agent_code).observe(this){
                    if (it){
                        // The Google-login flag is written only when the server call reports
                        // success.
                        SharedPreferenceUtils.saveBoolean(this,SharedPreferenceUtils.LOGIN_WITH_GOOGLE,true)
                        startActivity(Intent(this, MainActivity::class.java))
                        finish()
                    }
                }

            } catch (e: ApiException) {
                Log.e("GoogleLogin", "Sign-in failed: ${e.statusCode} ${e.message}")
            }
        }
    }

    /**
     * Creates a CredentialManager, waits 250 ms, then asks for a credential matching the request.
     * It returns the exception only for NoCredentialException; success and every other caught
     * failure return null, so a caller can single out the no-credentials case. Each failure shows
     * a toast and logs its own message.
     */
    suspend fun signIn(
        request: GetCredentialRequest,
        context: Context,
    ): Exception? {
        val credentialManager = CredentialManager.create(context)
        val error = "Sign in failed!"

        delay(250)

        try {

            val result = credentialManager.getCredential(
                request = request,
                context = context,
            )
            Log.i("===----- SignIN : ", result.toString())
            Utils.showToast(this,"Sign in successful!")
            Log.i("===----- SignIN : ", "(\u261e\uff9f\u30ee\uff9f)\u261e  Sign in Successful!  \u261c(\uff9f\u30ee\uff9f\u261c)")
            return null
        } catch (e: GoogleIdTokenParsingException) {

            Utils.showToast(this,error)
            Log.e("===----- SignIN : ", "$error: Issue with parsing received GoogleIdToken", e)
            return null
        } catch (e: NoCredentialException) {

            Utils.showToast(this,error)
            Log.e("===----- SignIN : ", "$error: No credentials found", e)
            return e
        } catch (e: GetCredentialCustomException) {

            Utils.showToast(this,error)
            Log.e("===----- SignIN : ", "$error: Issue with custom credential request", e)
            return null
        } catch (e: GetCredentialCancellationException) {

            // Cancellation gets its own toast text, unlike the other failures, which show the
            // shared error text.
            Utils.showToast(this,": Sign-in cancelled")
            Log.e("===----- SignIN : ", "$error: Sign-in was cancelled", e)
            return null
        } catch (e: GetCredentialException) {
            // Any other credential failure; it comes after its subclasses above so that they
            // keep their own handling.
            Utils.showToast(this,error)
            Log.e("===----- SignIN : ", "$error: Failure getting credentials", e)
            return null
        }
    }

    private fun signInWithGoogle() {
        // Asks for an ID token issued for the web client ID held in resources, plus the user's
        // email; the ID token is what onActivityResult sends to the server.
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(getString(R.string.default_web_client_id))
            .requestEmail()
            .build()

        val googleSignInClient: GoogleSignInClient = GoogleSignIn.getClient(this, gso)
        val signInIntent = googleSignInClient.signInIntent
        // The request code must match the check in onActivityResult, or the result will be
        // ignored.
        startActivityForResult(signInIntent, 1001)
    }

}
