package com.velvilio.app.base

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import androidx.viewbinding.ViewBinding
import com.velvilio.app.R

/**
 * fullScreen draws the window edge to edge under a transparent status bar, the content view
 * keeping clear of the system bars; the splash screens pass false. A view with id back, where the
 * layout has one, closes the screen.
 */
abstract class BaseActivity<VB : ViewBinding>(val fullScreen: Boolean = true) : AppCompatActivity() {

    val binding: VB by lazy { getViewBinding() }

    protected abstract fun getViewBinding(): VB

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (fullScreen) {
            WindowCompat.setDecorFitsSystemWindows(window, false)
            window.statusBarColor = Color.TRANSPARENT
            binding.root.fitsSystemWindows = true
        }
        setContentView(binding.root)
        findViewById<View>(R.id.back)?.setOnClickListener { finish() }
        onActivityCreated(savedInstanceState)
    }

    abstract fun onActivityCreated(savedInstanceState: Bundle?)
}
