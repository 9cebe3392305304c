package com.torreren.ride.network

import android.os.Handler
import android.os.Looper
import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the Retrofit clients for ApiFactory. Both parse JSON with Gson; the LT client allows long
 * timeouts for slow calls such as app-config.
 */
object RetrofitFactory {

    fun retrofit(baseUrl: String): Retrofit = build(baseUrl, OkHttpClient.Builder().build())

    fun retrofitLT(baseUrl: String): Retrofit = build(
        baseUrl, OkHttpClient.Builder()
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .build()
    )

    private fun build(baseUrl: String, client: OkHttpClient): Retrofit = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(client)
        .addConverterFactory(GsonConverterFactory.create())
        // callbacks on the main thread, as Retrofit does by itself on a device
        .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
        .build()
}
