/*
 * Sets the text colour once, at construction, from the theme's colorAccent.
 */
package com.velvilio.app.ui.widget.text

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView
import com.velvilio.app.R

/**
 * A TextView drawn in the theme's accent colour.
 */
class AccentTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {

    init {
        val value = TypedValue()
        // If the theme does not resolve the attribute, the colour from the layout stays.
        if (context.theme.resolveAttribute(R.attr.colorAccent, value, true)) {
            setTextColor(value.data)
        }
    }
}
