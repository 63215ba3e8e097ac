/*
 * Binds the members_list layout: a LinearLayout root with a toolbar, a ViewFlipper, an empty-feed
 * section and four custom list and loader layouts. inflate builds the tree and hands its root to
 * bind, which checks seven IDs in a fixed order and throws for the first one not found. The
 * empty-feed section is bound through EmptyFeedBinding.bind, so the holder also exposes its
 * fragment container and header. Unlike ErrorFlipperBinding, the flipper here is a separate child
 * found by ID, not the root.
 */
package app.ui.binding19;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.jalvivia.android.design.CenteredToolbar;
import net.jalvivia.android.members.list.ui.ErrorListLayout;
import net.jalvivia.android.members.list.ui.LoaderLayout;
import net.jalvivia.android.members.list.ui.MembersListLayout;
import net.jalvivia.android.members.list.ui.PaymentWithListLayout;

import favorites.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MembersListBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EmptyFeedBinding emptyFeedBinding;

  @NonNull
  public final ErrorListLayout errorList;

  @NonNull
  public final LoaderLayout loader;

  @NonNull
  public final MembersListLayout membersList;

  @NonNull
  public final PaymentWithListLayout paymentList;

  @NonNull
  public final CenteredToolbar toolbar;

  @NonNull
  public final ViewFlipper flipper;

  public MembersListBinding(
      @NonNull LinearLayout rootView,
      @NonNull EmptyFeedBinding emptyFeedBinding,
      @NonNull ErrorListLayout errorList,
      @NonNull LoaderLayout loader,
      @NonNull MembersListLayout membersList,
      @NonNull PaymentWithListLayout paymentList,
      @NonNull CenteredToolbar toolbar,
      @NonNull ViewFlipper flipper) {
    this.rootView = rootView;
    this.emptyFeedBinding = emptyFeedBinding;
    this.errorList = errorList;
    this.loader = loader;
    this.membersList = membersList;
    this.paymentList = paymentList;
    this.toolbar = toolbar;
    this.flipper = flipper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MembersListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MembersListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflation with attachment off uses parent only for layout params. When attachToParent is
    // true the root is added manually, which needs a non-null parent.
    View root = inflater.inflate(R.layout.members_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MembersListBinding bind(@NonNull View rootView) {

    int id;
    // id tracks the lookup in progress, so the exception names the first missing view. Once one
    // view is absent, later views are not searched.
    missingId: {
      id = R.id.empty_feed;
      View emptyFeedBinding = ViewBindings.findChildViewById(rootView, id);
      if (emptyFeedBinding == null) {
        break missingId;
      }
      // Any view missing inside the empty-feed section throws from EmptyFeedBinding.bind before
      // the error_list lookup runs.
      EmptyFeedBinding binding_emptyFeedBinding = EmptyFeedBinding.bind(emptyFeedBinding);

      id = R.id.error_list;
      ErrorListLayout errorList = ViewBindings.findChildViewById(rootView, id);
      if (errorList == null) {
        break missingId;
      }

      id = R.id.loader;
      LoaderLayout loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.members_list;
      MembersListLayout membersList = ViewBindings.findChildViewById(rootView, id);
      if (membersList == null) {
        break missingId;
      }

      id = R.id.payment_list;
      PaymentWithListLayout paymentList = ViewBindings.findChildViewById(rootView, id);
      if (paymentList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CenteredToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The flipper is looked up last, so a layout missing several views reports whichever comes
      // first in this order; for example, a missing empty_feed is reported ahead of a missing
      // flipper.
      id = R.id.flipper;
      ViewFlipper flipper = ViewBindings.findChildViewById(rootView, id);
      if (flipper == null) {
        break missingId;
      }

      return new MembersListBinding((LinearLayout) rootView, binding_emptyFeedBinding, errorList, loader, membersList, paymentList, toolbar, flipper);
    }

    throw new NullPointerException("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
  }
}
