/*
 * Holds references to a NestedScrollView root and two views found under it by resource id, a
 * Button and an ARCancellationTopView. The inflate methods build the tree from a layout resource
 * and pass the root to bind. bind checks the button first and the top view second, and throws on
 * the first one that is absent.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.jalvivia.android.payment.auto.renewal.cancellation.olddesign.ARCancellationTopView;

import resources.ResourceIds;

/**
 * View binding for the layout {@link ResourceIds.LayoutIds#autoRenewalCancellationConfirm}.
 */
public final class AutoRenewalCancellationConfirmBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final Button cancellationConfirmButton;

  @NonNull
  public final ARCancellationTopView topView;

  /**
   * Assigns the references without checking them; only bind verifies that the views exist.
   */
  public AutoRenewalCancellationConfirmBinding(@NonNull NestedScrollView rootView,
      @NonNull Button cancellationConfirmButton, @NonNull ARCancellationTopView topView) {
    this.rootView = rootView;
    this.cancellationConfirmButton = cancellationConfirmButton;
    this.topView = topView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public NestedScrollView getRootView() {
    return rootView;
  }

  /**
   * Because the button is looked up before the top view, a layout missing both reports the
   * button's id. Only descendants of rootView are searched.
   */
  @NonNull
  public static AutoRenewalCancellationConfirmBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = ResourceIds.ViewIds.cancellationConfirmButton;
      Button cancellationConfirmButton = ViewBindings.findChildViewById(rootView, id);
      if (cancellationConfirmButton == null) {
        break missingId;
      }

      id = ResourceIds.ViewIds.topView;
      ARCancellationTopView topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the cast throws ClassCastException if rootView
      // is not a NestedScrollView.
      return new AutoRenewalCancellationConfirmBinding((NestedScrollView) rootView, cancellationConfirmButton,
          topView);
    }
    // id holds the value of the lookup that failed, so the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static AutoRenewalCancellationConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AutoRenewalCancellationConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root instead of the parent, so bind always
    // receives the view it expects.
    View root = inflater.inflate(ResourceIds.LayoutIds.autoRenewalCancellationConfirm, parent,
        false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true; the root joins the parent before bind
      // checks its children.
      parent.addView(root);
    }
    return bind(root);
  }
}
