// Stand-in for the RxHttp library (com.github.liujingxing.rxhttp), which no registry here serves.
// Only the calls the app makes: init, setOnParamAssembly, get, postForm, add and toText(charset)
// with await(). The requests themselves are made by OkHttp.
package rxhttp.wrapper.param

import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.Headers
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.IOException
import java.nio.charset.Charset
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/** One request: its method, url, headers and parameters (null values are left out). */
class Param internal constructor(val method: String, val url: String) {

    internal val headers = Headers.Builder()
    internal val params = mutableListOf<Pair<String, String>>()

    fun addHeader(name: String, value: String): Param {
        headers.add(name, value)
        return this
    }

    fun add(name: String, value: Any?): Param {
        if (value != null) params.add(name to value.toString())
        return this
    }

    internal fun buildRequest(charset: Charset): Request {
        val builder = Request.Builder().headers(headers.build())
        if (method == "GET") {
            val url = url.toHttpUrl().newBuilder()
            params.forEach { (name, value) -> url.addQueryParameter(name, value) }
            builder.url(url.build()).get()
        } else {
            val body = FormBody.Builder(charset)
            params.forEach { (name, value) -> body.add(name, value) }
            builder.url(url).post(body.build())
        }
        return builder.build()
    }
}

class RxHttp private constructor(internal val param: Param) {

    fun add(name: String, value: Any?): RxHttp {
        param.add(name, value)
        return this
    }

    companion object {
        internal var client: OkHttpClient = OkHttpClient()
            private set
        internal var onParamAssembly: ((Param) -> Unit)? = null
            private set

        /**
         * The debug flag is ignored in this stub, so no request logging is turned on, unlike the
         * library's debug mode.
         */
        @JvmStatic
        fun init(okHttpClient: OkHttpClient, debug: Boolean) {
            client = okHttpClient
        }

        /** The callback runs on each request's Param just before the request is sent. */
        @JvmStatic
        fun setOnParamAssembly(onParamAssembly: (Param) -> Unit) {
            this.onParamAssembly = onParamAssembly
        }

        @JvmStatic
        fun get(url: String) = RxHttp(Param("GET", url))

        @JvmStatic
        fun postForm(url: String) = RxHttp(Param("POST", url))
    }
}

interface Await<T> {
    suspend fun await(): T
}

/** The response body decoded with charset; a response outside 2xx throws an IOException. */
fun RxHttp.toText(charset: String): Await<String> = object : Await<String> {
    override suspend fun await(): String {
        RxHttp.onParamAssembly?.invoke(param)
        val call = RxHttp.client.newCall(param.buildRequest(Charset.forName(charset)))
        return suspendCancellableCoroutine { cont ->
            cont.invokeOnCancellation { call.cancel() }
            call.enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    cont.resumeWithException(e)
                }

                override fun onResponse(call: Call, response: Response) {
                    response.use {
                        if (!it.isSuccessful) {
                            cont.resumeWithException(
                                IOException("HTTP ${it.code} ${it.message} for ${param.url}")
                            )
                        } else {
                            try {
                                cont.resume(String(it.body!!.bytes(), Charset.forName(charset)))
                            } catch (e: IOException) {
                                cont.resumeWithException(e)
                            }
                        }
                    }
                }
            })
        }
    }
}
