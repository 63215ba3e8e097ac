/*
 * Binds the members_list screen layout to typed fields: an image, a title, a nested action-button
 * binding, error, loader and list layouts, a centered toolbar and a ViewFlipper. inflate builds
 * the tree and passes it to bind. bind looks up the children in a fixed order (image_view,
 * title_text, actions, error_list, loader, members_list, toolbar, member_flipper) and throws at
 * the first one that is missing, naming it. The actions child is bound at once through
 * MembersActionBinding.bind, so a fault inside it throws from there before the later ids are
 * checked. The root ConstraintLayout fills both rootView and contentLayout.
 */
package app.members.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.members.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.jalvivia.android.design.CenteredToolbar;
import net.jalvivia.android.members.list.ui.ErrorListLayout;
import net.jalvivia.android.members.list.ui.LoaderLayout;
import net.jalvivia.android.members.list.ui.MembersListLayout;

public final class MembersListBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final MembersActionBinding innerBinding;

    @NonNull
    public final ErrorListLayout errorList;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final LoaderLayout loader;

    @NonNull
    public final MembersListLayout membersList;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final CenteredToolbar toolbar;

    @NonNull
    public final ViewFlipper flipper;

    @NonNull
    public final TextView titleText;

    /**
     * The parameter order differs from the field declaration order, so callers must pass values in
     * the order listed here; for example, imageView comes second and contentLayout last.
     */
    public MembersListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView, @NonNull TextView titleText, @NonNull MembersActionBinding innerBinding, @NonNull ErrorListLayout errorList, @NonNull LoaderLayout loader, @NonNull MembersListLayout membersList,@NonNull CenteredToolbar toolbar, @NonNull ViewFlipper flipper, @NonNull ConstraintLayout contentLayout) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.titleText = titleText;
        this.innerBinding = innerBinding;
        this.errorList = errorList;
        this.loader = loader;
        this.membersList = membersList;
        this.toolbar = toolbar;
        this.flipper = flipper;
        this.contentLayout = contentLayout;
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
    public static MembersListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MembersListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated with the parent but not attached, so its layout params come from
        // the parent. The add follows only when it is requested, and then a null parent throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.members_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MembersListBinding bind(@NonNull View rootView) {
        // Holds the id being looked up, so a missing view is reported by its name
        int id = R.id.image_view;
        ImageView imageView = ViewBindings.findChildViewById(rootView, id);
        if (imageView != null) {
            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText != null) {
                id = R.id.actions;
                // This is fetched as a plain View because the nested binding casts it to
                // ConstraintLayout itself.
                View actions = ViewBindings.findChildViewById(rootView, id);
                if (actions != null) {
                    // This runs before error_list is looked up. If the nested button, label or
                    // icon is missing, the exception names that nested id, not one of this
                    // layout's ids.
                    MembersActionBinding innerBinding = MembersActionBinding.bind(actions);
                    id = R.id.error_list;
                    ErrorListLayout errorList = ViewBindings.findChildViewById(rootView, id);
                    if (errorList != null) {
                        id = R.id.loader;
                        LoaderLayout loader = ViewBindings.findChildViewById(rootView, id);
                        if (loader != null) {
                            id = R.id.members_list;
                            MembersListLayout membersList = ViewBindings.findChildViewById(rootView, id);
                            if (membersList != null) {
                                id = R.id.toolbar;
                                CenteredToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
                                if (toolbar != null) {
                                    id = R.id.member_flipper;
                                    ViewFlipper member_flipper = ViewBindings.findChildViewById(rootView, id);
                                    if (member_flipper != null) {
                                        // Both rootView and contentLayout receive this same cast
                                        // root, which must be a ConstraintLayout, or the cast
                                        // throws ClassCastException.
                                        ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
                                        return new MembersListBinding((ConstraintLayout) rootView, imageView, titleText, innerBinding, errorList, loader, membersList, toolbar, member_flipper, constraintLayout);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id holds whichever lookup failed. For example, if only toolbar is missing, the six
        // lookups before it succeed, id is R.id.toolbar, and the message names toolbar.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
