/*
 * Binds the member card layout inflated from R.layout.lorvivo_member_card. bind looks up a button,
 * a title, an avatar image and a subtitle under a ConstraintLayout root and stores them in final
 * fields. MembersListBinding also calls bind on a child view of its own layout, so the same
 * lookups and failures apply there.
 */
package app.ui.members2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.jalvivia.android.R;

/**
 * View binding for the layout with a button, an image and two texts.
 */
public final class MemberCardBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final ImageView avatar;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    /**
     * Parameters come as button, title, avatar, subtitle, unlike the field order, so pass them by
     * this signature.
     */
    public MemberCardBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull Button actionButton,
            @NonNull TextView titleText,
            @NonNull ImageView avatar,
            @NonNull TextView subtitleText
    ) {
        this.rootLayout = rootLayout;
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.avatar = avatar;
        this.subtitleText = subtitleText;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Same object as getRootLayout, typed as View for ViewBinding.
        return rootLayout;
    }

    @NonNull
    public static MemberCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static MemberCardBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only shapes layout params. Attaching is manual, so
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.lorvivo_member_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MemberCardBinding bind(@NonNull View root) {
        // Checks run in the order action_button, title_text, avatar, subtitle_text. The first
        // missing ID ends binding with a NullPointerException naming that resource; for example, a
        // layout lacking avatar fails after the button and title were found. Each cast needs the
        // view to have the declared type.
        int id = R.id.action_button;
        Button actionButton = (Button) ViewBindings.findChildViewById(root, id);
        if (actionButton == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }

        id = R.id.title_text;
        TextView titleText = (TextView) ViewBindings.findChildViewById(root, id);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }

        id = R.id.avatar;
        ImageView avatar = (ImageView) ViewBindings.findChildViewById(root, id);
        if (avatar == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }

        id = R.id.subtitle_text;
        TextView subtitleText = (TextView) ViewBindings.findChildViewById(root, id);
        if (subtitleText == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }

        // The root must be a ConstraintLayout; this cast comes only after all four children were
        // found.
        return new MemberCardBinding(
                (ConstraintLayout) root,
                actionButton,
                titleText,
                avatar,
                subtitleText
        );
    }
}
