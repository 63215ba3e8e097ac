/*
 * Binds a LinearLayout error layout that exposes two children, an ErrorPageView and a
 * CenteredToolbar. Either inflate method inflates the layout and passes the root to bind. bind
 * throws a NullPointerException naming the first of the two that is absent.
 */
package databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.jalvivia.android.design.CenteredToolbar;
import net.jalvivia.android.design.ErrorPageView;

import eventdetail.ResourceIds;

public final class ErrorPageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ErrorPageView errorPage;

  @NonNull
  public final CenteredToolbar errorToolbar;

  /**
   * The view parameters are in the same order as the fields.
   */
  public ErrorPageBinding(@NonNull LinearLayout rootView, @NonNull ErrorPageView errorPage,
      @NonNull CenteredToolbar errorToolbar) {
    this.rootView = rootView;
    this.errorPage = errorPage;
    this.errorToolbar = errorToolbar;
  }

  @NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null; the root is added by hand so that the
   * layout root, not the parent, is returned.
   */
  @NonNull
  public static ErrorPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ResourceIds.Layouts.errorPage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorPageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // errorPage is checked first, so if both views are absent only errorPage is named.
    missingId: {
      id = ResourceIds.Ids.errorPage;
      ErrorPageView errorPage = ViewBindings.findChildViewById(rootView, id);
      if (errorPage == null) {
        break missingId;
      }

      id = ResourceIds.Ids.errorToolbar;
      CenteredToolbar errorToolbar = ViewBindings.findChildViewById(rootView, id);
      if (errorToolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ErrorPageBinding((LinearLayout) rootView, errorPage, errorToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
