/*
 * A SwitchCompat that applies a Roboto typeface from the RobotoSwitch styleable through a
 * RobotoStyleHelper and passes all text through the helper's transformText.
 */
package net.jalvivia.android.utils.ui.views.roboto;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.SwitchCompat;

import net.jalvivia.android.roboto.views.RobotoAttrs;
import net.jalvivia.android.roboto.views.RobotoStyleAttrs;

public class RobotoSwitch extends SwitchCompat {

    public RobotoStyleHelper robotoHelper;

    public RobotoSwitch(Context context) {
        this(context, null);
    }

    public RobotoSwitch(Context context, AttributeSet attrs) {
        // Uses robotoSwitchStyle as the default style attribute, so a theme can style switches
        // built from XML without per-view attributes.
        this(context, attrs, RobotoStyleAttrs.robotoSwitchStyle);
    }

    public RobotoSwitch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        robotoHelper = new RobotoStyleHelper(this);

        if (attrs == null) {
            return;
        }

        TypedArray a = context.obtainStyledAttributes(attrs, RobotoAttrs.RobotoSwitch);
        if (a != null) {
            int robotoStyle = a.getInt(RobotoAttrs.RobotoSwitch_typeface, 0);
            // Only the typeface is read; allCaps, hyphens and paint-text are false for switches.
            robotoHelper.applyStyle(robotoStyle, false, false, false);
            a.recycle();
        }

    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // Text set before robotoHelper is assigned, such as during the superclass constructor, is
        // passed on unchanged.
        super.setText(robotoHelper != null ? robotoHelper.transformText(text) : text, type);
    }

}
