/*
 * Wraps the regform_text_validation layout, whose root is itself a RegformTextValidationLayout.
 * There are no children to look up, so bind only checks and casts the root.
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

public final class RegformTextValidationBinding implements ViewBinding {

  @NonNull
  public final RegformTextValidationLayout rootView;

  @NonNull
  public final RegformTextValidationLayout textLayout;

  public RegformTextValidationBinding(@NonNull RegformTextValidationLayout rootView,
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
  public static RegformTextValidationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegformTextValidationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.regform_text_validation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegformTextValidationBinding bind(@NonNull View rootView) {
    // Throws with the message rootView. Without this check a null root would cast without error
    // and yield a binding whose fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // textLayout and rootView are the same object; a root of any other type throws
    // ClassCastException here.
    RegformTextValidationLayout textLayout = (RegformTextValidationLayout) rootView;

    return new RegformTextValidationBinding((RegformTextValidationLayout) rootView, textLayout);
  }
}
