/*
 * Wraps the PROMO_DIALOG layout, whose root is itself the PromoDialogView, so bind does no child
 * lookups and exposes that one view under two fields.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.jalvivia.android.popup.PromoDialogView;

import resources.ResourceIds.Layout2;

public final class PromoDialogBinding implements ViewBinding {
  @NonNull
  public final PromoDialogView rootView;

  /**
   * The same instance as rootView when built by bind.
   */
  @NonNull
  public final PromoDialogView promoView;

  public PromoDialogBinding(@NonNull PromoDialogView rootView, @NonNull PromoDialogView promoView) {
    this.rootView = rootView;
    this.promoView = promoView;
  }

  @Override
  @NonNull
  public PromoDialogView getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the root is added to the parent only when
    // attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(Layout2.PROMO_DIALOG, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoDialogBinding bind(@NonNull View rootView) {
    // Turns a null root into a NullPointerException with the message rootView before the cast
    // runs; a non-null root of another type fails the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    PromoDialogView promoView = (PromoDialogView) rootView;

    return new PromoDialogBinding(promoView, promoView);
  }
}
