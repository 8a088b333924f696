package com.example.pumpapp.webService

import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * Builds the Retrofit instance used to create ApiService.
 */
class RetrofitHelper {
    private var retrofit: Retrofit? = null

    /**
     * Each call builds a new OkHttpClient and Retrofit and overwrites the stored field, so nothing
     * is shared between calls.
     */
    fun getClient(): Retrofit {
        // Timeouts of five minutes apply to connecting, reading and writing, leaving room for slow
        // image uploads and generation responses.
        val okHttpClient = OkHttpClient()
            .newBuilder()
            .connectTimeout(5, TimeUnit.MINUTES)
            .readTimeout(5, TimeUnit.MINUTES)
            .writeTimeout(5, TimeUnit.MINUTES)
            .build()

        // The base URL ends with a slash, which Retrofit needs so that relative paths like
        // login/check are appended after Api/. The JVM property api.base.url points it elsewhere,
        // such as at the backend stand-in on this machine.
        retrofit = Retrofit.Builder() .baseUrl(System.getProperty("api.base.url", "https://api-backend.example/Api/"))
            .addConverterFactory(GsonConverterFactory.create())
            .client(okHttpClient)
            .build()
        return retrofit!!
    }
}
