package com.velvilio.app.ui.widget.image

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.velvilio.app.App
import com.velvilio.app.R

/**
 * Image view for covers and head images; defaultDrawable stands in while an image loads or when
 * it fails.
 */
class CoverImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {

    companion object {
        val defaultDrawable: Drawable by lazy {
            ContextCompat.getDrawable(App.application, R.mipmap.ic_default_user_pic)!!
        }
    }
}
