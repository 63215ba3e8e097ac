/*
 * Binds a ConstraintLayout panel with a close button, a profile image, an action button, a title
 * and a caption. bind resolves the five ids in that order and aborts with a NullPointerException
 * that names the first absent id. Only after all five are found does it cast the root and build
 * the binding. Both inflate overloads go through bind, so they share its checks.
 */
package app.ui.cards;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cardsmodule.R;

public final class ButtonPanelBinding implements ViewBinding {
    /**
     * The root itself, taken from the argument to bind rather than from an id lookup.
     */
    @NonNull
    public final ConstraintLayout rootView;
    
    @NonNull
    public final ImageButton btnClose;
    
    @NonNull
    public final ImageView imgProfile;
    
    @NonNull
    public final Button btnAction;
    
    @NonNull
    public final TextView txtTitle;
    
    @NonNull
    public final TextView txtCaption;

    public ButtonPanelBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton btnClose,
            @NonNull ImageView imgProfile, @NonNull Button btnAction, @NonNull TextView txtTitle,
            @NonNull TextView txtCaption) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.imgProfile = imgProfile;
        this.btnAction = btnAction;
        this.txtTitle = txtTitle;
        this.txtCaption = txtCaption;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ButtonPanelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ButtonPanelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets it supply layout params without attaching. The flag below
        // adds the view, and it needs a non-null parent when true.
        View root = inflater.inflate(R.layout.button_panel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ButtonPanelBinding bind(@NonNull View rootView) {
        // A missing view leaves the block with its id set.
        int id;
        // A break leaves id set to the failed lookup. For example, if panel_title is absent, id
        // equals R.id.panel_title, and panel_caption is never looked up.
        missingId: {
            id = R.id.panel_close_button;
            // The generic lookup casts on assignment. An ImageView that is not an ImageButton
            // under panel_close_button throws ClassCastException, even though the id was found.
            ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.panel_profile_image;
            ImageView imgProfile = ViewBindings.findChildViewById(rootView, id);
            if (imgProfile == null) {
                break missingId;
            }

            id = R.id.panel_action_button;
            Button btnAction = ViewBindings.findChildViewById(rootView, id);
            if (btnAction == null) {
                break missingId;
            }

            id = R.id.panel_title;
            TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            id = R.id.panel_caption;
            TextView txtCaption = ViewBindings.findChildViewById(rootView, id);
            if (txtCaption == null) {
                break missingId;
            }

            // The root is cast last, so every child id is confirmed before a non-ConstraintLayout
            // root would throw ClassCastException.
            return new ButtonPanelBinding((ConstraintLayout) rootView, btnClose, imgProfile,
                    btnAction, txtTitle, txtCaption);
        }
        // getResourceName yields a package:type/entry string, so the exception message names the
        // absent view readably.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
