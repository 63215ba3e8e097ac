/*
 * A text view whose typeface, allCaps, hyphens and paint-text flags come from the RobotoTextView
 * styleable and are applied through a RobotoStyleHelper, with every setText routed through the
 * helper's transformText. After construction, the typeface and allCaps can each be changed alone,
 * either from another attribute set or directly.
 */
package net.jalvivia.android.utils.ui.views.roboto;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import net.jalvivia.android.roboto.views.RobotoAttrs;
import net.jalvivia.android.utils.fonts.RobotoTypeface;

public class RobotoTextView extends AppCompatTextView {

    public RobotoStyleHelper robotoHelper;

    public RobotoTextView(Context context) {
        super(context);
        applyAttributes(context, null);
    }

    public RobotoTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyAttributes(context, attrs);
    }

    public RobotoTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyAttributes(context, attrs);
    }

    public final void applyAttributes(Context context, AttributeSet attrs) {
        robotoHelper = new RobotoStyleHelper(this);

        // In the layout editor's edit mode no attributes are read, so previews get no Roboto
        // styling from XML.
        if (attrs == null || isInEditMode()) {
            return;
        }

        TypedArray a = context.obtainStyledAttributes(attrs, RobotoAttrs.RobotoTextView);
        if (a != null) {
            int robotoStyle = a.getInt(RobotoAttrs.RobotoTextView_typeface, 0);
            boolean allCaps = a.getBoolean(RobotoAttrs.RobotoTextView_allCaps, false);
            boolean hyphens = a.getBoolean(RobotoAttrs.RobotoTextView_hyphens, false);
            boolean paintText = a.getBoolean(RobotoAttrs.RobotoTextView_paintText, false);
            robotoHelper.applyStyle(robotoStyle, allCaps, hyphens, paintText);
            a.recycle();
        }

    }

    /**
     * Reads only the typeface, using 0 when absent, and needs robotoHelper, which exists once
     * construction has finished.
     */
    public void setTypeFace(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, RobotoAttrs.RobotoTextView);
        if (a != null) {
            int robotoStyle = a.getInt(RobotoAttrs.RobotoTextView_typeface, 0);
            robotoHelper.setTypefaceStyle(robotoStyle);
            a.recycle();
        }
    }

    public void setTypeFace(RobotoTypeface typeFace) {
        robotoHelper.setTypeface(typeFace);
    }

    /**
     * Works like setTypeFace(Context, AttributeSet) but for allCaps, which falls back to false
     * when the attribute is missing.
     */
    public void setRobotoAllCaps(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, RobotoAttrs.RobotoTextView);
        if (a != null) {
            boolean allCaps = a.getBoolean(RobotoAttrs.RobotoTextView_allCaps, false);
            robotoHelper.setAllCaps(allCaps);
            a.recycle();
        }
    }

    public void setRobotoAllCaps(boolean allCaps) {
        robotoHelper.setAllCaps(allCaps);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // robotoHelper is null while the superclass constructor runs, so text set during
        // construction reaches super untransformed.
        super.setText(robotoHelper != null ? robotoHelper.transformText(text) : text, type);
    }

}
