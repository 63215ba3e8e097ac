/*
 * Binds the super_header_bubble layout, whose root is a SuperHeaderInvitationBubbleView containing
 * a title, a content layout and a subtitle. inflate builds the tree and passes the root to bind.
 * bind finds the three children by ID and builds the holder only when all are present. getRoot and
 * getRootView both return that root, typed as View and as the bubble class respectively.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

import net.jalvivia.android.design.SuperHeaderInvitationBubbleView;

public final class SuperHeaderBubbleBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final SuperHeaderInvitationBubbleView rootView;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;

    public SuperHeaderBubbleBinding(@NonNull SuperHeaderInvitationBubbleView rootView, @NonNull TextView titleText, @NonNull ConstraintLayout contentLayout, @NonNull TextView subtitleText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.subtitleText = subtitleText;
    }

    @NonNull
    public static SuperHeaderBubbleBinding bind(@NonNull View view) {
        // The order is title, content, subtitle; i keeps the current ID, so the message names the
        // first one absent. A missing content_layout leaves i at R.id.content_layout.
        int i = R.id.title_text;
        TextView titleText = (TextView) ViewBindings.findChildViewById(view, i);
        if (titleText != null) {
            i = R.id.content_layout;
            ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
            if (contentLayout != null) {
                i = R.id.subtitle_text;
                TextView subtitleText = (TextView) ViewBindings.findChildViewById(view, i);
                if (subtitleText != null) {
                    // The passed view is cast to the bubble class and kept as rootView, so a
                    // layout rooted at another type throws ClassCastException.
                    return new SuperHeaderBubbleBinding((SuperHeaderInvitationBubbleView) view, titleText, contentLayout, subtitleText);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static SuperHeaderBubbleBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static SuperHeaderBubbleBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflation uses the parent only for layout params. When attachToParent is true, the
        // parent must be non-null for addView.
        View root = layoutInflater.inflate(R.layout.super_header_bubble, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public SuperHeaderInvitationBubbleView getRootView() {
        return this.rootView;
    }
}
