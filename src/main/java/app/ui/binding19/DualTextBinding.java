/*
 * Wraps the dual_text layout, whose root is a single TextView, in a holder with two fields. bind
 * checks the root for null and casts it, and both fields then refer to that one view, so text set
 * through textPrimary shows on the root.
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

public final class DualTextBinding implements ViewBinding {

  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView textPrimary;

  public DualTextBinding(@NonNull TextView rootView, @NonNull TextView textPrimary) {
    this.rootView = rootView;
    this.textPrimary = textPrimary;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static DualTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DualTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dual_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DualTextBinding bind(@NonNull View rootView) {

    // An explicit null check, because there is no child lookup here whose failure would report a
    // missing ID.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view itself is the text view, so both fields point to it.
    TextView textPrimary = (TextView) rootView;

    return new DualTextBinding(textPrimary, textPrimary);
  }
}
