/*
 * Binds the ViewFlipper layout inflated from R.layout.lorvivo_members_list, which holds the member
 * list, loader and error layouts. bind first binds the child with ID view as a nested
 * MemberCardBinding, then finds the error, loader and list views, and finally casts the root. The
 * binding stores the root flipper twice, as rootFlipper and flipper, so both names reach the same
 * ViewFlipper.
 */
package app.ui.members2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.jalvivia.android.R;

import net.jalvivia.android.members.list.ui.ErrorListLayout;
import net.jalvivia.android.members.list.ui.LoaderLayout;
import net.jalvivia.android.members.list.ui.MembersListLayout;

/**
 * View binding for the ViewFlipper switching between the member list, loader and error layouts.
 */
public final class MembersListBinding implements ViewBinding {
    @NonNull
    public final ViewFlipper rootFlipper;

    @NonNull
    public final ErrorListLayout errorList;

    @NonNull
    public final LoaderLayout loader;

    @NonNull
    public final MemberCardBinding memberCard;

    @NonNull
    public final MembersListLayout membersList;

    @NonNull
    public final ViewFlipper flipper;

    /**
     * Parameter order (root, member card, error, loader, list, flipper) differs from the field
     * order, so pass arguments by this signature.
     */
    public MembersListBinding(
            @NonNull ViewFlipper rootFlipper,
            @NonNull MemberCardBinding memberCard,
            @NonNull ErrorListLayout errorList,
            @NonNull LoaderLayout loader,
            @NonNull MembersListLayout membersList,
            @NonNull ViewFlipper flipper
    ) {
        this.rootFlipper = rootFlipper;
        this.errorList = errorList;
        this.loader = loader;
        this.memberCard = memberCard;
        this.membersList = membersList;
        this.flipper = flipper;
    }

    @NonNull
    public ViewFlipper getRootFlipper() {
        return rootFlipper;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Same object as getRootFlipper and the flipper field.
        return rootFlipper;
    }

    @NonNull
    public static MembersListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static MembersListBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true requires a non-null parent, because addView is called on it after
        // inflating unattached.
        View root = inflater.inflate(R.layout.lorvivo_members_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MembersListBinding bind(@NonNull View root) {
        // The child with ID view must be a ConstraintLayout containing action_button, title_text,
        // avatar and subtitle_text, because MemberCardBinding.bind checks them. A missing one
        // surfaces here as that binding's NullPointerException.
        View view = ViewBindings.findChildViewById(root, R.id.view);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.view));
        }
        MemberCardBinding memberCard = MemberCardBinding.bind(view);

        // The remaining lookups run in the order error_list, loader, members_list. Each must be
        // the declared custom layout type, or the cast throws ClassCastException.
        int id = R.id.error_list;
        ErrorListLayout errorList = (ErrorListLayout) ViewBindings.findChildViewById(root, id);
        if (errorList == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }

        id = R.id.loader;
        LoaderLayout loader = (LoaderLayout) ViewBindings.findChildViewById(root, id);
        if (loader == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }

        id = R.id.members_list;
        MembersListLayout membersList = (MembersListLayout) ViewBindings.findChildViewById(root, id);
        if (membersList == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }

        // The root flipper is exposed both as the root and as the flipper field.
        ViewFlipper rootFlipper = (ViewFlipper) root;
        // The root cast happens after all lookups, so a missing child is reported before a wrongly
        // typed root.
        return new MembersListBinding(
                rootFlipper,
                memberCard,
                errorList,
                loader,
                membersList,
                rootFlipper
        );
    }
}
