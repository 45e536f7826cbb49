package com.velvilio.app.help

import android.content.Context
import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder

/**
 * Loads images through Glide; a null or empty path goes through the same request, so its
 * error drawable shows.
 */
object ImageLoader {

    fun load(context: Context, path: String?): RequestBuilder<Drawable> {
        return Glide.with(context).load(path)
    }
}
