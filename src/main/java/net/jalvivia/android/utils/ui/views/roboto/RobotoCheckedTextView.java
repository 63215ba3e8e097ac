/*
 * A checked text view that styles itself through a RobotoStyleHelper from its typeface and allCaps
 * attributes and routes every setText through the helper's transformText. The shorter constructors
 * chain to the three-argument one with null attrs and default style 0.
 */
package net.jalvivia.android.utils.ui.views.roboto;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckedTextView;

import net.jalvivia.android.roboto.views.RobotoAttrs;

public class RobotoCheckedTextView extends AppCompatCheckedTextView {

    public RobotoStyleHelper robotoHelper;

    public RobotoCheckedTextView(Context context) {
        this(context, null);
    }

    public RobotoCheckedTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RobotoCheckedTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        robotoHelper = new RobotoStyleHelper(this);

        if (attrs == null) {
            return;
        }

        TypedArray a = context.obtainStyledAttributes(attrs, RobotoAttrs.RobotoCheckedTextView);
        if (a != null) {
            int robotoStyle = a.getInt(RobotoAttrs.RobotoCheckedTextView_typeface, 0);
            boolean allCaps = a.getBoolean(RobotoAttrs.RobotoCheckedTextView_allCaps, false);
            robotoHelper.applyStyle(robotoStyle, allCaps, false, false);
            a.recycle();
        }

    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // While the superclass constructor runs, robotoHelper is still null, so any text set then
        // goes to super unchanged.
        super.setText(robotoHelper != null ? robotoHelper.transformText(text) : text, type);
    }

}
