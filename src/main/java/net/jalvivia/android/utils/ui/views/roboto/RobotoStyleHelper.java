package net.jalvivia.android.utils.ui.views.roboto;

import android.graphics.Paint;
import android.os.Build;
import android.text.Layout;
import android.widget.TextView;

import java.util.Locale;

import net.jalvivia.android.utils.fonts.RobotoTypeface;

/**
 * Applies a Roboto face, upper-casing, hyphenation and text paint flags to one text view.
 */
public class RobotoStyleHelper {

    public final TextView textView;
    private RobotoTypeface typeface = RobotoTypeface.REGULAR;
    private boolean allCaps;

    public RobotoStyleHelper(TextView textView) {
        this.textView = textView;
    }

    public void applyStyle(int robotoStyle, boolean allCaps, boolean hyphens, boolean paintText) {
        setTypefaceStyle(robotoStyle);
        if (hyphens && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            textView.setHyphenationFrequency(Layout.HYPHENATION_FREQUENCY_NORMAL);
        }
        if (paintText) {
            textView.setPaintFlags(textView.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG | Paint.LINEAR_TEXT_FLAG);
        }
        setAllCaps(allCaps);
    }

    public void setTypefaceStyle(int robotoStyle) {
        setTypeface(RobotoTypeface.fromStyle(robotoStyle));
    }

    public RobotoTypeface getTypeface() {
        return typeface;
    }

    public void setTypeface(RobotoTypeface typeface) {
        this.typeface = typeface;
        textView.setTypeface(typeface.create());
    }

    /**
     * The current text is set again so that it is shown in the new case.
     */
    public void setAllCaps(boolean allCaps) {
        this.allCaps = allCaps;
        textView.setText(textView.getText());
    }

    public CharSequence transformText(CharSequence text) {
        if (!allCaps || text == null) {
            return text;
        }
        return text.toString().toUpperCase(Locale.getDefault());
    }
}
