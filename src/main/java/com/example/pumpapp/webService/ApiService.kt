/*
 * Declares the Retrofit contract for the app's backend, covering sign-in, the category catalog,
 * photo generation uploads, purchase plans and payments, agent features and account deletion.
 * Paths are relative and are resolved against the base URL that RetrofitHelper sets. Form-encoded
 * methods send plain String fields, while multipart methods take RequestBody text parts plus
 * MultipartBody.Part files. Each method returns an unstarted Call that the caller must execute or
 * enqueue. Every endpoint except forgotPassword, register, googleLogin, login and verifyPayment
 * carries an apikey field.
 */
package com.example.pumpapp.webService

import com.google.gson.JsonObject
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface ApiService {

    @FormUrlEncoded
    @POST("login/forgot_password")
    fun forgotPassword(
        @Field("email") email: String,
    ): Call<JsonObject>

    /**
     * Unlike login and googleLogin, registration sends no fcm_token.
     */
    @FormUrlEncoded
    @POST("login/register")
    fun register(
        @Field("name") name: String,
        @Field("email") email: String,
        @Field("phone") phone: String,
        @Field("password") password: String,
        @Field("device_id") device_id: String,
        @Field("device_type") device_type: String,
        @Field("agent_code") agent_code: String,
    ): Call<JsonObject>

    /**
     * The server verifies the ID token here, so no password is sent, and agent_code is passed
     * along at sign-in.
     */
    @FormUrlEncoded
    @POST("googlelogin/verify_token")
    fun googleLogin(
        @Field("id_token") id_token: String,
        @Field("fcm_token") fcm_token: String,
        @Field("device_id") device_id: String,
        @Field("device_type") device_type: String,
        @Field("agent_code") agent_code: String,
    ): Call<JsonObject>

    @FormUrlEncoded
    @POST("login/set_phone")
    fun setPhoneNo(
        @Field("apikey") apikey: String,
        @Field("phone") phone: String,
    ): Call<JsonObject>

    /**
     * login takes device_id and fcm_token but no agent_code, so an agent code for an existing
     * account goes through addAgentCode instead.
     */
    @FormUrlEncoded
    @POST("login/check")
    fun login(
        @Field("email") email: String,
        @Field("password") password: String,
        @Field("device_id") device_id: String,
        @Field("fcm_token") fcm_token: String,
        @Field("device_type") device_type: String,
    ): Call<JsonObject>

    @FormUrlEncoded
    @POST("category/get_main_list")
    fun getCategory(
        @Field("apikey") apikey: String,
    ): Call<JsonObject>

    /**
     * The Kotlin parameter id is sent under the form name category_id.
     */
    @FormUrlEncoded
    @POST("category/get_style")
    fun getStyle(
        @Field("category_id") id: String,
        @Field("apikey") apikey: String,
    ): Call<JsonObject>


    /**
     * Same fields as getStyle, posted to a different path.
     */
    @FormUrlEncoded
    @POST("category/get_style_2_image")
    fun getEditorialStyle(
        @Field("category_id") id: String,
        @Field("apikey") apikey: String,
    ): Call<JsonObject>

    @FormUrlEncoded
    @POST("category/get_question")
    fun getQuestion(
        @Field("apikey") apikey: String,
        @Field("category_id") category_id: String,
    ): Call<JsonObject>

    @FormUrlEncoded
    @POST("category/get_conditions")
    fun getConditions(
        @Field("apikey") apikey: String,
    ): Call<JsonObject>

    @FormUrlEncoded
    @POST("category/get_social_list")
    fun getSocialList(
        @Field("apikey") apikey: String,
    ): Call<JsonObject>

    @Multipart
    @POST("generate/submit_v3")
    fun generatePhotoShoot(
        @Part image: MultipartBody.Part,
        @Part("style_id") style_id: RequestBody,
        @Part("apikey") apikey: RequestBody,
        @Part("question") question: RequestBody,
        @Part("output_ratio") output_ratio: RequestBody,
    ): Call<JsonObject>


    /**
     * The parameter list matches generatePhotoShoot exactly, so only the path separates the two
     * requests.
     */
    @Multipart
    @POST("generate/submit_pro")
    fun generate4KPhoto(
        @Part image: MultipartBody.Part,
        @Part("style_id") style_id: RequestBody,
        @Part("apikey") apikey: RequestBody,
        @Part("question") question: RequestBody,
        @Part("output_ratio") output_ratio: RequestBody,
    ): Call<JsonObject>

    /**
     * This is the third generate call with the same five parts, differing only in path.
     */
    @Multipart
    @POST("generate/submit_2_image")
    fun generateEditorialPhoto(
        @Part image: MultipartBody.Part,
        @Part("style_id") style_id: RequestBody,
        @Part("apikey") apikey: RequestBody,
        @Part("question") question: RequestBody,
        @Part("output_ratio") output_ratio: RequestBody,
    ): Call<JsonObject>
    /**
     * Unlike the other generate calls there is no style_id here; the file parts are image and,
     * for a reference photo from the device, refImage, along with ref_image_id.
     */
    @Multipart
    @POST("generate/submit_2_image_personal")
    fun generatePersonalPhoto(
        @Part("apikey") apikey: RequestBody,
        @Part("question") question: RequestBody,
        @Part("ref_image_id") ref_image_id: RequestBody,
        @Part("output_ratio") output_ratio: RequestBody,
        @Part image: MultipartBody.Part,
        @Part refImage: MultipartBody.Part?,
    ): Call<JsonObject>


    @FormUrlEncoded
    @POST("generate/get_list")
    fun getHistory(
        @Field("apikey") apikey: String,
    ): Call<JsonObject>

    @FormUrlEncoded
    @POST("generate/get_ref_list")
    fun getRefList(
        @Field("apikey") apikey: String,
    ): Call<JsonObject>

    /**
     * The Kotlin imageId goes out as image_id.
     */
    @FormUrlEncoded
    @POST("generate/remove_ref_image")
    fun deleteRef(
        @Field("apikey") apikey: String,
        @Field("image_id") imageId: String,
    ): Call<JsonObject>

    @FormUrlEncoded
    @POST("android_purchase/get_plan")
    fun getPackage(
        @Field("apikey") apikey: String,
    ): Call<JsonObject>

    @FormUrlEncoded
    @POST("android_purchase/get_plan_my_ai")
    fun getMyAiPackage(
        @Field("apikey") apikey: String,
    ): Call<JsonObject>

    /**
     * The amount travels as a String, so the caller does any number formatting before the call.
     */
    @FormUrlEncoded
    @POST("android_purchase/generate")
    fun generateOrder(
        @Field("apikey") apikey: String,
        @Field("amount") amount: String,
    ): Call<JsonObject>

    /**
     * No apikey is sent here, only the payment id, order id and signature returned by the payment
     * gateway.
     */
    @FormUrlEncoded
    @POST("android_purchase/verify_payment")
    fun verifyPayment(
        @Field("razorpay_payment_id") razorpay_payment_id: String,
        @Field("razorpay_order_id") razorpay_order_id: String,
        @Field("razorpay_signature") razorpay_signature: String,
    ): Call<JsonObject>

    @FormUrlEncoded
    @POST("login/get_agent_detail")
    fun GetAgentDetail(
        @Field("apikey") apikey: String,
    ): Call<JsonObject>

    @FormUrlEncoded
    @POST("login/get_credit")
    fun checkCredit(
        @Field("apikey") apikey: String,
    ): Call<JsonObject>

    /**
     * This call returns a raw ResponseBody instead of a Gson-parsed JsonObject, so the caller
     * parses the body itself and must close it. The selfie and ID photo parts carry their own part
     * names.
     */
    @Multipart
    @POST("login/register_agent")
    fun registerAgent(
        @Part("apikey") apikey: RequestBody,
        @Part("name") name: RequestBody,
        @Part("phone") phone: RequestBody,
        @Part("city") city: RequestBody,
        @Part selfie_photo: MultipartBody.Part,
        @Part addharcard: MultipartBody.Part,
    ): Call<ResponseBody>

    @FormUrlEncoded
    @POST("login/edit_agent")
    fun EditAgent(
        @Field("apikey") apikey: String,
        @Field("phone") phone: String,
    ): Call<JsonObject>

    @FormUrlEncoded
    @POST("login/get_agent_record")
    fun GetAgentRecord(
        @Field("apikey") apikey: String,
    ): Call<JsonObject>

    @FormUrlEncoded
    @POST("login/list_my_user")
    fun listMyUser(
        @Field("apikey") apikey: String,
    ): Call<JsonObject>

    /**
     * Only the apikey is sent, with no amount field.
     */
    @FormUrlEncoded
    @POST("login/add_widdrawal_request")
    fun withdrawRequest(
        @Field("apikey") apikey: String,
    ): Call<JsonObject>

    @FormUrlEncoded
    @POST("login/add_agent_code")
    fun addAgentCode(
        @Field("apikey") apikey: String,
        @Field("agent_code") agent_code: String,
    ): Call<JsonObject>

    /**
     * Deletion is keyed on the apikey alone.
     */
    @FormUrlEncoded
    @POST("login/delete_account")
    fun deleteAccount(
        @Field("apikey") apikey: String,
    ): Call<JsonObject>

}
