/*
 * Provides typed access to the members_list layout: a logo, a title, a nested header, a toolbar, a
 * ViewFlipper and the error, loader and members list views. inflate builds the tree and bind
 * resolves each required view by id in a fixed order. The header view is passed on to
 * HeaderBinding.bind, so its own children are checked as part of this binding. Any missing view
 * ends binding with a NullPointerException that names the id.
 */
package app.ui.members;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.favorites.filtered.AppResources;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.jalvivia.android.design.CenteredToolbar;
import net.jalvivia.android.members.list.ui.ErrorListLayout;
import net.jalvivia.android.members.list.ui.LoaderLayout;
import net.jalvivia.android.members.list.ui.MembersListLayout;

public final class MembersListBinding implements ViewBinding {

  /**
   * This is the top view of the layout, returned by getRootLayout and getRoot.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final TextView titleText;

  /**
   * This is a nested binding, not a view. Its own getRoot gives the header view found under
   * header_view.
   */
  @NonNull
  public final HeaderBinding header;

  @NonNull
  public final ErrorListLayout errorList;

  /**
   * This is the same object as rootLayout. bind sets it by casting the root, not by looking up an
   * id.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final LoaderLayout loader;

  @NonNull
  public final MembersListLayout membersList;

  @NonNull
  public final CenteredToolbar toolbar;

  @NonNull
  public final ViewFlipper flipper;

  public MembersListBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ImageView logoImage, @NonNull TextView titleText, @NonNull HeaderBinding header,
      @NonNull ErrorListLayout errorList, @NonNull ConstraintLayout contentLayout,
      @NonNull LoaderLayout loader, @NonNull MembersListLayout membersList,
      @NonNull CenteredToolbar toolbar, @NonNull ViewFlipper flipper) {
    this.rootLayout = rootLayout;
    this.logoImage = logoImage;
    this.titleText = titleText;
    this.header = header;
    this.errorList = errorList;
    this.contentLayout = contentLayout;
    this.loader = loader;
    this.membersList = membersList;
    this.toolbar = toolbar;
    this.flipper = flipper;
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static MembersListBinding inflate(@NonNull LayoutInflater inflater) {
    // This inflates without a parent, so the root is neither attached nor given a parent's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MembersListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the inflated root, which bind requires. A true
    // attachToParent with a null parent throws at the addView call.
    View root = inflater.inflate(AppResources.AppLayouts.members_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MembersListBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be named in the exception below.
    int id;
    missingId: {
      id = AppResources.AppIds.logo_image;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = AppResources.AppIds.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The header is first found as a plain View so that the nested binding can check its
      // children itself.
      id = AppResources.AppIds.header_view;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // If a header child is missing, the exception comes from HeaderBinding.bind and names that
      // child's id, not header_view. The header check therefore runs before error_list and the
      // later views are looked up.
      HeaderBinding headerBinding = HeaderBinding.bind(header);

      id = AppResources.AppIds.error_list;
      ErrorListLayout errorList = ViewBindings.findChildViewById(rootView, id);
      if (errorList == null) {
        break missingId;
      }

      // No lookup happens here, so this step cannot break out of the block. A root that is not a
      // ConstraintLayout throws ClassCastException here, before loader or any later view is
      // checked.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = AppResources.AppIds.loader;
      LoaderLayout loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = AppResources.AppIds.members_list_layout;
      MembersListLayout membersList = ViewBindings.findChildViewById(rootView, id);
      if (membersList == null) {
        break missingId;
      }

      id = AppResources.AppIds.toolbar;
      CenteredToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = AppResources.AppIds.flipper;
      ViewFlipper flipper = ViewBindings.findChildViewById(rootView, id);
      if (flipper == null) {
        break missingId;
      }

      // This is reached only when every lookup has succeeded and the nested header has bound.
      return new MembersListBinding((ConstraintLayout) rootView, logoImage, titleText,
          headerBinding, errorList, contentLayout, loader, membersList, toolbar, flipper);
    }
    // id still holds the lookup that failed. For example, if only flipper is absent, the name
    // reported is the flipper id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
