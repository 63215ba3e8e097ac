/*
 * Binds a layout whose root is an ErrorView, storing that single view as both rootView and
 * myErrorView. inflate creates the tree from error_view and defers to bind, which only checks for
 * null and casts.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.jalvivia.android.design.ErrorView;

import spotify.R;

public final class ErrorViewBinding implements ViewBinding {
  @NonNull
  public final ErrorView rootView;

  @NonNull
  public final ErrorView myErrorView;

  public ErrorViewBinding(@NonNull ErrorView rootView, @NonNull ErrorView myErrorView) {
    this.rootView = rootView;
    this.myErrorView = myErrorView;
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
    // Passing parent with false lets it supply layout params while attachment stays under the flag
    // below. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.error_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException when the root is any other view type. Both fields receive
    // this one reference.
    ErrorView myErrorView = (ErrorView) rootView;
    return new ErrorViewBinding((ErrorView) rootView, myErrorView);
  }
}
