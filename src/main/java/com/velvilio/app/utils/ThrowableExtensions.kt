package com.velvilio.app.utils

/**
 * The message to show for an error: its message, or its class name when it has none.
 */
val Throwable.msg: String
    get() = localizedMessage?.takeIf { it.isNotBlank() } ?: javaClass.simpleName
