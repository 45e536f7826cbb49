/*
 * Converts dp to px, rounded: 10 dp at density 1.5 gives 15.
 */
package com.velvilio.app.utils

import android.content.Context

object DensityUtil {

    fun dp2px(context: Context, dp: Float): Int {
        return (dp * context.resources.displayMetrics.density + 0.5f).toInt()
    }
}
