/*
 * View binding for a ConstraintLayout that holds a button, a title, a subtitle and two
 * RecyclerViews. inflate creates the view tree from the list layout and passes the root to bind.
 * bind finds the five children by id in a fixed order and casts each to its field type.
 * ContentLayoutBinding also calls bind directly on its header view, so both paths build the same
 * kind of object. If a child is missing, binding stops with a NullPointerException naming that
 * child.
 */
package app.ui.layouts;

import genderchange.Resources2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ListLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Button button;

    @NonNull
    public final TextView title;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final RecyclerView secondList;

    public ListLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull Button button,
            @NonNull TextView title, @NonNull RecyclerView list, @NonNull TextView subtitle,
            @NonNull RecyclerView secondList) {
        this.rootView = rootView;
        this.button = button;
        this.title = title;
        this.list = list;
        this.subtitle = subtitle;
        this.secondList = secondList;
    }

    @NonNull
    public ConstraintLayout getRootView() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only for layout params. A true attachToParent with a null parent throws
        // at addView.
        View root = inflater.inflate(Resources2.Layouts.list_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Leaving the block keeps the id of the first missing child view.
        missingId: {
            // The order of the lookups decides which id is reported when several children are
            // missing. With list_button and list both absent, only list_button is named.
            id = Resources2.Ids.list_button;
            Button button = (Button) ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = Resources2.Ids.list_title;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = Resources2.Ids.list;
            RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            id = Resources2.Ids.list_subtitle;
            TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            // A view with this id that is not a RecyclerView throws ClassCastException here, not
            // the missing-view exception.
            id = Resources2.Ids.second_list;
            RecyclerView secondList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (secondList == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout for this cast to pass. This method sets no
            // adapter or layout manager on either list.
            return new ListLayoutBinding((ConstraintLayout) rootView, button, title, list, subtitle,
                    secondList);
        }
        // Reached only after a break. The id's resource name is resolved through the root view's
        // Resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
