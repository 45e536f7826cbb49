package com.velvilio.app.lib.theme

import android.content.Context
import android.graphics.Color
import android.util.TypedValue

/**
 * Background of bottom bars and menus: the theme's window background colour.
 */
fun Context.getBottomBackground(): Int {
    val value = TypedValue()
    return if (theme.resolveAttribute(android.R.attr.colorBackground, value, true)
        && value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT
    ) value.data else Color.WHITE
}

/**
 * Primary text colour for a background: dark on a light one, light on a dark one.
 */
fun Context.getPrimaryTextColor(isBgLight: Boolean): Int {
    return if (isBgLight) 0xDE000000.toInt() else Color.WHITE
}

fun Context.getSecondaryTextColor(isBgLight: Boolean): Int {
    return if (isBgLight) 0x8A000000.toInt() else 0xB3FFFFFF.toInt()
}
