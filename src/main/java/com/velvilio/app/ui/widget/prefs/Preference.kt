/*
 * A preference that draws with its own layout and binds title, summary and icon itself through a
 * companion binder that callers can reuse. The init block reads an optional bottom-background flag
 * from XML attributes. On bind, the preference first fills its views with bindView, then lets the
 * base class bind, then installs a long-press handler. bindView can also inflate a widget layout
 * into a frame and size it in dp, and it reuses a widget that a recycled holder already has.
 */
package com.velvilio.app.ui.widget.prefs

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.preference.PreferenceViewHolder
import com.velvilio.app.R
import com.velvilio.app.lib.theme.getBottomBackground
import com.velvilio.app.lib.theme.getPrimaryTextColor
import com.velvilio.app.lib.theme.getSecondaryTextColor
import com.velvilio.app.utils.ColorUtils
import kotlin.math.roundToInt

class Preference(context: Context, attrs: AttributeSet) : androidx.preference.Preference(context, attrs) {

    /**
     * Set once from XML and false unless the attribute is given; it switches to text colors chosen
     * for the bottom background.
     */
    private val isBottomBackground: Boolean

    var onLongClick: (() -> Unit)? = null

    init {
        layoutResource = R.layout.view_preference
        // The typed array must be recycled after reading, which happens right after the single
        // attribute is read.
        val a = context.obtainStyledAttributes(attrs, R.styleable.Preference)
        // 样式属性中的底部背景开关
        isBottomBackground = a.getBoolean(R.styleable.Preference_isBottomBackground, false)
        a.recycle()
    }

    override fun onBindViewHolder(holder: PreferenceViewHolder?) {
        // Passing null for the widget arguments means no widget is inflated, so the return value
        // is ignored here.
        bindView<View>(context, holder, icon, title, summary, null, null, 0, 0, isBottomBackground)
        super.onBindViewHolder(holder)
        // Returning true consumes the long press even when onLongClick is null.
        holder?.itemView?.setOnLongClickListener {
            onLongClick?.invoke()
            true
        }
    }

    companion object {

        fun <T : View> bindView(
            context: Context,
            holder: PreferenceViewHolder?,
            icon: Drawable?,
            title: CharSequence?,
            summary: CharSequence?,
            weightLayoutRes: Int? = null,
            weightViewId: Int? = null,
            weightWidth: Int = 0,
            weightHeight: Int = 0,
            bottomBackground: Boolean = false
        ): T? {
            holder ?: return null
            // This is a hard cast, so the layout must contain a TextView with this id; the summary
            // and icon views are optional because they use safe casts.
            val tvTitle = holder.findViewById(R.id.preference_title) as TextView
            tvTitle.text = title
            tvTitle.visibility = if (title?.isNotEmpty() == true) View.VISIBLE else View.GONE
            val tvDesc = holder.findViewById(R.id.preference_desc) as? TextView
            tvDesc?.let {
                it.text = summary
                it.visibility = if (summary.isNullOrEmpty()) View.GONE else View.VISIBLE
            }
            // The theme lookup is skipped in the layout editor preview. A light background gets
            // the text colors picked for light backgrounds, and a dark one gets the others.
            if (bottomBackground && !tvTitle.isInEditMode) {
                val bgColor = context.getBottomBackground()
                val isBgLight = ColorUtils.isColorLight(bgColor)
                tvTitle.setTextColor(context.getPrimaryTextColor(isBgLight))
                val descColor = context.getSecondaryTextColor(isBgLight)
                tvDesc?.setTextColor(descColor)
            }
            val icImageView = holder.findViewById(R.id.preference_icon)
            if (icImageView is ImageView) {
                icImageView.visibility = if (icon == null) View.GONE else View.VISIBLE
                icImageView.setImageDrawable(icon)
                // The icon is always tinted with the error color, whatever drawable is set.
                icImageView.setColorFilter(ContextCompat.getColor(context, R.color.error));
            }
            // A widget is only handled when both the layout resource and the view id are non-null
            // and nonzero.
            if (weightLayoutRes != null && weightLayoutRes != 0 && weightViewId != null && weightViewId != 0) {
                val flWidget = holder.findViewById(R.id.preference_widget) as? FrameLayout
                if (flWidget != null) {
                    // The whole item is searched first, so a recycled holder that already holds
                    // the widget keeps it and is not inflated again.
                    var weightView = holder.itemView.findViewById<View>(weightViewId)
                    var reuseExisting = true
                    if (weightView == null) {
                        val factory = LayoutInflater.from(context)
                        val contentLayout = factory.inflate(weightLayoutRes, null)
                        // The frame is cleared before the new layout is added, so each inflation
                        // leaves exactly one widget layout in it.
                        flWidget.removeAllViews()
                        flWidget.addView(contentLayout)
                        flWidget.visibility = View.VISIBLE
                        weightView = flWidget.findViewById(weightViewId)
                        reuseExisting = false
                    }
                    if (weightWidth > 0 || weightHeight > 0) {
                        val layoutParams = flWidget.layoutParams
                        if (weightHeight > 0) {
                            // Sizes are given in dp and converted with the screen density and
                            // rounded; for example, 24 at density 2.75 gives 66px.
                            layoutParams.height = (weightHeight * context.resources.displayMetrics.density).roundToInt()
                        }
                        if (weightWidth > 0) {
                            layoutParams.width = (weightWidth * context.resources.displayMetrics.density).roundToInt()
                        }
                        flWidget.layoutParams = layoutParams
                    } else if (reuseExisting) {
                        weightView?.requestLayout()
                    }
                    // The found view is returned as T and may be null if the widget layout lacks
                    // weightViewId.
                    return weightView as? T
                }
            }
            // Null is returned when no widget was asked for or the layout has no widget frame.
            return null
        }

    }
}
