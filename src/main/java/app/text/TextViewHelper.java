/*
 * Looks up one TextView inside a call message cell and writes either the content or a color into
 * it. alignStart and alignEnd differ only in which color resource they resolve.
 */
package app.text;

import androidx.core.content.ContextCompat;

import android.view.View;
import android.widget.TextView;

import incognito.onboarding.callbacks.CallMessageCellBinder;

/**
 * Call message cell binder that sets the text and its color on a cell view.
 */

public class TextViewHelper implements CallMessageCellBinder {

    @Override
    public void bind(View view, CharSequence content) {
        // The view must contain R.id.call_message_text. If it does not, findViewById returns null
        // and setText throws a NullPointerException.
        findTextView(view).setText(content);
    }

    @Override
    public int getLayoutId() {
        return R.layout.call_message_cell;
    }

    @Override
    public void alignEnd(View view) {
        int colorRes = R.color.call_message_highlight;
        findTextView(view).setTextColor(ContextCompat.getColor(view.getContext(), colorRes));
    }

    @Override
    public void onUpdate(View view, String state) {
    }

    @Override
    public void alignStart(View view) {
        int colorRes = R.color.call_message_normal;
        findTextView(view).setTextColor(ContextCompat.getColor(view.getContext(), colorRes));
    }

    /**
     * The helper looks up the view on every call and keeps no fields, so the single instance that
     * TextHelperProvider returns can serve many cells.
     */
    public final TextView findTextView(View view) {
        return (TextView) view.findViewById(R.id.call_message_text);
    }
}
