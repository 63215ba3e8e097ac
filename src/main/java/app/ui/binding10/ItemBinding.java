/*
 * Binds an item layout whose only exposed view is its root ConstraintLayout; inflate creates the
 * view, and bind wraps that root without looking up any children.
 */
package app.ui.binding10;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import feature.R;

public final class ItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout layout;

  public ItemBinding(@NonNull ConstraintLayout layout) {
    this.layout = layout;
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return layout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return layout;
  }

  @NonNull
  public static ItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.itemLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBinding bind(@NonNull View rootView) {
    // An explicit null check makes a null root fail with the message rootView instead of passing
    // it on; a root that is not a ConstraintLayout fails at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemBinding((ConstraintLayout) rootView);
  }
}
