/*
 * Hands out one shared OkHttpClient, built on first use with 15-second connect, read and write
 * timeouts and retry on connection failure.
 */
package com.velvilio.app.help.http

import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

object HttpHelper {

    private val okHttpClient: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .writeTimeout(15, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
            .build()
    }

    fun getClient(): OkHttpClient = okHttpClient
}
