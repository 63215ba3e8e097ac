/*
 * Wraps the single_text layout, whose root is a lone TextView, in a holder exposing that view.
 * bind rejects a null root and casts it; a root of any other view type fails with a
 * ClassCastException.
 */
package app.ui.binding19;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import favorites.R;

import androidx.viewbinding.ViewBinding;

public final class TextBinding implements ViewBinding {

  @NonNull
  public final TextView rootView;

  public TextBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Parent supplies layout params only. When attachToParent is true the root is added below, and
    // parent must not be null.
    View root = inflater.inflate(R.layout.single_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextBinding bind(@NonNull View rootView) {

    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new TextBinding((TextView) rootView);
  }
}
