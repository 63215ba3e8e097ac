/*
 * A radio group that reads allCaps, typeface and spacing from XML into fields, then uses them to
 * build RobotoRadioButtons from a list of strings. setButtons clears the group, adds one button
 * per string with half the spacing on each side, and checks the first one; the fields affect only
 * buttons added after they are set.
 */
package net.jalvivia.android.utils.ui.views.roboto;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import java.util.List;

import net.jalvivia.android.roboto.views.RobotoAttrs;

public class RobotoRadioGroup extends RadioGroup {

    public boolean allCaps;
    public int textStyle;
    public int verticalMargin;
    public int horizontalMargin;

    public RobotoRadioGroup(Context context) {
        this(context, null);
    }

    public RobotoRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyAttributes(context, attrs);
    }

    public void applyAttributes(Context context, AttributeSet attrs) {
        if(attrs == null) {
            return;
        }
        TypedArray a = context.obtainStyledAttributes(attrs, RobotoAttrs.RobotoRadioGroup);
        if (a != null) {
            // These fields stay false and 0 when the one-argument constructor passes null attrs.
            allCaps = a.getBoolean(RobotoAttrs.RobotoRadioGroup_allCaps, false);
            textStyle = a.getInt(RobotoAttrs.RobotoRadioGroup_typeface, 0);
            verticalMargin = a.getDimensionPixelSize(RobotoAttrs.RobotoRadioGroup_verticalSpacing, 0);
            horizontalMargin = a.getDimensionPixelSize(RobotoAttrs.RobotoRadioGroup_horizontalSpacing, 0);
            a.recycle();
        }
    }

    public RadioButton getCheckedButton() {
        int checkedId = getCheckedRadioButtonId();
        // -1 is RadioGroup's value for no checked button, which here yields null.
        if (checkedId != -1) {
            return (RadioButton) findViewById(checkedId);
        } else {
            return null;
        }
    }

    public void setButtons(List<String> buttonsList) {
        if (buttonsList == null) {
            return;
        }
        // An empty list still clears the group and leaves nothing checked; a null list leaves the
        // group untouched.
        this.removeAllViews();
        for (String text : buttonsList) {
            addButton(text);
        }
        checkFirstButton();
    }

    public void addButton(String text) {
        Context ctx = getContext();
        RobotoRadioButton button = new RobotoRadioButton(ctx);
        button.setText(text);
        // A second helper is styled for the button because the button itself was created without
        // attributes.
        RobotoStyleHelper robotoHelper = new RobotoStyleHelper(button);
        robotoHelper.applyStyle(textStyle, allCaps, false, false);

        RadioGroup.LayoutParams layoutParams = getButtonLayoutParams();
        this.addView(button, layoutParams);
    }

    private RadioGroup.LayoutParams getButtonLayoutParams() {
        ViewGroup.MarginLayoutParams marginParams = new ViewGroup.MarginLayoutParams(
                ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT);
        // Each side gets half the spacing so two neighbours sum to it, e.g. 16px gives 8px left
        // and right; an odd 15px gives 7 each, 14 in total.
        marginParams.leftMargin = marginParams.rightMargin = horizontalMargin / 2;
        marginParams.bottomMargin = marginParams.topMargin = verticalMargin / 2;
        return new RadioGroup.LayoutParams(marginParams);
    }

    public final void checkFirstButton() {
        if (getChildCount() > 0) {
            check(getChildAt(0).getId());
        }
    }

}
