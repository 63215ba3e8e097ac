/*
 * A radio button that builds a RobotoStyleHelper in every constructor, reads typeface and allCaps
 * from the RobotoRadioButton styleable when attributes are present, and passes all text set on it
 * through the helper's transformText.
 */
package net.jalvivia.android.utils.ui.views.roboto;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

import net.jalvivia.android.roboto.views.RobotoAttrs;

public class RobotoRadioButton extends AppCompatRadioButton {

    public RobotoStyleHelper robotoHelper;

    public RobotoRadioButton(Context context) {
        super(context);
        applyAttributes(context, null);
    }

    public RobotoRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyAttributes(context, attrs);
    }

    public RobotoRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyAttributes(context, attrs);
    }

    /**
     * Not final, so a subclass override would run from these constructors; RobotoRadioGroup
     * creates buttons with the one-argument constructor, which reaches this with null attrs.
     */
    public void applyAttributes(Context context, AttributeSet attrs) {
        robotoHelper = new RobotoStyleHelper(this);

        if (attrs == null) {
            return;
        }

        TypedArray a = context.obtainStyledAttributes(attrs, RobotoAttrs.RobotoRadioButton);
        if (a != null) {
            boolean allCaps = a.getBoolean(RobotoAttrs.RobotoRadioButton_allCaps, false);
            int robotoStyle = a.getInt(RobotoAttrs.RobotoRadioButton_typeface, 0);
            robotoHelper.applyStyle(robotoStyle, allCaps, false, false);
            a.recycle();
        }
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // robotoHelper is still null while the superclass constructor runs, so text set during
        // construction is passed through untransformed.
        super.setText(robotoHelper != null ? robotoHelper.transformText(text) : text, type);
    }
}
