/*
 * Compound view that inflates view_mine_select into itself. It fills the title text and icon from
 * the MineSelectWidget XML attributes.
 */
package com.velvilio.app.ui.main.my;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvilio.app.R;

public class MineSelectWidget extends FrameLayout {

    private TextView vTitle;
    private ImageView vIcon;

    public MineSelectWidget(Context context) {
        this(context, null);
    }

    public MineSelectWidget(Context context, AttributeSet attrs) {
        // Every constructor ends in the three-argument one, so each path inflates the layout and
        // reads the attributes.
        this(context, attrs, -1);
    }

    public MineSelectWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with this as root attaches the children, so the findViewById calls below can
        // find them.
        LayoutInflater.from(context).inflate(R.layout.view_mine_select, this);

        vTitle = findViewById(R.id.title);
        vIcon = findViewById(R.id.image);

        // The title is null when the attribute is absent, and the icon falls back to ic_add.
        // recycle releases the TypedArray after reading.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.MineSelectWidget);
        vTitle.setText(ta.getString(R.styleable.MineSelectWidget_title));
        vIcon.setImageResource(ta.getResourceId(R.styleable.MineSelectWidget_icon, R.drawable.ic_add));
        ta.recycle();
    }

}
