/*
 * Wraps one coroutine launched on Main in the given scope. The block runs in the chosen context,
 * IO by default, optionally under a timeout, and its result or error then goes to a stored
 * callback. timeout, onSuccess and onError only store settings in volatile fields and return this,
 * so they are chained straight after construction. The launched coroutine reads them when it runs.
 */
package com.velvilio.app.help.coroutine

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import kotlin.coroutines.CoroutineContext

/**
 * Runs block in context within scope; the result goes to onSuccess, a thrown error (a timeout
 * included) to onError. Callbacks run on Main unless they are given a context.
 */
class Coroutine<T>(
    scope: CoroutineScope,
    context: CoroutineContext = Dispatchers.IO,
    block: suspend CoroutineScope.() -> T
) {

    companion object {
        /**
         * Scope for work that is not tied to a screen; nothing here cancels it, so work started in
         * it outlives the caller.
         */
        private val DEFAULT = MainScope()

        fun <T> async(
            scope: CoroutineScope = DEFAULT,
            context: CoroutineContext = Dispatchers.IO,
            block: suspend CoroutineScope.() -> T
        ): Coroutine<T> {
            return Coroutine(scope, context, block)
        }
    }

    private class Callback<V>(
        val context: CoroutineContext?,
        val block: suspend CoroutineScope.(V) -> Unit
    )

    @Volatile
    private var timeMillis: Long = 0L

    @Volatile
    private var success: Callback<T>? = null

    @Volatile
    private var error: Callback<Throwable>? = null

    // Started on Main, after the caller's chain has set its callbacks.
    init {
        scope.launch(Dispatchers.Main) {
            try {
                val value = withContext(context) {
                    // The limit is read when the block starts, so timeout must be set before then;
                    // 0 or a negative value runs the block without a limit.
                    val limit = timeMillis
                    if (limit > 0) withTimeout(limit) { block() } else block()
                }
                // With no success callback set, the result is dropped.
                success?.let { dispatch(this, it, value) }
            } catch (e: Throwable) {
                // A plain cancellation is rethrown so the scope's cancellation carries on, while a
                // timeout counts as an error. Example: with timeout(5000), a block that runs 6 s
                // gives onError a TimeoutCancellationException.
                if (e is CancellationException && e !is TimeoutCancellationException) throw e
                error?.let { dispatch(this, it, e) }
            }
        }
    }

    private suspend fun <V> dispatch(scope: CoroutineScope, callback: Callback<V>, value: V) {
        // A null context runs the callback in the launching coroutine on Main; otherwise it
        // switches to that context for the callback and comes back.
        val context = callback.context
        if (context == null) {
            callback.block(scope, value)
        } else {
            withContext(context) { callback.block(this, value) }
        }
    }

    fun timeout(timeMillis: Long): Coroutine<T> {
        this.timeMillis = timeMillis
        return this
    }

    fun onSuccess(
        context: CoroutineContext? = null,
        block: suspend CoroutineScope.(T) -> Unit
    ): Coroutine<T> {
        success = Callback(context, block)
        return this
    }

    fun onError(
        context: CoroutineContext? = null,
        block: suspend CoroutineScope.(Throwable) -> Unit
    ): Coroutine<T> {
        error = Callback(context, block)
        return this
    }
}
