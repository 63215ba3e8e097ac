/*
 * Wraps a layout whose root is a custom ErrorView with no bound children, so binding reduces to a
 * cast of the root. ScrollLoadingBinding builds one from its error_view child.
 */
package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.jalvivia.android.design.ErrorView;

/** View binding for the error_view layout. */
public final class ErrorViewBinding implements ViewBinding {
  @NonNull
  public final ErrorView rootView;

  /**
   * Same object as rootView; bind passes the one cast view for both fields.
   */
  @NonNull
  public final ErrorView errorViewTwo;

  public ErrorViewBinding(@NonNull ErrorView rootView, @NonNull ErrorView errorViewTwo) {
    this.rootView = rootView;
    this.errorViewTwo = errorViewTwo;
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
    int id = net.jalvivia.android.date.area.live.R.layout.error_view;
    View view = inflater.inflate(id,parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static ErrorViewBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the cast below and yield a binding whose non-null
    // fields hold null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    return new ErrorViewBinding((ErrorView) rootView, (ErrorView) rootView);
  }
}
