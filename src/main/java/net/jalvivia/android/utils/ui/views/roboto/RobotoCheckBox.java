/*
 * A check box whose constructors each build a RobotoStyleHelper and, when layout attributes are
 * given, read the typeface and allCaps values from the RobotoCheckBox styleable and hand them to
 * the helper.
 */
package net.jalvivia.android.utils.ui.views.roboto;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

import net.jalvivia.android.roboto.views.RobotoAttrs;

public class RobotoCheckBox extends AppCompatCheckBox {

    public RobotoStyleHelper robotoHelper;

    public RobotoCheckBox(Context context) {
        super(context);
        applyAttributes(context, null);
    }

    public RobotoCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyAttributes(context, attrs);
    }

    public RobotoCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyAttributes(context, attrs);
    }

    public final void applyAttributes(Context context, AttributeSet attrs) {
        // The helper is created before the null check, so boxes built from code without attributes
        // also get one.
        robotoHelper = new RobotoStyleHelper(this);

        if (attrs == null) {
            return;
        }
        TypedArray a = context.obtainStyledAttributes(attrs, RobotoAttrs.RobotoCheckBox);
        if (a != null) {
            int robotoStyle = a.getInt(RobotoAttrs.RobotoCheckBox_typeface, 0);
            boolean allCaps = a.getBoolean(RobotoAttrs.RobotoCheckBox_allCaps, false);
            // Hyphens and paint-text flags are passed as false for check boxes.
            robotoHelper.applyStyle(robotoStyle, allCaps, false, false);
            a.recycle();
        }
    }

}
