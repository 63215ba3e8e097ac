/*
 * Binds a scroll_content layout, a NestedScrollView holding a primary button, header and footer
 * texts, an icon and three LinearLayoutCompat rows, to typed fields. bind resolves each id in a
 * fixed order and either returns the binding or throws a NullPointerException naming the first
 * absent id. inflate creates the layout and delegates to bind. FlipperBinding also calls bind on
 * the view it finds under content_section.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

public final class ScrollContentBinding implements ViewBinding {
    @NonNull
    public final NestedScrollView rootView;

    @NonNull
    public final Button primaryButton;

    @NonNull
    public final TextView headerText;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final LinearLayoutCompat firstRow;

    @NonNull
    public final LinearLayoutCompat secondRow;

    @NonNull
    public final LinearLayoutCompat thirdRow;

    @NonNull
    public final TextView footerText;

    public ScrollContentBinding(@NonNull NestedScrollView rootView, @NonNull Button primaryButton,
            @NonNull TextView headerText, @NonNull ImageView iconImage,
            @NonNull LinearLayoutCompat firstRow, @NonNull LinearLayoutCompat secondRow,
            @NonNull LinearLayoutCompat thirdRow, @NonNull TextView footerText) {
        this.rootView = rootView;
        this.primaryButton = primaryButton;
        this.headerText = headerText;
        this.iconImage = iconImage;
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.thirdRow = thirdRow;
        this.footerText = footerText;
    }

    @NonNull
    public NestedScrollView getRootView() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ScrollContentBinding bind(@NonNull View rootView) {
        // A missing child view breaks out to the error below with its id.
        int id;
        // id is updated before every lookup, so after a break it names the view that failed. For
        // example, with the first two rows present and third_row absent, the message names
        // third_row and footer_text is never looked up.
        missingId: {
            id = R.id.primary_button;
            Button primaryButton = ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }

            id = R.id.header_text;
            TextView headerText = ViewBindings.findChildViewById(rootView, id);
            if (headerText == null) {
                break missingId;
            }

            // icon_image is the same id ItemCardBinding uses for iconImage.
            id = R.id.icon_image;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            // The three rows share a type, so only their ids decide which row lands in which
            // field.
            id = R.id.first_row;
            LinearLayoutCompat firstRow = ViewBindings.findChildViewById(rootView, id);
            if (firstRow == null) {
                break missingId;
            }

            id = R.id.second_row;
            LinearLayoutCompat secondRow = ViewBindings.findChildViewById(rootView, id);
            if (secondRow == null) {
                break missingId;
            }

            id = R.id.third_row;
            LinearLayoutCompat thirdRow = ViewBindings.findChildViewById(rootView, id);
            if (thirdRow == null) {
                break missingId;
            }

            // footer_text here is a different id from the subtitle_text view that ListItemBinding
            // stores as its footerText.
            id = R.id.footer_text;
            TextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            // The cast to NestedScrollView comes after the lookups, so a wrong root type throws
            // ClassCastException; FlipperBinding.bind lets that propagate.
            return new ScrollContentBinding((NestedScrollView) rootView, primaryButton, headerText,
                    iconImage, firstRow, secondRow, thirdRow, footerText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ScrollContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScrollContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the layout root, which bind requires;
        // when attachToParent is set, the root is added to parent afterwards.
        View root = inflater.inflate(R.layout.scroll_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
