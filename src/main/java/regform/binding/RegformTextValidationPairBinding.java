/*
 * Same shape as the single binding, but for regform_text_validation_pair. The layout root is a
 * RegformTextValidationLayout, and bind reuses it for both fields instead of searching for
 * children.
 */
package regform.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.jalvivia.android.reg.form.R;
import net.jalvivia.android.reg.form.screen.RegformTextValidationLayout;

public final class RegformTextValidationPairBinding implements ViewBinding {

  @NonNull
  public final RegformTextValidationLayout rootView;

  @NonNull
  public final RegformTextValidationLayout textLayout;

  public RegformTextValidationPairBinding(@NonNull RegformTextValidationLayout rootView,
      @NonNull RegformTextValidationLayout textLayout) {
    this.rootView = rootView;
    this.textLayout = textLayout;
  }

  @Override
  @NonNull
  public RegformTextValidationLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegformTextValidationPairBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegformTextValidationPairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached so the layout root is returned; parent must be non-null if attachToParent
    // is true.
    View root = inflater.inflate(R.layout.regform_text_validation_pair, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegformTextValidationPairBinding bind(@NonNull View rootView) {
    // Casting null does not fail in Java, so this check is what turns a null root into a
    // NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This is the same reference as rootView. A ClassCastException here means the pair layout's
    // root is not a RegformTextValidationLayout.
    RegformTextValidationLayout textLayout = (RegformTextValidationLayout) rootView;

    return new RegformTextValidationPairBinding((RegformTextValidationLayout) rootView, textLayout);
  }
}
