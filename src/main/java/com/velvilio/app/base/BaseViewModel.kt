/*
 * A view model that is itself a main-thread coroutine scope, so work it starts ends when the model
 * is cleared. execute hands its block to Coroutine.async, by default in this scope on the IO
 * dispatcher.
 */
package com.velvilio.app.base

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import com.velvilio.app.help.coroutine.Coroutine
import com.velvilio.app.utils.toastOnUi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlin.coroutines.CoroutineContext

open class BaseViewModel(application: Application) : AndroidViewModel(application),
    CoroutineScope by MainScope() {

    val context: Context by lazy { this.getApplication<Application>() }

    fun <T> execute(
        scope: CoroutineScope = this,
        context: CoroutineContext = Dispatchers.IO,
        block: suspend CoroutineScope.() -> T
    ): Coroutine<T> {
        return Coroutine.async(scope, context, block)
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels the MainScope job, which stops the coroutines started in this scope.
        cancel()
    }

    fun toastOnUi(message: String?) {
        context.toastOnUi(message)
    }
}
