/*
 * Binds the members list screen: a CoordinatorLayout root holding a ViewFlipper, a list, a loader,
 * an error layout and a payment layout. It also holds two included subtrees, bound through
 * EmptyFeedBinding and DialogActionBinding. bind resolves the children in a fixed order and stops
 * at the first missing ID with a NullPointerException that names it. A complete lookup yields one
 * binding with every field non-null.
 */
package app.ui.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.jalvivia.android.members.list.ui.ErrorListLayout;
import net.jalvivia.android.members.list.ui.LoaderLayout;
import net.jalvivia.android.members.list.ui.MembersListLayout;
import net.jalvivia.android.members.list.ui.PaymentWithListLayout;

public final class MembersListBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  /**
   * This is a nested binding for the included empty_feed subtree, so that subtree's children are
   * reached through this field.
   */
  @NonNull
  public final EmptyFeedBinding emptyFeed;

  /**
   * The empty_state view is bound with the dialog action layout's binding, so it must contain that
   * layout's button, message and title.
   */
  @NonNull
  public final DialogActionBinding emptyState;

  @NonNull
  public final ErrorListLayout errorList;

  @NonNull
  public final LoaderLayout loader;

  @NonNull
  public final MembersListLayout membersList;

  @NonNull
  public final PaymentWithListLayout paymentWithListView;

  @NonNull
  public final ViewFlipper viewFlipper;

  public MembersListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull EmptyFeedBinding emptyFeed,
      @NonNull DialogActionBinding emptyState, @NonNull ErrorListLayout errorList,
      @NonNull LoaderLayout loader, @NonNull MembersListLayout membersList,
      @NonNull PaymentWithListLayout paymentWithListView, @NonNull ViewFlipper viewFlipper) {
    this.rootView = rootView;
    this.emptyFeed = emptyFeed;
    this.emptyState = emptyState;
    this.errorList = errorList;
    this.loader = loader;
    this.membersList = membersList;
    this.paymentWithListView = paymentWithListView;
    this.viewFlipper = viewFlipper;
  }

  @NonNull
  public CoordinatorLayout getRootLayout() {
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
  public static MembersListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view by hand keeps the returned view the screen
    // root. A true attachToParent with a null parent fails.
    View root = inflater.inflate(res.AppResources.Layout2.members_list_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MembersListBinding bind(@NonNull View rootView) {
    int id = res.AppResources.Id.empty_feed;
    missingId: {
      // Included layouts are found as plain Views and then handed to their own binding class.
      View emptyFeed = ViewBindings.findChildViewById(rootView, id);
      if (emptyFeed == null) {
        break missingId;
      }
      // The nested bind runs before the next lookup. If the included layout lacks one of its own
      // children, the exception comes from EmptyFeedBinding.bind and names that inner ID rather
      // than one of this screen's.
      EmptyFeedBinding emptyFeedBinding = EmptyFeedBinding.bind(emptyFeed);

      id = res.AppResources.Id.empty_state;
      View emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }
      // The empty state works the same way: a missing button, message or title throws from
      // DialogActionBinding.bind before error_list is checked.
      DialogActionBinding emptyStateBinding = DialogActionBinding.bind(emptyState);

      id = res.AppResources.Id.error_list;
      ErrorListLayout errorList = (ErrorListLayout) ViewBindings.findChildViewById(rootView, id);
      if (errorList == null) {
        break missingId;
      }

      id = res.AppResources.Id.loader;
      LoaderLayout loader = (LoaderLayout) ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = res.AppResources.Id.members_list;
      MembersListLayout membersList =
          (MembersListLayout) ViewBindings.findChildViewById(rootView, id);
      if (membersList == null) {
        break missingId;
      }

      id = res.AppResources.Id.payment_with_list_view;
      PaymentWithListLayout paymentWithListView =
          (PaymentWithListLayout) ViewBindings.findChildViewById(rootView, id);
      if (paymentWithListView == null) {
        break missingId;
      }

      id = res.AppResources.Id.view_flipper;
      ViewFlipper viewFlipper = (ViewFlipper) ViewBindings.findChildViewById(rootView, id);
      if (viewFlipper == null) {
        break missingId;
      }

      // This is reached only after all seven lookups succeed. rootView must be a
      // CoordinatorLayout, or the cast throws ClassCastException.
      return new MembersListBinding((CoordinatorLayout) rootView, emptyFeedBinding,
          emptyStateBinding, errorList, loader, membersList, paymentWithListView, viewFlipper);
    }
    // If id is not a valid resource, getResourceName throws Resources.NotFoundException, and that
    // exception replaces this one.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
