/*
 * Binds the checked_text layout, whose only view is an AppCompatCheckedTextView root, so bind
 * needs no child lookups and exposes that root as both rootView and checkedTextFirst.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatCheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import app.R2;

public final class CheckedTextBinding implements ViewBinding {
  @NonNull
  public final AppCompatCheckedTextView rootView;

  @NonNull
  public final AppCompatCheckedTextView checkedTextFirst;

  public CheckedTextBinding(@NonNull AppCompatCheckedTextView rootView,
      @NonNull AppCompatCheckedTextView checkedTextFirst) {
    this.rootView = rootView;
    this.checkedTextFirst = checkedTextFirst;
  }

  @Override
  @NonNull
  public AppCompatCheckedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckedTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckedTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent still supplies layout params; attachToParent true requires
    // a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R2.LayoutId.checked_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckedTextBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the cast below and yield a binding holding nulls.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any other root type throws ClassCastException at this cast.
    AppCompatCheckedTextView checkedTextFirst = (AppCompatCheckedTextView) rootView;

    return new CheckedTextBinding((AppCompatCheckedTextView) rootView, checkedTextFirst);
  }
}
