package com.velvilio.app.testutil

import com.velvilio.app.help.http.HttpHelper
import okhttp3.Interceptor
import rxhttp.wrapper.param.RxHttp
import stubserver.StubServer

/**
 * Points the app's HTTP client at the stub server: every request to a host ending in ".example"
 * goes to the server on this machine, with its own Host header kept, so the code's URLs stay.
 */
object StubBackend {

    fun start(): Int {
        val port = StubServer.start(0)
        val client = HttpHelper.getClient().newBuilder()
            .addInterceptor(hostMapping(port))
            .build()
        RxHttp.init(client, false)
        return port
    }

    fun hostMapping(port: Int) = Interceptor { chain ->
        val request = chain.request()
        val url = request.url
        if (!url.host.endsWith(".example")) return@Interceptor chain.proceed(request)
        val local = url.newBuilder().scheme("http").host("127.0.0.1").port(port).build()
        chain.proceed(request.newBuilder().url(local).header("Host", url.host).build())
    }
}
