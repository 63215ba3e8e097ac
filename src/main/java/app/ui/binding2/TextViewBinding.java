/*
 * Gives typed access to a layout whose only view is a TextView, either by inflating the text_view
 * layout or by wrapping an existing view. The inflate overloads end in bind, which casts the root
 * and stores that one instance as both primaryText and secondaryText.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import criteria.R;

public final class TextViewBinding implements ViewBinding {

    /**
     * Identical to secondaryText, since bind passes one view for both.
     */
    @NonNull
    public final TextView primaryText;

    @NonNull
    public final TextView secondaryText;

    public TextViewBinding(
            @NonNull TextView primaryText,
            @NonNull TextView secondaryText
    ) {
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    public @NonNull TextView getPrimaryText() {
        return primaryText;
    }

    @Override
    @NonNull
    public View getRoot() {
        // The text view is the entire layout, so getRoot and getPrimaryText return the same
        // object.
        return primaryText;
    }

    @NonNull
    public static TextViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TextViewBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Detached inflation returns the TextView itself rather than parent. Parent still supplies
        // layout params.
        View root = inflater.inflate(
                R.layout.text_view,
                parent,
                false
        );
        // When attachToParent is true with a null parent, addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TextViewBinding bind(@NonNull View rootView) {
        // A null view is rejected before the cast. A root that is not a TextView throws
        // ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        TextView textView = (TextView)rootView;
        return new TextViewBinding(textView, textView);
    }
}
