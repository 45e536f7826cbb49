/*
 * Resolves the theme's accent colour and uses it to tint a ViewPager's two edge glows, reaching
 * the private glow fields through reflection.
 */
package com.velvilio.app.lib.theme

import android.content.Context
import android.util.TypedValue
import android.view.View
import android.widget.EdgeEffect
import androidx.viewpager.widget.ViewPager

/**
 * The theme's accent colour (colorAccent).
 */
val Context.accentColor: Int
    get() {
        val value = TypedValue()
        // With resolveRefs true, attribute references are followed to the final value; if the
        // theme lacks colorAccent, data stays 0.
        theme.resolveAttribute(androidx.appcompat.R.attr.colorAccent, value, true)
        return value.data
    }

object ATH {

    /**
     * Tints a ViewPager's over-scroll glow with the accent colour.
     */
    fun applyEdgeEffectColor(view: View?) {
        if (view !is ViewPager) return
        for (name in arrayOf("mLeftEdge", "mRightEdge")) {
            // getDeclaredField throws NoSuchFieldException if the ViewPager class has no field
            // with this name.
            val field = ViewPager::class.java.getDeclaredField(name)
            field.isAccessible = true
            (field.get(view) as? EdgeEffect)?.color = view.context.accentColor
        }
    }
}
