/*
 * An edit text that, from XML, picks a Roboto typeface through a RobotoStyleHelper, adds sentence
 * capitalisation to its input type, can uppercase its hint and can tint its background. Each
 * constructor ends in applyAttributes, which skips attribute reading when attrs is null or the
 * view is in the layout editor's edit mode. The helper is used again whenever the input type
 * changes, and a listener can be told when Back is released before the keyboard handles it.
 */
package net.jalvivia.android.utils.ui.views.roboto;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.EditText;

import androidx.annotation.ColorInt;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.graphics.drawable.DrawableCompat;

import java.util.Locale;

import net.jalvivia.android.roboto.views.RobotoAttrs;

public class RobotoEditText extends AppCompatEditText {

    public RobotoStyleHelper robotoHelper;

    /**
     * Records whether the hint was uppercased; it is set only through setHintUppercase.
     */
    public boolean hintUppercase;
    public OnImeBackListener imeBackListener;

    public RobotoEditText(Context context) {
        super(context);
        applyAttributes(context, null);
    }

    public RobotoEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyAttributes(context, attrs);
    }

    public RobotoEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyAttributes(context, attrs);
    }

    public final void applyAttributes(Context context, AttributeSet attrs) {
        robotoHelper = new RobotoStyleHelper(this);
        // The helper exists even on this early return, so setInputType below can use it once
        // construction is done.
        if (attrs == null || isInEditMode()) {
            return;
        }

        TypedArray a = context.obtainStyledAttributes(attrs, RobotoAttrs.RobotoEditText);
        if (a != null) {
            int robotoStyle = a.getInt(RobotoAttrs.RobotoEditText_typeface, 0);
            // Only the typeface is passed; allCaps, hyphens and paint-text are false for edit
            // texts.
            robotoHelper.applyStyle(robotoStyle, false, false, false);
            // Sentence capitalisation is added when capSentences is absent or set to true; only an
            // explicit false in XML turns off this step.
            if (!a.hasValue(RobotoAttrs.RobotoEditText_capSentences)
                    || a.getBoolean(RobotoAttrs.RobotoEditText_capSentences, true)) {
                if (a.getBoolean(RobotoAttrs.RobotoEditText_capSentences, true)) {
                    // The flag is ORed in, so other input type bits from XML stay; this call goes
                    // through the override below and so re-applies the typeface.
                    setInputType(getInputType() | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
                }
            }

            if (a.hasValue(RobotoAttrs.RobotoEditText_hintUppercase)) {
                boolean hintUppercase = a.getBoolean(RobotoAttrs.RobotoEditText_hintUppercase, false);
                setHintUppercase(hintUppercase);
            }

            if (a.hasValue(RobotoAttrs.RobotoEditText_tint)) {
                // The -1 default is never used because hasValue was checked first.
                int tint = a.getColor(RobotoAttrs.RobotoEditText_tint, -1);
                setTint(tint);
            }

            a.recycle();
        }

    }

    @Override
    public void setInputType(int type) {
        super.setInputType(type);
        // Re-applies the current typeface after the input type changed
        robotoHelper.setTypeface(robotoHelper.getTypeface());
    }

    public boolean getHintUppercase() {
        return hintUppercase;
    }

    public void setHintUppercase(boolean hintUppercase) {
        this.hintUppercase = hintUppercase;
        // Only the hint present now is changed, in the default locale, e.g. "email" becomes
        // "EMAIL"; passing false leaves the hint as it is, and a hint set later is not uppercased.
        if (hintUppercase && getHint() != null) {
            setHint(getHint().toString().toUpperCase(Locale.getDefault()));
        }
    }

    public void setImeBackListener(OnImeBackListener imeBackListener) {
        this.imeBackListener = imeBackListener;
    }

    public void setTint(@ColorInt int color) {
        // Without a background there is nothing to tint; otherwise the wrapped drawable is tinted
        // and then set back as the background.
        if (getBackground() == null) {
            return;
        }
        Drawable drawable = DrawableCompat.wrap(getBackground());
        DrawableCompat.setTint(drawable, color);
        setBackground(drawable);
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                // The listener is called only on the key-up half of Back, so one press reports
                // once, with the text at that moment.
                if (imeBackListener != null) imeBackListener.onImeBack(this, getText().toString());
            }
        }
        // The event is passed on to super.onKeyPreIme.
        return super.onKeyPreIme(keyCode, event);
    }

    public interface OnImeBackListener {
        void onImeBack(EditText view, String text);
    }

}
