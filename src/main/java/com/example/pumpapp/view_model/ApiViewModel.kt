/*
 * Wraps the app's server calls (sign-in, account, catalogue lookups, photo generation, payments,
 * packages and agent features) behind methods that each return a fresh LiveData. Each method
 * builds an ApiService from RetrofitHelper and usually reads the stored API key from
 * SharedPreferenceUtils. It then enqueues the call and returns the LiveData at once; the callback
 * later clears the progress indicator or dialog, parses the body with org.json, maps "response"
 * entries to models with Gson and sets a value. Successful sign-ins, generations and agent calls
 * write session data back to preferences, and key-reading methods depend on it, so a sign-in must
 * succeed first or their `!!` throws. Failures become false, an empty list, an empty string or
 * null, while the generation paths can post nothing at all.
 */
package com.example.pumpapp.view_model

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.provider.Settings
import android.util.Log
import android.view.Gravity
import android.view.Window
import android.view.WindowManager
import android.widget.TextView

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.fennolor.photoclicking.Home4KActivity
import com.fennolor.photoclicking.HomeEditorialActivity
import com.fennolor.photoclicking.PersonalisedActivity
import com.fennolor.photoclicking.R
import com.fennolor.photoclicking.model.Agent
import com.fennolor.photoclicking.model.Category
import com.fennolor.photoclicking.model.Condition
import com.fennolor.photoclicking.model.History
import com.fennolor.photoclicking.model.Package
import com.fennolor.photoclicking.model.Question
import com.fennolor.photoclicking.model.RefImage
import com.fennolor.photoclicking.model.ShareModel
import com.fennolor.photoclicking.model.Social
import com.fennolor.photoclicking.model.Statement
import com.fennolor.photoclicking.model.Style
import com.fennolor.photoclicking.model.UserModel
import com.fennolor.photoclicking.utils.SharedPreferenceUtils
import com.fennolor.photoclicking.utils.Utils
import com.example.pumpapp.webService.ApiService
import com.example.pumpapp.webService.RetrofitHelper
import com.google.gson.Gson
import com.google.gson.JsonObject

import java.io.File
import java.io.IOException
import java.util.ArrayList

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * A plain class with no androidx ViewModel superclass, so nothing survives configuration changes.
 * Each call creates and returns its own LiveData for the caller to observe. The only state kept
 * between calls is the dialog field and the companion balance.
 */
class ApiViewModel {
    /**
     * Set by showDialog and dismissed from the generation callbacks. Reading it before any
     * showDialog call throws UninitializedPropertyAccessException. Only one dialog is held, so a
     * second generation started before the first returns replaces it. Whichever callback arrives
     * first then dismisses the newer dialog.
     */
    lateinit var dialog: Dialog

    /**
     * Signs in with email and password. On success it stores apikey, name, email and image from
     * the reply's "response" object and posts true. A server refusal shows the "error" text and
     * posts false, and transport or parse failures post false with no message.
     */
    fun login(
        activity: Activity,
        email: String,
        password: String,
        token: String
    ): LiveData<Boolean> {
        // A new LiveData per call. Retrofit on Android delivers callbacks on the main thread by
        // default, which is what lets the callbacks use `.value` (setValue) rather than postValue.
        // LiveData replays the latest value to an observer that attaches later.
        val loginLiveData = MutableLiveData<Boolean>()
        // The progress indicator shown here is hidden as the first step of both onResponse and
        // onFailure, so every call that completes clears it.
        Utils.ShowProgress(activity)
        val retrofit = RetrofitHelper()
        val retrofitClient = retrofit.getClient()
        // A null client from getClient() makes `!!` throw a NullPointerException here,
        // synchronously in the caller, before any request is built.
        val apiInterface = retrofitClient!!.create(ApiService::class.java)
        // Settings.Secure.ANDROID_ID is sent as the device identifier, while the `token` parameter
        // travels as a separate field.
        val device_token =
            Settings.Secure.getString(activity.contentResolver, Settings.Secure.ANDROID_ID)
        // Arguments are positional, so their order must match the ApiService.login declaration.
        // The literal "A" is passed through as given.
        val call = apiInterface.login(email, password, device_token, token, "A")
        // enqueue runs the request asynchronously and returns immediately. Exactly one of
        // onResponse or onFailure runs later for this call.
        call.enqueue(object : Callback<JsonObject> {
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                Utils.HideProgress()
                try {
                    // For a non-2xx reply Retrofit leaves body() null, so the template yields the
                    // text "null" and the JSONObject constructor throws; the catch turns that into
                    // false. For a parsed reply, Gson's JsonObject.toString gives JSON text that
                    // org.json reads back.
                    val jsonObject = JSONObject("${response.body()}")
                    // getInt throws when "success" is absent or not numeric, which also lands in
                    // the catch. Any numeric value other than 1 is treated as a refusal.
                    if (jsonObject.getInt("success") == 1) {
                        val jsonObjectResponse = jsonObject.getJSONObject("response")
                        // optString falls back to an empty string, so a reply lacking a field
                        // stores "" instead of failing. The stored API key is what every later
                        // authenticated method reads with `!!`.
                        SharedPreferenceUtils.saveString(
                            activity,
                            SharedPreferenceUtils.APIKEY,
                            jsonObjectResponse.optString("apikey", "")
                        )
                        SharedPreferenceUtils.saveString(
                            activity,
                            SharedPreferenceUtils.NAME,
                            jsonObjectResponse.optString("name", "")
                        )
                        SharedPreferenceUtils.saveString(
                            activity,
                            SharedPreferenceUtils.EMAIL,
                            jsonObjectResponse.optString("email", "")
                        )

                        SharedPreferenceUtils.saveString(
                            activity,
                            SharedPreferenceUtils.IMAGE,
                            jsonObjectResponse.optString("image", "")
                        )
                        // true is posted only after all four preferences are written, so an
                        // observer reacting to it can read them straight away.
                        loginLiveData.value = true
                    } else {
                        loginLiveData.value = false
                        // If the refusal has no "error" key, getString throws and the catch sets
                        // false a second time. setValue dispatches on every call, so observers can
                        // receive false twice.
                        Utils.showToast(activity, jsonObject.getString("error"))
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    // The exception is only printed. The caller sees false and no toast is shown.
                    loginLiveData.value = false
                }
            }

            // Network errors, timeouts and cancellation arrive here instead of onResponse, and are
            // also mapped to false without a message.
            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                Utils.HideProgress()
                loginLiveData.value = false
            }

        })
        // Returned before the request completes, so its value is unset until one of the callbacks
        // runs.
        return loginLiveData
    }

    /**
     * Requests a password reset. ForgotPasswordCallback posts the outcome and shows the server's
     * reply as a toast.
     */
    fun forgotPassword(
        activity: Activity,
        email: String
    ): LiveData<Boolean> {
        val passwordLiveData = MutableLiveData<Boolean>()
        Utils.ShowProgress(activity)
        val retrofit = RetrofitHelper()
        val retrofitClient = retrofit.getClient()
        val apiInterface = retrofitClient!!.create(ApiService::class.java)
        // No stored API key is read, so this works before any sign-in. The reply is handled
        // entirely by ForgotPasswordCallback.
        val call = apiInterface.forgotPassword(email)
        call.enqueue(ForgotPasswordCallback(passwordLiveData, activity))
        return passwordLiveData
    }

    /**
     * Signs in with a Google ID token. The reply is handled exactly as in login and stores the
     * same four preferences, so the two success paths are duplicated code that must change
     * together.
     */
    fun googleLogin(
        activity: Activity,
        token: String,
        id_token: String,
        agent_code: String
    ): LiveData<Boolean> {
        val loginLiveData = MutableLiveData<Boolean>()
        Utils.ShowProgress(activity)
        Log.d("=====------", "Google Login : token $token")
        Log.d("=====------", "Google Login : agent_code $agent_code")
        val retrofit = RetrofitHelper()
        val retrofitClient = retrofit.getClient()
        val apiInterface = retrofitClient!!.create(ApiService::class.java)
        val device_token =
            Settings.Secure.getString(activity.contentResolver, Settings.Secure.ANDROID_ID)
        // The argument order differs from login: the ID token comes first, then `token`, the
        // device identifier, the "A" literal and the agent code. It must match
        // ApiService.googleLogin.
        val call =
            apiInterface.googleLogin(id_token, token, device_token, "A", agent_code)
        call.enqueue(object : Callback<JsonObject> {
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                Utils.HideProgress()
                try {
                    val jsonObject = JSONObject("${response.body()}")
                    // As in login, a null body, missing keys or a success value other than 1 all
                    // end in false.
                    if (jsonObject.getInt("success") == 1) {
                        val jsonObjectResponse = jsonObject.getJSONObject("response")
                        SharedPreferenceUtils.saveString(
                            activity,
                            SharedPreferenceUtils.APIKEY,
                            jsonObjectResponse.optString("apikey", "")
                        )
                        SharedPreferenceUtils.saveString(
                            activity,
                            SharedPreferenceUtils.NAME,
                            jsonObjectResponse.optString("name", "")
                        )
                        SharedPreferenceUtils.saveString(
                            activity,
                            SharedPreferenceUtils.EMAIL,
                            jsonObjectResponse.optString("email", "")
                        )
                        SharedPreferenceUtils.saveString(
                            activity,
                            SharedPreferenceUtils.IMAGE,
                            jsonObjectResponse.optString("image", "")
                        )
                        loginLiveData.value = true
                    } else {
                        loginLiveData.value = false
                        Utils.showToast(activity, jsonObject.getString("error"))
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    loginLiveData.value = false
                }
            }

            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                Utils.HideProgress()
                loginLiveData.value = false
            }

        })
        return loginLiveData
    }

    /**
     * Creates an account. On success it shows the server's message and posts true, but it stores
     * nothing, so no API key exists until a sign-in succeeds.
     */
    fun register(
        activity: Activity,
        name: String,
        email: String,
        mobileNo: String,
        password: String,
        agent_code: String
    ): LiveData<Boolean> {
        val registerLiveData = MutableLiveData<Boolean>()
        Utils.ShowProgress(activity)
        val retrofit = RetrofitHelper()
        val retrofitClient = retrofit.getClient()
        val apiInterface = retrofitClient!!.create(ApiService::class.java)
        val device_token =
            Settings.Secure.getString(activity.contentResolver, Settings.Secure.ANDROID_ID)
        // Sends the same device identifier and "A" literal as the sign-in calls, alongside the
        // form values in the order ApiService.register declares.
        val call =
            apiInterface.register(name, email, mobileNo, password, device_token, "A", agent_code)
        call.enqueue(object : Callback<JsonObject> {
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                Utils.HideProgress()
                try {
                    val jsonObject = JSONObject("${response.body()}")
                    if (jsonObject.getInt("success") == 1) {
                        // The `?.` calls never short-circuit, because jsonObject is non-null and
                        // getString never returns null. If a success reply lacks "message",
                        // getString throws and the catch posts false even though the server
                        // reported success.
                        jsonObject?.getString("message")?.let {
                            Utils.showToast(
                                activity, it
                            )
                        }
                        registerLiveData.value = true
                    } else {
                        registerLiveData.value = false
                        Utils.showToast(activity, jsonObject.getString("error"))
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    registerLiveData.value = false
                }
            }

            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                Utils.HideProgress()
                registerLiveData.value = false
            }

        })
        return registerLiveData
    }

    //************ Delete Account ****************//
    fun deleteAccount(
        activity: Activity
    ): LiveData<Boolean> {
        val deleteLiveData = MutableLiveData<Boolean>()
        Utils.ShowProgress(activity)
        val retrofit = RetrofitHelper()
        val retrofitClient = retrofit.getClient()
        val apiInterface = retrofitClient!!.create(ApiService::class.java)
        // If no API key was ever saved, `!!` throws a NullPointerException synchronously in the
        // caller. The same rule holds for every method that reads the key this way.
        val apiKey = SharedPreferenceUtils.getString(activity, SharedPreferenceUtils.APIKEY)!!
        val call =
            apiInterface.deleteAccount(apiKey)
        call.enqueue(object : Callback<JsonObject> {
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                Utils.HideProgress()
                try {
                    val jsonObject = JSONObject("${response.body()}")
                    if (jsonObject.getInt("success") == 1) {
                        // Only the server's verdict is reported. Local preferences, including the
                        // stored API key, are left as they are after a successful deletion.
                        jsonObject?.getString("message")?.let {
                            Utils.showToast(
                                activity, it
                            )
                        }
                        deleteLiveData.value = true
                    } else {
                        deleteLiveData.value = false
                        Utils.showToast(activity, jsonObject.getString("error"))
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    deleteLiveData.value = false
                }
            }

            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                Utils.HideProgress()
                deleteLiveData.value = false
            }

        })
        return deleteLiveData
    }

    //************ Delete Reference Image ****************//
    fun deleteRef(
        activity: Activity,
        imageId: String
    ): LiveData<Boolean> {
        val deleteLiveData = MutableLiveData<Boolean>()
        Utils.ShowProgress(activity)
        val retrofit = RetrofitHelper()
        val retrofitClient = retrofit.getClient()
        val apiInterface = retrofitClient!!.create(ApiService::class.java)
        val apiKey = SharedPreferenceUtils.getString(activity, SharedPreferenceUtils.APIKEY)!!
        val call =
            apiInterface.deleteRef(apiKey, imageId)
        call.enqueue(object : Callback<JsonObject> {
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                Utils.HideProgress()
                try {
                    val jsonObject = JSONObject("${response.body()}")
                    if (jsonObject.getInt("success") == 1) {
                        jsonObject?.getString("message")?.let {
                            Utils.showToast(
                                activity, it
                            )
                        }
                        deleteLiveData.value = true
                    } else {
                        deleteLiveData.value = false
                        Utils.showToast(activity, jsonObject.getString("error"))
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    deleteLiveData.value = false
                }
            }

            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                Utils.HideProgress()
                deleteLiveData.value = false
            }

        })
        return deleteLiveData
    }

    //************ Get History ****************//
    fun getHistory(
        activity: Activity
    ): LiveData<ArrayList<History>> {
        val historyLiveData = MutableLiveData<ArrayList<History>>()
        Utils.ShowProgress(activity)
        val retrofit = RetrofitHelper()
        val retrofitClient = retrofit.getClient()
        val apiInterface = retrofitClient!!.create(ApiService::class.java)
        val apiKey = SharedPreferenceUtils.getString(activity, SharedPreferenceUtils.APIKEY)!!
        val call =
            apiInterface.getHistory(apiKey)
        // Parsing and posting are done by GetHistoryCallback, which receives the LiveData and the
        // activity. This method only builds and enqueues the request.
        call.enqueue(GetHistoryCallback(historyLiveData, activity))
        return historyLiveData
    }

    //************ Get Question ****************//
    fun getQuestion(
        activity: Activity,
        id: String,
        isShowProgres: Boolean
    ): LiveData<ArrayList<Question>> {
        val questionLiveData = MutableLiveData<ArrayList<Question>>()
        // isShowProgres gates the progress indicator here and is also passed to
        // GetQuestionCallback, so the callback gets the same setting.
        if (isShowProgres)
            Utils.ShowProgress(activity)
        val retrofit = RetrofitHelper()
        val retrofitClient = retrofit.getClient()
        val apiInterface = retrofitClient!!.create(ApiService::class.java)
        val apiKey = SharedPreferenceUtils.getString(activity, SharedPreferenceUtils.APIKEY)!!
        // apikey is passed by name and id by position. Kotlin accepts this mix because the named
        // argument sits in its declared position.
        val call =
            apiInterface.getQuestion(apikey = apiKey,id)
        call.enqueue(GetQuestionCallback(isShowProgres, questionLiveData, activity))
        return questionLiveData
    }

    //************ Get Category ****************//
    fun getCategory(
        activity: Activity
    ): LiveData<ArrayList<Category>> {
        val categoryLiveData = MutableLiveData<ArrayList<Category>>()
        Utils.ShowProgress(activity)
        // One list is filled by the callback and posted in every branch. Observers therefore get
        // an empty list on a refusal or network failure. If a Gson parse fails partway, they get
        // only the items added before it; for example, a bad third element leaves two.
        var arrayListCategory = arrayListOf<Category>()
        val retrofit = RetrofitHelper()
        val retrofitClient = retrofit.getClient()
        val apiInterface = retrofitClient!!.create(ApiService::class.java)
        val apiKey = SharedPreferenceUtils.getString(activity, SharedPreferenceUtils.APIKEY)!!
        val call =
            apiInterface.getCategory(apiKey)
        call.enqueue(object : Callback<JsonObject> {
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                Utils.HideProgress()

                try {
                    // Only a successful reply replaces the cached file, so an error reply, or the
                    // text "null", leaves the last good categories for offline use. An IO
                    // exception while saving posts the empty list from the catch.
                    val jsonObject = JSONObject("${response.body()}")
                    if (jsonObject.getInt("success") == 1) {
                        // The raw body is written before the array is parsed. A reply with success
                        // 1 but a malformed "response" still replaces the cached file, and
                        // readApiResponse later meets the same parse error.
                        saveApiResponse(activity, "${response.body()}")
                        val jsonArray = jsonObject.getJSONArray("response")
                        // Each element is turned back into text and parsed by a new Gson instance.
                        // A three-element array yields three Category objects in server order.
                        for (i in 0 until jsonArray.length()) {
                            arrayListCategory.add(
                                Gson().fromJson(
                                    jsonArray.getJSONObject(i).toString(),
                                    Category::class.java
                                )
                            )
                        }
                        categoryLiveData.value = arrayListCategory
                    } else {
                        categoryLiveData.value = arrayListCategory
                        // The refusal branch posts the still-empty list before the toast, so
                        // observers always get a value even when "error" is missing.
                        Utils.showToast(activity, jsonObject.getString("error"))
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    categoryLiveData.value = arrayListCategory
                }
            }

            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                Utils.HideProgress()
                categoryLiveData.value = arrayListCategory
            }

        })
        return categoryLiveData
    }

    //************ Get All Style ****************//
    fun getStyle(
        activity: Activity,
        id: String
    ): LiveData<ArrayList<Style>> {
        val styleLiveData = MutableLiveData<ArrayList<Style>>()
        Utils.ShowProgress(activity)
        val arrayListStyle = arrayListOf<Style>()
        val retrofit = RetrofitHelper()
        val retrofitClient = retrofit.getClient()
        val apiInterface = retrofitClient!!.create(ApiService::class.java)
        val apiKey = SharedPreferenceUtils.getString(activity, SharedPreferenceUtils.APIKEY)!!
        // Follows getCategory's list pattern without caching. The id goes first and the API key
        // second, the reverse of getQuestion's order.
        val call =
            apiInterface.getStyle(id, apiKey)
        call.enqueue(object : Callback<JsonObject> {
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                Utils.HideProgress()
                try {
                    val jsonObject = JSONObject("${response.body()}")
                    if (jsonObject.getInt("success") == 1) {
                        val jsonArray = jsonObject.getJSONArray("response")
                        for (i in 0 until jsonArray.length()) {
                            arrayListStyle.add(
                                Gson().fromJson(
                                    jsonArray.getJSONObject(i).toString(),
                                    Style::class.java
                                )
                            )
                        }
                        styleLiveData.value = arrayListStyle
                    } else {
                        styleLiveData.value = arrayListStyle
                        Utils.showToast(activity, jsonObject.getString("error"))
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    styleLiveData.value = arrayListStyle
                }
            }

            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                Utils.HideProgress()
                styleLiveData.value = arrayListStyle
            }

        })
        return styleLiveData
    }

    //************ Get All Conditions ****************//
    fun getConditions(
        activity: Activity,
        id: String
    ): LiveData<ArrayList<Condition>> {
        val conditionsLiveData = MutableLiveData<ArrayList<Condition>>()
        Utils.ShowProgress(activity)
        val arrayListConditions = arrayListOf<Condition>()
        val retrofit = RetrofitHelper()
        val retrofitClient = retrofit.getClient()
        val apiInterface = retrofitClient!!.create(ApiService::class.java)
        val apiKey = SharedPreferenceUtils.getString(activity, SharedPreferenceUtils.APIKEY)!!
        // Same flow as getStyle, except that the request carries only the API key.
        val call =
            apiInterface.getConditions(apiKey)
        call.enqueue(object : Callback<JsonObject> {
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                Utils.HideProgress()
                try {
                    val jsonObject = JSONObject("${response.body()}")
                    if (jsonObject.getInt("success") == 1) {
                        val jsonArray = jsonObject.getJSONArray("response")
                        for (i in 0 until jsonArray.length()) {
                            arrayListConditions.add(
                                Gson().fromJson(
                                    jsonArray.getJSONObject(i).toString(),
                                    Condition::class.java
                                )
                            )
                        }
                        conditionsLiveData.value = arrayListConditions
                    } else {
                        conditionsLiveData.value = arrayListConditions
                        Utils.showToast(activity, jsonObject.getString("error"))
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    conditionsLiveData.value = arrayListConditions
                }
            }

            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                Utils.HideProgress()
                conditionsLiveData.value = arrayListConditions
            }

        })
        return conditionsLiveData
    }

    //************ Get All Editorial ****************//
    fun getEditorialStyle(
        activity: Activity,
        id: String
    ): LiveData<ArrayList<Style>> {
        val styleLiveData = MutableLiveData<ArrayList<Style>>()
        Utils.ShowProgress(activity)
        val arrayListStyle = arrayListOf<Style>()
        val retrofit = RetrofitHelper()
        val retrofitClient = retrofit.getClient()
        val apiInterface = retrofitClient!!.create(ApiService::class.java)
        val apiKey = SharedPreferenceUtils.getString(activity, SharedPreferenceUtils.APIKEY)!!
        // Identical to getStyle except for the ApiService endpoint; both post lists of Style.
        val call =
            apiInterface.getEditorialStyle(id, apiKey)
        call.enqueue(object : Callback<JsonObject> {
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                Utils.HideProgress()
                try {
                    val jsonObject = JSONObject("${response.body()}")
                    if (jsonObject.getInt("success") == 1) {
                        val jsonArray = jsonObject.getJSONArray("response")
                        for (i in 0 until jsonArray.length()) {
                            arrayListStyle.add(
                                Gson().fromJson(
                                    jsonArray.getJSONObject(i).toString(),
                                    Style::class.java
                                )
                            )
                        }
                        styleLiveData.value = arrayListStyle
                    } else {
                        styleLiveData.value = arrayListStyle
                        Utils.showToast(activity, jsonObject.getString("error"))
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    styleLiveData.value = arrayListStyle
                }
            }

            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                Utils.HideProgress()
                styleLiveData.value = arrayListStyle
            }

        })
        return styleLiveData
    }

    // Function to create RequestBody from String and MediaType
    fun createPartFromString(value: String): RequestBody {
        // Wraps a string as a text/plain body for a multipart field. "text/plain" parses as a
        // media type, so toMediaTypeOrNull returns a non-null type here.
        return value.toRequestBody("text/plain".toMediaTypeOrNull())
    }

    // Function to prepare file part for image upload
    fun prepareFilePart(name: String, file: File): MultipartBody.Part {
        val requestFile = file.asRequestBody("image/*".toMediaTypeOrNull())
        // The form field is `name` and the uploaded filename is the file's own name. For example,
        // "image" with /x/shot.jpg sends field "image" with filename "shot.jpg".
        return MultipartBody.Part.createFormData(name, file.name, requestFile)
    }

    //************ Generate Photoshoot ****************//
    fun generatePhotoShoot(
        activity: Activity,
        id: String,
        img: String
    ): LiveData<ShareModel?> {
        // Uses the plain progress indicator, not the generation dialog. The reply is handled by
        // GeneratePhotoShootCallback, which is given the activity and the LiveData.
        Utils.ShowProgress(activity)
        val photoShootLiveData = MutableLiveData<ShareModel?>()
        val retrofit = RetrofitHelper()
        val retrofitClient = retrofit.getClient()
        val apiKey = SharedPreferenceUtils.getString(activity, SharedPreferenceUtils.APIKEY)!!

        val file = File(img)
        val imagePart = prepareFilePart("image", file)
        val idPart = createPartFromString(id)
        // Utils.jsonArray and Home4KActivity.resolution are read at call time, so callers must set
        // them first. The array is sent as its toString() text.
        val jsonModifiedString = Utils.jsonArray.toString()
        val jsonModifiedPart = createPartFromString(jsonModifiedString)
        val apiKeyPart = createPartFromString(apiKey)
        val resolutionPart = createPartFromString(Home4KActivity.resolution)

        val apiInterface = retrofitClient!!.create(ApiService::class.java)
        // The parts are positional and must match the order of ApiService.generatePhotoShoot:
        // image, id, API key, modifications, resolution.
        val call = apiInterface.generatePhotoShoot(
            imagePart,
            idPart,
            apiKeyPart,
            jsonModifiedPart,
            resolutionPart
        )
        call.enqueue(GeneratePhotoShootCallback(activity, photoShootLiveData))
        return photoShootLiveData
    }

    /**
     * Builds and shows the generation dialog and stores it in `dialog` for the callbacks to
     * dismiss. With is4k true the layout's title and message are replaced with 4K text; with false
     * the layout's own text is kept.
     */
    private fun showDialog(activity: Activity, is4k: Boolean) {
        dialog = Dialog(activity)
        //Setting the background of the Dialog to be transparent
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        //Remove the Dialog title
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // setContentView follows requestWindowFeature because window features must be requested
        // before content is added. The reverse order throws an AndroidRuntimeException.
        dialog.setContentView(R.layout.dialog_4k_image_generation)
        //Prevent closing the Dialog by clicking outside its borders
        dialog.setCancelable(false)

        // The lookups run after setContentView; before it, the views would not exist in the dialog
        // and findViewById would return null.
        val title = dialog.findViewById<TextView>(R.id.txtTitle)
        val msg = dialog.findViewById<TextView>(R.id.txtMsg)
        if (is4k){
            title.text = "Rendering 4K Photoshoot..."
            msg.text =
                "Your 4K photo is being rendered with maximum clarity." +
                        "\n\n" +
                        "This step may take about 120 seconds, depending on photo resolution and connection speed." +
                        "\n\n" +
                        "Please keep the app open until the process completes."
        }

        // setLayout is applied after the content is set, so the window spans the screen width,
        // wraps its height and sits centred.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        dialog.window?.setGravity(Gravity.CENTER)

        // With setCancelable(false), neither an outside tap nor the back button closes this
        // dialog, so only the generation callbacks dismiss it.
        dialog.show()
    }

    //************ Generate 4k Photoshoot ****************//
    fun generate4KPhotoShoot(
        activity: Activity,
        id: String,
        img: String
    ): LiveData<ShareModel> {
        // The dialog takes the place of the progress indicator, so the callbacks dismiss `dialog`
        // instead of calling HideProgress.
        showDialog(activity, true)
        val photoShootLiveData = MutableLiveData<ShareModel>()
        val retrofit = RetrofitHelper()
        val retrofitClient = retrofit.getClient()
        val apiKey = SharedPreferenceUtils.getString(activity, SharedPreferenceUtils.APIKEY)!!

        val file = File(img)
        val imagePart = prepareFilePart("image", file)
        val resolutionPart = createPartFromString(Home4KActivity.resolution)
        val idPart = createPartFromString(id)
        // The inputs and static fields are the same as in generatePhotoShoot, but they go to
        // generate4KPhoto and the reply is handled inline.
        val jsonModifiedString = Utils.jsonArray.toString()
        val jsonModifiedPart = createPartFromString(jsonModifiedString)
        val apiKeyPart = createPartFromString(apiKey)

        val apiInterface = retrofitClient!!.create(ApiService::class.java)
        val call = apiInterface.generate4KPhoto(
            imagePart,
            idPart,
            apiKeyPart,
            jsonModifiedPart,
            resolutionPart
        )
        call.enqueue(object : Callback<JsonObject> {
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                try {
                    // dismiss() is wrapped because it throws IllegalArgumentException when the
                    // activity's window is already gone, such as after the user leaves during the
                    // wait. It runs first so the dialog closes even if parsing fails.
                    if (dialog != null && dialog.isShowing) dialog.dismiss()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                try {
                    val responseBody = response.body()?.toString()

                    // A null body, which covers any non-2xx reply, shows a toast and returns
                    // without setting a value, so observers of this LiveData receive nothing for
                    // that request.
                    if (responseBody.isNullOrEmpty() || responseBody == "null") {
                        Utils.showToast(activity, "Something went wrong")
                        return
                    }
                    // body() is read again instead of reusing responseBody; both give the same
                    // text.
                    val jsonObject = JSONObject("${response.body()}")
                    if (jsonObject.getInt("success") == 1) {
                        // Credit is saved before the image fields are read. A reply with "credit"
                        // but no "share_url" updates the stored credit, then throws into the catch
                        // and posts nothing.
                        SharedPreferenceUtils.saveString(
                            activity,
                            SharedPreferenceUtils.CREDIT,
                            jsonObject.getJSONObject("response").getString("credit")
                        )


                        // ShareModel carries the generated image in `image` and the share link in
                        // `text`.
                        val shareModel = ShareModel()
                        shareModel.image =
                            jsonObject.getJSONObject("response").getString("image")
                        shareModel.text =
                            jsonObject.getJSONObject("response").getString("share_url")
                        photoShootLiveData.value = shareModel
                    } else {
                        // null is set even though the declared type is ShareModel, so observers
                        // must handle null.
                        photoShootLiveData.value = null
                        Utils.showToast(activity, jsonObject.getString("error"))
                    }
                } catch (e: Exception) {
                    // Parse errors are only logged. No value is posted and no toast is shown, so
                    // observers are left waiting.
                    e.printStackTrace()
                    Log.e("===== JSON_ERROR", "Invalid JSON format")
                    Log.e("===== JSON_ERROR", "${e.message}")
                }
            }

            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                try {
                    if (dialog != null && dialog.isShowing) dialog.dismiss()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Unlike the null-body case in onResponse, a transport failure does post a value,
                // null, without a toast.
                photoShootLiveData.value = null
            }

        })
        return photoShootLiveData
    }

    //************ Generate isEditorial Photoshoot ****************//
    fun generateisEditorialPhotoShoot(
        activity: Activity,
        id: String, img: String
    ): LiveData<ShareModel> {
        // Passing true gives the editorial run the same 4K dialog wording.
        showDialog(activity, true)
        val photoShootLiveData = MutableLiveData<ShareModel>()
        val retrofit = RetrofitHelper()
        val retrofitClient = retrofit.getClient()
        val apiKey = SharedPreferenceUtils.getString(activity, SharedPreferenceUtils.APIKEY)!!

        val file = File(img)
        val imagePart = prepareFilePart("image", file)
        // The resolution comes from HomeEditorialActivity, not Home4KActivity, and must be set
        // before this call.
        val resolutionPart = createPartFromString(HomeEditorialActivity.resolution)
        val idPart = createPartFromString(id)
        // The modifications part is sent as an empty text body. Utils.jsonArray appears only in
        // the log line below.
        val jsonModifiedString = ""
        val jsonModifiedPart = createPartFromString(jsonModifiedString)
        val apiKeyPart = createPartFromString(apiKey)


        Log.d("====---- : ", id)
        Log.d("====---- : ", Utils.jsonArray.toString())
        Log.d("====---- : ", HomeEditorialActivity.resolution)

        val apiInterface = retrofitClient!!.create(ApiService::class.java)
        val call = apiInterface.generateEditorialPhoto(
            imagePart,
            idPart,
            apiKeyPart,
            jsonModifiedPart,
            resolutionPart
        )
        call.enqueue(object : Callback<JsonObject> {
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                Log.d("====---- : ", "${response.body()}")
                try {
                    if (dialog != null && dialog.isShowing) dialog.dismiss()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                try {
                    val responseBody = response.body()?.toString()

                    // Same rule as generate4KPhotoShoot: a null body gives a toast and no posted
                    // value.
                    if (responseBody.isNullOrEmpty() || responseBody == "null") {
                        Utils.showToast(activity, "Something went wrong")
                        return
                    }
                    val jsonObject = JSONObject("${response.body()}")
                    if (jsonObject.getInt("success") == 1) {
                        // As in the 4K path, credit is stored before "image" and "share_url" are
                        // read, so a partial reply can update credit yet post nothing.
                        SharedPreferenceUtils.saveString(
                            activity,
                            SharedPreferenceUtils.CREDIT,
                            jsonObject.getJSONObject("response").getString("credit")
                        )

                        val shareModel = ShareModel()
                        shareModel.image =
                            jsonObject.getJSONObject("response").getString("image")
                        shareModel.text =
                            jsonObject.getJSONObject("response").getString("share_url")
                        photoShootLiveData.value = shareModel
                    } else {
                        photoShootLiveData.value = null
                        Utils.showToast(activity, jsonObject.getString("error"))
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    Log.e("===== JSON_ERROR", "Invalid JSON format")
                    Log.e("===== JSON_ERROR", "${e.message}")
                }
            }

            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                Log.d("====---- : ", "${t.message}")
                try {
                    if (dialog != null && dialog.isShowing) dialog.dismiss()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // A transport failure posts null after the dialog is dismissed.
                photoShootLiveData.value = null
            }

        })
        return photoShootLiveData
    }

    //************ Generate isPersonal Photoshoot ****************//
    fun generateisPersonalPhotoShoot(
        activity: Activity,
        id: String, imgRef: String, img: String
    ): LiveData<ShareModel> {
        // Passing false keeps the layout's default dialog text instead of the 4K wording.
        showDialog(activity, false)
        val photoShootLiveData = MutableLiveData<ShareModel>()
        val retrofit = RetrofitHelper()
        val retrofitClient = retrofit.getClient()
        var file : File? = null
        var refImagePart : MultipartBody.Part? = null
        // Only a reference photo from the device is uploaded; a stored one goes by ref_image_id.
        // A null `refImagePart` is passed on, so the service method must accept an optional part.
        if (imgRef.length>0) {
            file = File(imgRef)
            refImagePart = prepareFilePart("ref_image", file)
        }

        // The main image is always uploaded under the field name "image", while the reference
        // image goes under "ref_image".
        val imageFile = File(img)
        val imagePart = prepareFilePart("image", imageFile)
        val idPart = createPartFromString(id)
        val resolutionPart = createPartFromString(PersonalisedActivity.resolution)
        // Utils.jsonCondition, not Utils.jsonArray, is sent as the modifications part, and
        // PersonalisedActivity.resolution supplies the resolution.
        val jsonModifiedString = Utils.jsonCondition.toString()
        val jsonModifiedPart = createPartFromString(jsonModifiedString)
        val apiKey = SharedPreferenceUtils.getString(activity, SharedPreferenceUtils.APIKEY)!!
        val apiKeyPart = createPartFromString(apiKey)


        Log.d("====---- : ", Utils.jsonCondition.toString())

        val apiInterface = retrofitClient!!.create(ApiService::class.java)
        // The part order differs from the other generation calls: API key, conditions, id,
        // resolution, main image, then the optional reference image.
        val call = apiInterface.generatePersonalPhoto(
            apiKeyPart,
            jsonModifiedPart,
            idPart,
            resolutionPart,
            imagePart,
            refImagePart
        )
        call.enqueue(object : Callback<JsonObject> {
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                Log.d("====---- : ", "${response.body()}")
                try {
                    if (dialog != null && dialog.isShowing) dialog.dismiss()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                try {
                    val responseBody = response.body()?.toString()

                    // A null body gives a toast and no posted value, the same as the other
                    // generation methods.
                    if (responseBody.isNullOrEmpty() || responseBody == "null") {
                        Utils.showToast(activity, "Something went wrong")
                        return
                    }
                    val jsonObject = JSONObject("${response.body()}")
                    if (jsonObject.getInt("success") == 1) {
                        // Credit is stored before the image fields are read, so a reply missing
                        // "image" or "share_url" still updates it.
                        SharedPreferenceUtils.saveString(
                            activity,
                            SharedPreferenceUtils.CREDIT,
                            jsonObject.getJSONObject("response").getString("credit")
                        )

                        val shareModel = ShareModel()
                        shareModel.image =
                            jsonObject.getJSONObject("response").getString("image")
                        shareModel.text =
                            jsonObject.getJSONObject("response").getString("share_url")
                        photoShootLiveData.value = shareModel
                    } else {
                        photoShootLiveData.value = null
                        Utils.showToast(activity, jsonObject.getString("error"))
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    Log.e("===== JSON_ERROR", "Invalid JSON format")
                    Log.e("===== JSON_ERROR", "${e.message}")
                }
            }

            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                Log.d("====---- : ", "${t.message}")
                try {
                    if (dialog != null && dialog.isShowing) dialog.dismiss()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // A transport failure posts null after dismissing the dialog.
                photoShootLiveData.value = null
            }

        })
        return photoShootLiveData
    }



    /**
     * Overwrites main_category.json in the app's private files directory with the raw reply text;
     * writeText encodes it as UTF-8 by default. IO errors propagate to the caller; in getCategory,
     * the caller's catch posts the list as it stands.
     */
    @Throws(IOException::class)
    fun saveApiResponse(context: Context, data: String) {
        val file = File(context.filesDir, "main_category.json")
        file.writeText(data)
    }

    /**
     * Reads the cache written by getCategory, synchronously on the calling thread. It returns an
     * empty list when the file is missing or empty and never throws. A parse error is printed, and
     * whatever categories were added before it are returned.
     */
    fun readApiResponse(context: Context): ArrayList<Category> {
        var arrayListCategory = arrayListOf<Category>()
        try {
            val file = File(context.filesDir, "main_category.json")
            val jsonString = if (file.exists()) file.readText() else ""
            if (jsonString.isNotEmpty()) {
                var jsonObject = JSONObject(jsonString)
                // Only the "response" array is read and "success" is not checked, because in this
                // class saveApiResponse is called only from getCategory's success branch.
                val jsonArray = jsonObject.getJSONArray("response")
                for (i in 0 until jsonArray.length()) {
                    arrayListCategory.add(
                        Gson().fromJson(
                            jsonArray.getJSONObject(i).toString(),
                            Category::class.java
                        )
                    )
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return arrayListCategory
    }

    //************ GenerateOrder ****************//
    fun generateOrder(
        activity: Activity,
        amount: String
    ): LiveData<String> {
        // Posts the server's order_id, or an empty string on any failure, so callers test for ""
        // rather than null.
        val orderLiveData = MutableLiveData<String>()
        Utils.ShowProgress(activity)
        val retrofit = RetrofitHelper()
        val retrofitClient = retrofit.getClient()
        val apiInterface = retrofitClient!!.create(ApiService::class.java)
        val apiKey = SharedPreferenceUtils.getString(activity, SharedPreferenceUtils.APIKEY)!!
        // amount is forwarded as the given string without conversion, alongside the stored API
        // key.
        val call =
            apiInterface.generateOrder(apiKey, amount)
        call.enqueue(object : Callback<JsonObject> {
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                Utils.HideProgress()
                try {
                    val jsonObject = JSONObject("${response.body()}")
                    if (jsonObject.getInt("success") == 1) {
                        val jsonObjResponse = jsonObject.getJSONObject("response")
                        // order_id is read from the nested "response" object; if it is missing,
                        // getString throws and the catch posts "".
                        val orderId = jsonObjResponse.getString("order_id")
                        orderLiveData.value = orderId
                    } else {
                        orderLiveData.value = ""
                        Utils.showToast(activity, jsonObject.getString("error"))
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    orderLiveData.value = ""
                }
            }

            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                Utils.HideProgress()
                orderLiveData.value = ""
            }

        })
        return orderLiveData
    }

    //************ Verify Payment ****************//
    fun verifyPayment(
        activity: Activity,
        payment_id: String,
        order_id: String,
        signature: String
    ): LiveData<Boolean> {
        val paymentLiveData = MutableLiveData<Boolean>()
        Utils.ShowProgress(activity)
        val retrofit = RetrofitHelper()
        val retrofitClient = retrofit.getClient()
        val apiInterface = retrofitClient!!.create(ApiService::class.java)
        // No API key is sent, only the three payment values. VerifyPaymentCallback handles the
        // reply with the activity and the LiveData.
        val call =
            apiInterface.verifyPayment(payment_id, order_id, signature)
        call.enqueue(VerifyPaymentCallback(activity, paymentLiveData))
        return paymentLiveData
    }

    //************ getMyAiPackage ****************//
    fun getMyAiPackage(
        activity: Activity
    ): LiveData<ArrayList<Package>> {
        val packageLiveData = MutableLiveData<ArrayList<Package>>()
        Utils.ShowProgress(activity)
        val retrofit = RetrofitHelper()
        val retrofitClient = retrofit.getClient()
        val apiInterface = retrofitClient!!.create(ApiService::class.java)
        val apiKey = SharedPreferenceUtils.getString(activity, SharedPreferenceUtils.APIKEY)!!
        val call =
            apiInterface.getMyAiPackage(apiKey)
        call.enqueue(object : Callback<JsonObject> {
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                Utils.HideProgress()
                // The list is created inside onResponse, so each reply starts from an empty list.
                // onFailure posts a separate new empty list.
                val arrayListPackage = arrayListOf<Package>()
                try {
                    val jsonObject = JSONObject("${response.body()}")
                    if (jsonObject.getInt("success") == 1) {
                        val jsonArray = jsonObject.getJSONArray("response")
                        for (i in 0 until jsonArray.length()) {
                            arrayListPackage.add(
                                Gson().fromJson(
                                    jsonArray.getJSONObject(i).toString(),
                                    Package::class.java
                                )
                            )
                        }
                        packageLiveData.value = arrayListPackage
                    } else {
                        packageLiveData.value = arrayListPackage
                        Utils.showToast(activity, jsonObject.getString("error"))
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    packageLiveData.value = arrayListPackage
                }
            }

            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                Utils.HideProgress()
                packageLiveData.value = arrayListOf()
            }

        })
        return packageLiveData
    }

    //************ getPackage ****************//
    fun getPackage(
        activity: Activity
    ): LiveData<ArrayList<Package>> {
        val packageLiveData = MutableLiveData<ArrayList<Package>>()
        Utils.ShowProgress(activity)
        val retrofit = RetrofitHelper()
        val retrofitClient = retrofit.getClient()
        val apiInterface = retrofitClient!!.create(ApiService::class.java)
        val apiKey = SharedPreferenceUtils.getString(activity, SharedPreferenceUtils.APIKEY)!!
        val call =
            apiInterface.getPackage(apiKey)
        call.enqueue(object : Callback<JsonObject> {
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                Utils.HideProgress()
                val arrayListPackage = arrayListOf<Package>()
                try {
                    val jsonObject = JSONObject("${response.body()}")
                    if (jsonObject.getInt("success") == 1) {
                        val jsonArray = jsonObject.getJSONArray("response")
                        for (i in 0 until jsonArray.length()) {
                            arrayListPackage.add(
                                Gson().fromJson(
                                    jsonArray.getJSONObject(i).toString(),
                                    Package::class.java
                                )
                            )
                        }
                        // Credit is read from the top level of the reply, not from "response". If
                        // it is missing, getString throws and the catch posts the already-filled
                        // package list, so observers still get the packages while the stored
                        // credit stays unchanged.
                        SharedPreferenceUtils.saveString(
                            activity,
                            SharedPreferenceUtils.CREDIT,
                            jsonObject.getString("credit")
                        )
                        packageLiveData.value = arrayListPackage
                    } else {
                        packageLiveData.value = arrayListPackage
                        Utils.showToast(activity, jsonObject.getString("error"))
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    packageLiveData.value = arrayListPackage
                }
            }

            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                Utils.HideProgress()
                packageLiveData.value = arrayListOf()
            }

        })
        return packageLiveData
    }

    //************ getRefList ****************//
    fun getRefList(
        activity: Activity
    ): LiveData<ArrayList<RefImage>> {
        val refListLiveData = MutableLiveData<ArrayList<RefImage>>()
        Utils.ShowProgress(activity)
        val retrofit = RetrofitHelper()
        val retrofitClient = retrofit.getClient()
        val apiInterface = retrofitClient!!.create(ApiService::class.java)
        val apiKey = SharedPreferenceUtils.getString(activity, SharedPreferenceUtils.APIKEY)!!
        val call =
            apiInterface.getRefList(apiKey)
        call.enqueue(object : Callback<JsonObject> {
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                Utils.HideProgress()
                // Same list pattern as getMyAiPackage. A refusal or parse failure posts whatever
                // RefImage items were collected, and a transport failure posts a new empty list.
                val arrayListRefImage = arrayListOf<RefImage>()
                try {
                    val jsonObject = JSONObject("${response.body()}")
                    if (jsonObject.getInt("success") == 1) {
                        val jsonArray = jsonObject.getJSONArray("response")
                        for (i in 0 until jsonArray.length()) {
                            arrayListRefImage.add(
                                Gson().fromJson(
                                    jsonArray.getJSONObject(i).toString(),
                                    RefImage::class.java
                                )
                            )
                        }
                        refListLiveData.value = arrayListRefImage
                    } else {
                        refListLiveData.value = arrayListRefImage
                        Utils.showToast(activity, jsonObject.getString("error"))
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    refListLiveData.value = arrayListRefImage
                }
            }

            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                Utils.HideProgress()
                refListLiveData.value = arrayListOf()
            }

        })
        return refListLiveData
    }

    //************ checkCredit ****************//
    fun checkCredit(
        activity: Activity
    ): LiveData<Boolean> {
        // No progress indicator is shown for this call. The reply is handled by
        // CheckCreditCallback, given the activity and the LiveData.
        val creditLiveData = MutableLiveData<Boolean>()
        val retrofit = RetrofitHelper()
        val retrofitClient = retrofit.getClient()
        val apiInterface = retrofitClient!!.create(ApiService::class.java)
        val apiKey = SharedPreferenceUtils.getString(activity, SharedPreferenceUtils.APIKEY)!!
        val call =
            apiInterface.checkCredit(apiKey)
        call.enqueue(CheckCreditCallback(activity, creditLiveData))
        return creditLiveData
    }

    //************ setPhone No. ****************//
    fun setPhone(
        activity: Activity,
        phone: String
    ): LiveData<Boolean> {
        val phoneLiveData = MutableLiveData<Boolean>()
        Utils.ShowProgress(activity)
        val retrofit = RetrofitHelper()
        val retrofitClient = retrofit.getClient()
        val apiInterface = retrofitClient!!.create(ApiService::class.java)
        // getString may return null here; the `!!` in the call below throws if no API key is
        // stored.
        val apiKey = SharedPreferenceUtils.getString(
            activity,
            SharedPreferenceUtils.APIKEY
        )
        val call =
            apiInterface.setPhoneNo(apiKey!!, phone)
        call.enqueue(object : Callback<JsonObject> {
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                Utils.HideProgress()
                try {
                    val jsonObject = JSONObject("${response.body()}")
                    if (jsonObject.getInt("success") == 1) {
                        // The phone is stored locally only after the server accepts it, and the
                        // value saved is the one passed in, not one taken from the reply.
                        SharedPreferenceUtils.saveString(
                            activity,
                            SharedPreferenceUtils.PHONE,
                            phone
                        )
                        phoneLiveData.value = true
                    } else {
                        phoneLiveData.value = false
                        Utils.showToast(activity, jsonObject.getString("error"))
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    phoneLiveData.value = false
                }
            }

            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                Utils.HideProgress()
                phoneLiveData.value = false
            }

        })
        return phoneLiveData
    }

    //************ editAgent ****************//
    fun editAgent(
        activity: Activity,
        no: String
    ): LiveData<Boolean> {
        val agentLiveData = MutableLiveData<Boolean>()
        Utils.ShowProgress(activity)
        val retrofit = RetrofitHelper()
        val retrofitClient = retrofit.getClient()
        val apiInterface = retrofitClient!!.create(ApiService::class.java)
        val apiKey = SharedPreferenceUtils.getString(
            activity,
            SharedPreferenceUtils.APIKEY
        )
        // `no` is forwarded unchanged to EditAgent with the API key. Success shows the server's
        // message and stores nothing locally.
        val call =
            apiInterface.EditAgent(apiKey!!, no)
        call.enqueue(object : Callback<JsonObject> {
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                Utils.HideProgress()
                try {
                    val jsonObject = JSONObject("${response.body()}")
                    if (jsonObject.getInt("success") == 1) {
                        jsonObject?.getString("message")?.let {
                            Utils.showToast(
                                activity, it
                            )
                        }
                        agentLiveData.value = true
                    } else {
                        agentLiveData.value = false
                        Utils.showToast(activity, jsonObject.getString("error"))
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    agentLiveData.value = false
                }
            }

            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                Utils.HideProgress()
                agentLiveData.value = false
            }

        })
        return agentLiveData
    }

    //************ addAgentCode ****************//
    fun addAgentCode(
        activity: Activity,
        code: String
    ): LiveData<Boolean> {
        val agentLiveData = MutableLiveData<Boolean>()
        Utils.ShowProgress(activity)
        val retrofit = RetrofitHelper()
        val retrofitClient = retrofit.getClient()
        val apiInterface = retrofitClient!!.create(ApiService::class.java)
        val apiKey = SharedPreferenceUtils.getString(
            activity,
            SharedPreferenceUtils.APIKEY
        )
        val call =
            apiInterface.addAgentCode(apiKey!!, code)
        call.enqueue(object : Callback<JsonObject> {
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                Utils.HideProgress()
                try {
                    val jsonObject = JSONObject("${response.body()}")
                    if (jsonObject.getInt("success") == 1) {

                        // AGENT_STATUS is set to "1" before the message is read. A success reply
                        // without "message" therefore leaves the status saved while the catch
                        // posts false.
                        SharedPreferenceUtils.saveString(
                            activity,
                            SharedPreferenceUtils.AGENT_STATUS,
                            "1"
                        )

                        jsonObject?.getString("message")?.let {
                            Utils.showToast(
                                activity, it
                            )
                        }
                        agentLiveData.value = true
                    } else {
                        agentLiveData.value = false
                        Utils.showToast(activity, jsonObject.getString("error"))
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    agentLiveData.value = false
                }
            }

            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                Utils.HideProgress()
                agentLiveData.value = false
            }

        })
        return agentLiveData
    }

    //************ withdrawRequest ****************//
    fun withdrawRequest(
        activity: Activity
    ): LiveData<Boolean> {
        val withdrawRequestLiveData = MutableLiveData<Boolean>()
        Utils.ShowProgress(activity)
        val retrofit = RetrofitHelper()
        val retrofitClient = retrofit.getClient()
        val apiInterface = retrofitClient!!.create(ApiService::class.java)
        val apiKey = SharedPreferenceUtils.getString(
            activity,
            SharedPreferenceUtils.APIKEY
        )
        // Only the API key is sent. On success the server's message is shown and nothing is stored
        // locally.
        val call =
            apiInterface.withdrawRequest(apiKey!!)
        call.enqueue(object : Callback<JsonObject> {
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                Utils.HideProgress()
                try {
                    val jsonObject = JSONObject("${response.body()}")
                    if (jsonObject.getInt("success") == 1) {
                        jsonObject?.getString("message")?.let {
                            Utils.showToast(
                                activity, it
                            )
                        }
                        withdrawRequestLiveData.value = true
                    } else {
                        withdrawRequestLiveData.value = false
                        Utils.showToast(activity, jsonObject.getString("error"))
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    withdrawRequestLiveData.value = false
                }
            }

            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                Utils.HideProgress()
                withdrawRequestLiveData.value = false
            }

        })
        return withdrawRequestLiveData
    }

    //************ GetAgentDetail ****************//
    fun GetAgentDetail(
        activity: Activity
    ): LiveData<Agent> {
        val agentDetailLiveData = MutableLiveData<Agent>()
        Utils.ShowProgress(activity)
        val retrofit = RetrofitHelper()
        val retrofitClient = retrofit.getClient()
        val apiInterface = retrofitClient!!.create(ApiService::class.java)
        val apiKey = SharedPreferenceUtils.getString(
            activity,
            SharedPreferenceUtils.APIKEY
        )
        apiInterface.GetAgentDetail(apiKey!!).enqueue(object : Callback<JsonObject> {
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                Utils.HideProgress()
                try {
                    val jsonObject = JSONObject("${response.body()}")
                    if (jsonObject.getInt("success") == 1) {
                        // The whole "response" object is mapped to Agent by Gson. A missing
                        // "response" throws into the catch, which posts null.
                        val agent = Gson().fromJson(
                            jsonObject.getJSONObject("response").toString(),
                            Agent::class.java
                        )

                        // status and my_code are cached in preferences before the Agent is posted,
                        // so an observer reacting to it reads the updated values.
                        SharedPreferenceUtils.saveString(
                            activity,
                            SharedPreferenceUtils.AGENT_STATUS,
                            agent.status
                        )
                        SharedPreferenceUtils.saveString(
                            activity,
                            SharedPreferenceUtils.AGENT_CODE,
                            agent.my_code
                        )

                        agentDetailLiveData.value = agent
                    } else {
                        // Every non-success path posts null, so observers of this LiveData must
                        // handle null.
                        agentDetailLiveData.value = null
                        Utils.showToast(activity, jsonObject.getString("error"))
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    agentDetailLiveData.value = null
                }
            }

            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                Utils.HideProgress()
                agentDetailLiveData.value = null
            }

        })
        return agentDetailLiveData
    }

    //************ RegisterAgent ****************//
    fun RegisterAgent(
        activity: Activity,
        name: String,
        phone: String,
        city: String,
        selfie: String,
        adhar: String
    ): LiveData<Boolean> {
        val agentLiveData = MutableLiveData<Boolean>()
        Utils.ShowProgress(activity)

        val selfieFile = File(selfie)
        // Both images are labelled image/jpeg and sent under the form names "selfie_photo" and
        // "addharcard" as written. As with prepareFilePart, the files are read only when the call
        // runs.
        val selfiePart = MultipartBody.Part.createFormData("selfie_photo", selfieFile.name,
            selfieFile.asRequestBody("image/jpeg".toMediaTypeOrNull())
        )
        val adharFile = File(adhar)
        val adharPart = MultipartBody.Part.createFormData("addharcard", adharFile.name,
            adharFile.asRequestBody("image/jpeg".toMediaTypeOrNull())
        )

        val retrofit = RetrofitHelper()
        val retrofitClient = retrofit.getClient()
        val apiInterface = retrofitClient!!.create(ApiService::class.java)
        val apiKey = SharedPreferenceUtils.getString(
            activity,
            SharedPreferenceUtils.APIKEY
        )
        // The four text values are built inline as text/plain bodies, the same bodies
        // createPartFromString produces.
        val call =
            apiInterface.registerAgent(
                apiKey!!.toRequestBody("text/plain".toMediaTypeOrNull()),
                name.toRequestBody("text/plain".toMediaTypeOrNull()),
                phone.toRequestBody("text/plain".toMediaTypeOrNull()),
                city.toRequestBody("text/plain".toMediaTypeOrNull()),
                selfiePart, adharPart
            )
        // This endpoint returns a raw ResponseBody instead of a Gson JsonObject, so the callback
        // reads the reply as text.
        call.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                Utils.HideProgress()
                try {
                    // string() consumes the body stream, so it can be read only once. A null body
                    // yields the text "null", and the JSONObject constructor throws into the
                    // catch, which posts false.
                    val jsonObject = JSONObject("${response.body()?.string()}")
                    if (jsonObject.getInt("success") == 1) {

                        // As in addAgentCode, the status is saved before "message" is read, so a
                        // success reply without a message keeps "1" stored but posts false.
                        SharedPreferenceUtils.saveString(
                            activity,
                            SharedPreferenceUtils.AGENT_STATUS,
                            "1"
                        )

                        jsonObject?.getString("message")?.let {
                            Utils.showToast(
                                activity, it
                            )
                        }
                        agentLiveData.value = true
                    } else {
                        agentLiveData.value = false
                        Utils.showToast(activity, jsonObject.getString("error"))
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    agentLiveData.value = false
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                Utils.HideProgress()
                agentLiveData.value = false
            }

        })
        return agentLiveData
    }

    //************ GetAgentRecord ****************//
    fun GetAgentRecord(
        activity: Activity
    ): LiveData<ArrayList<Statement>> {
        val recordLiveData = MutableLiveData<ArrayList<Statement>>()
        Utils.ShowProgress(activity)
        val retrofit = RetrofitHelper()
        val retrofitClient = retrofit.getClient()
        val apiInterface = retrofitClient!!.create(ApiService::class.java)
        val apiKey = SharedPreferenceUtils.getString(
            activity,
            SharedPreferenceUtils.APIKEY
        )
        val call =
            apiInterface.GetAgentRecord(apiKey!!)
        // GetAgentRecordCallback parses and posts the statement list, given the LiveData and the
        // activity.
        call.enqueue(GetAgentRecordCallback(recordLiveData, activity))
        return recordLiveData
    }

    //************ Get User List ****************//
    fun GetUsers(
        activity: Activity
    ): LiveData<UserModel> {
        val recordLiveData = MutableLiveData<UserModel>()
        Utils.ShowProgress(activity)
        val retrofit = RetrofitHelper()
        val retrofitClient = retrofit.getClient()
        val apiInterface = retrofitClient!!.create(ApiService::class.java)
        val apiKey = SharedPreferenceUtils.getString(
            activity,
            SharedPreferenceUtils.APIKEY
        )
        val call =
            apiInterface.listMyUser(apiKey!!)
        // GetUsersCallback parses the reply into a UserModel and posts it, given the LiveData and
        // the activity.
        call.enqueue(GetUsersCallback(recordLiveData, activity))
        return recordLiveData
    }


    /**
     * Follows the same list pattern as getRefList, mapping each "response" element to Social. A
     * refusal or parse failure posts the items gathered so far, and a transport failure posts a
     * new empty list.
     */
    fun getSocialList(
        activity: Activity
    ): LiveData<ArrayList<Social>> {
        val socialLiveData = MutableLiveData<ArrayList<Social>>()
        Utils.ShowProgress(activity)
        val retrofit = RetrofitHelper()
        val retrofitClient = retrofit.getClient()
        val apiInterface = retrofitClient!!.create(ApiService::class.java)
        val apiKey = SharedPreferenceUtils.getString(
            activity,
            SharedPreferenceUtils.APIKEY
        )
        val call =
            apiInterface.getSocialList(apiKey!!)
        call.enqueue(object : Callback<JsonObject> {
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                Utils.HideProgress()
                val arrayList = arrayListOf<Social>()
                try {
                    val jsonObject = JSONObject("${response.body()}")
                    if (jsonObject.getInt("success") == 1) {
                        val jsonArray = jsonObject.getJSONArray("response")
                        for (i in 0 until jsonArray.length()) {
                            val social = Gson().fromJson(
                                jsonArray.getJSONObject(i).toString(),
                                Social::class.java
                            )
                            arrayList.add(social)
                        }
                        socialLiveData.value = arrayList
                    } else {
                        socialLiveData.value = arrayList
                        Utils.showToast(activity, jsonObject.getString("error"))
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    socialLiveData.value = arrayList
                }
            }

            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                Utils.HideProgress()
                socialLiveData.value = arrayListOf()
            }

        })
        return socialLiveData
    }


    companion object {
        /**
         * A companion property, so a single mutable value is shared by every instance for the life
         * of the process, starting at "0".
         */
        var available_balance = "0"
    }

}
