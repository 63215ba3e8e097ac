/*
 * Gives typed access to a layout whose only view is a CheckBox, either by inflating the check_box
 * layout or by wrapping a view that already exists. Both inflate overloads end in bind, which
 * casts the root view and stores that one instance in both fields.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import criteria.R;

public final class CheckBoxBinding implements ViewBinding {

    /**
     * Holds the same instance as secondaryCheckBox, because bind passes one view for both
     * arguments.
     */
    @NonNull
    public final CheckBox primaryCheckBox;

    @NonNull
    public final CheckBox secondaryCheckBox;

    public CheckBoxBinding(
            @NonNull CheckBox primaryCheckBox,
            @NonNull CheckBox secondaryCheckBox
    ) {
        this.primaryCheckBox = primaryCheckBox;
        this.secondaryCheckBox = secondaryCheckBox;
    }

    public @NonNull CheckBox getPrimaryCheckBox() {
        return primaryCheckBox;
    }

    @Override
    @NonNull
    public View getRoot() {
        // There is no container around the check box, so the root and the bound widget are one
        // object.
        return primaryCheckBox;
    }

    @NonNull
    public static CheckBoxBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CheckBoxBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Passing false makes inflate return the CheckBox itself rather than the parent. A
        // non-null parent still supplies layout params, and attaching is done by hand below.
        View root = inflater.inflate(
                R.layout.check_box,
                parent,
                false
        );
        // A true attachToParent with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CheckBoxBinding bind(@NonNull View rootView) {
        // A null view is rejected before the cast. A root that is not a CheckBox throws
        // ClassCastException instead.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        CheckBox checkBox = (CheckBox)rootView;
        return new CheckBoxBinding(checkBox, checkBox);
    }
}
