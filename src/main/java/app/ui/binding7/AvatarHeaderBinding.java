/*
 * Binds the avatar_header layout: a nested DoubleAvatarBinding for the avatar block and a text
 * view for the name. inflate creates the layout and calls bind. bind resolves the avatar block
 * first, then the text, and throws a NullPointerException naming the first ID it cannot find.
 */
package app.ui.binding7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import affinity.R;

public final class AvatarHeaderBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final DoubleAvatarBinding avatarSection;

    /**
     * Filled from the view with ID header_text, not from an ID named after this field.
     */
    @NonNull
    public final TextView nameText;

    public AvatarHeaderBinding(@NonNull ConstraintLayout rootView,
            @NonNull DoubleAvatarBinding avatarSection, @NonNull TextView nameText) {
        this.rootView = rootView;
        this.avatarSection = avatarSection;
        this.nameText = nameText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AvatarHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AvatarHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so that bind receives this layout's root rather than the
        // parent. That parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.avatar_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AvatarHeaderBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.avatar_section;
            View avatarSection = ViewBindings.findChildViewById(rootView, id);
            if (avatarSection == null) {
                break missingId;
            }
            // DoubleAvatarBinding.bind searches only inside the avatar_section subtree, and throws
            // its own NullPointerException if any of its five children is missing. That happens
            // before header_text is ever checked.
            DoubleAvatarBinding binding_avatarSection = DoubleAvatarBinding.bind(avatarSection);

            id = R.id.header_text;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a ConstraintLayout.
            return new AvatarHeaderBinding((ConstraintLayout) rootView, binding_avatarSection,
                    nameText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
