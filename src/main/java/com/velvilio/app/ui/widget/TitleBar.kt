package com.velvilio.app.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import com.velvilio.app.R

/**
 * A title bar holding a Toolbar. Its title comes from the "title" attribute; child views that a
 * layout puts inside the TitleBar are moved into the toolbar.
 */
class TitleBar(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    val toolbar: Toolbar = Toolbar(context)

    init {
        orientation = VERTICAL
        addView(toolbar, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        val a = context.obtainStyledAttributes(attrs, R.styleable.TitleBar)
        toolbar.title = a.getText(R.styleable.TitleBar_title)
        a.recycle()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        val children = (0 until childCount).map { getChildAt(it) }.filter { it !== toolbar }
        children.forEach { child: View ->
            removeView(child)
            toolbar.addView(child)
        }
    }
}
