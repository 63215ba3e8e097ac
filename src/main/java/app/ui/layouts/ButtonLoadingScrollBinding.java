/*
 * View binding for a scrolling layout that holds a loading-button wrapper, four text views and a
 * button. inflate builds the layout and hands its root to bind. bind looks up six child views by
 * id in a fixed order and casts each one to its field type. The result keeps the ScrollView root
 * and direct references to those children, so callers avoid repeated lookups. If a child is
 * missing, binding stops with a NullPointerException naming that child's resource.
 */
package app.ui.layouts;

import genderchange.Resources2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import net.jalvivia.android.loading.layout.ButtonLoadingLayout;

public final class ButtonLoadingScrollBinding implements ViewBinding {
    @NonNull
    public final ScrollView rootView;

    @NonNull
    public final ButtonLoadingLayout buttonLoading;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final Button button;

    @NonNull
    public final TextView footer;

    @NonNull
    public final TextView footerNote;

    public ButtonLoadingScrollBinding(@NonNull ScrollView rootView,
            @NonNull ButtonLoadingLayout buttonLoading, @NonNull TextView title,
            @NonNull TextView subtitle, @NonNull Button button, @NonNull TextView footer,
            @NonNull TextView footerNote) {
        this.rootView = rootView;
        this.buttonLoading = buttonLoading;
        this.title = title;
        this.subtitle = subtitle;
        this.button = button;
        this.footer = footer;
        this.footerNote = footerNote;
    }

    @NonNull
    public ScrollView getRootView() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ButtonLoadingScrollBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ButtonLoadingScrollBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only so the inflater can build layout params, and addView does the
        // attaching. A true attachToParent with a null parent fails at addView.
        View root = inflater.inflate(Resources2.Layouts.button_loading_scroll_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ButtonLoadingScrollBinding bind(@NonNull View rootView) {
        int id;
        // Leaving the block keeps the id of the first missing child view.
        missingId: {
            // Setting id before each lookup is what lets the break report the right view. For
            // example, with button_loading present and scroll_title absent, the exception names
            // scroll_title.
            id = Resources2.Ids.button_loading;
            ButtonLoadingLayout buttonLoading = (ButtonLoadingLayout) ViewBindings.findChildViewById(rootView, id);
            if (buttonLoading == null) {
                break missingId;
            }

            id = Resources2.Ids.scroll_title;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The subtitle is found under the details id. ContentLayoutBinding uses the same
            // constant to find the view it binds as this whole layout.
            id = Resources2.Ids.details;
            TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            id = Resources2.Ids.scroll_button;
            Button button = (Button) ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = Resources2.Ids.footer;
            TextView footer = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (footer == null) {
                break missingId;
            }

            id = Resources2.Ids.footer_note;
            TextView footerNote = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (footerNote == null) {
                break missingId;
            }

            // Reached only when all six lookups succeed. The root must be a ScrollView for this
            // cast to pass, and a child of the wrong type throws ClassCastException at its own
            // cast instead.
            return new ButtonLoadingScrollBinding((ScrollView) rootView, buttonLoading, title,
                    subtitle, button, footer, footerNote);
        }
        // getResourceName turns the numeric id into its package:type/entry name. It throws
        // Resources.NotFoundException if the id is unknown.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
