package com.velvilio.app.utils

import android.graphics.Color

object ColorUtils {

    /**
     * A colour is light when its perceived brightness (ITU-R BT.601 weights) is above 60 %.
     */
    fun isColorLight(color: Int): Boolean {
        val brightness =
            0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)
        return brightness / 255 > 0.6
    }
}
