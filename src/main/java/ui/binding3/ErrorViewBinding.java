/*
 * View binding for the error_view layout, whose root is itself an ErrorView, so no child lookups
 * are needed. inflate creates the layout, adds it to the parent only when asked, and passes it to
 * bind. bind casts the root and stores it in both fields.
 */
package ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ui.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import net.jalvivia.android.design.ErrorView;

public final class ErrorViewBinding implements ViewBinding {
  @NonNull
  public final ErrorView rootView;

  @NonNull
  public final ErrorView errorView;

  public ErrorViewBinding(@NonNull ErrorView rootView, @NonNull ErrorView errorView) {
    this.rootView = rootView;
    this.errorView = errorView;
  }

  @Override
  @NonNull
  public ErrorView getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView keeps inflate from returning the
    // parent instead of the new root.
    View root = inflater.inflate(R.layout.error_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorViewBinding bind(@NonNull View rootView) {
    // The explicit check throws a NullPointerException naming rootView before the cast is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view is itself the error view.
    ErrorView view2 = (ErrorView) rootView;
    return new ErrorViewBinding(view2, view2);
  }
}
