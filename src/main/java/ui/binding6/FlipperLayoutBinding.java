/*
 * Binds the analytics_flipper_layout view tree: a LinearLayout root with a CenteredToolbar, a
 * ViewFlipper and three included pages. Each page gets its own binding: ButtonCardBinding,
 * SettingsScrollBinding and ProfileScrollBinding. Both inflate overloads end in bind, which looks
 * up the children in a fixed order and passes each page's root to that page's own bind. A missing
 * view inside a page therefore throws from the nested bind, with that page's message, before any
 * later top-level lookup runs.
 */
package ui.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.jalvivia.android.design.CenteredToolbar;

import net.jalvivia.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FlipperLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ButtonCardBinding firstPageBinding;

  @NonNull
  public final ViewFlipper flipper;

  @NonNull
  public final SettingsScrollBinding secondPageBinding;

  @NonNull
  public final ProfileScrollBinding thirdPageBinding;

  @NonNull
  public final CenteredToolbar toolbar;

  public FlipperLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CenteredToolbar toolbar, @NonNull ButtonCardBinding firstPageBinding,
      @NonNull SettingsScrollBinding secondPageBinding,
      @NonNull ProfileScrollBinding thirdPageBinding, @NonNull ViewFlipper flipper) {
    this.rootView = rootView;
    this.firstPageBinding = firstPageBinding;
    this.flipper = flipper;
    this.secondPageBinding = secondPageBinding;
    this.thirdPageBinding = thirdPageBinding;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlipperLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlipperLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added to the parent only after inflation, so a null parent is fine only when
    // attachToParent is false.
    View root = inflater.inflate(R.layout.analytics_flipper_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlipperLayoutBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.toolbar;
      CenteredToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.first_page_binding;
      // Each page is found as a plain View and then handed to the page binding's bind, which
      // checks the page's own children and can throw its own exception.
      View firstPageBinding = ViewBindings.findChildViewById(rootView, id);
      if (firstPageBinding == null) {
        break missingId;
      }
      ButtonCardBinding binding_firstPageBinding = ButtonCardBinding.bind(firstPageBinding);

      id = R.id.second_page_binding;
      View secondPageBinding = ViewBindings.findChildViewById(rootView, id);
      if (secondPageBinding == null) {
        break missingId;
      }
      SettingsScrollBinding binding_secondPageBinding = SettingsScrollBinding.bind(secondPageBinding);

      id = R.id.third_page_binding;
      View thirdPageBinding = ViewBindings.findChildViewById(rootView, id);
      if (thirdPageBinding == null) {
        break missingId;
      }
      ProfileScrollBinding binding_thirdPageBinding = ProfileScrollBinding.bind(thirdPageBinding);

      // The flipper is looked up last, so a missing child in any page is reported before a missing
      // flipper.
      id = R.id.flipper;
      ViewFlipper flipper = ViewBindings.findChildViewById(rootView, id);
      if (flipper == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a LinearLayout.
      return new FlipperLayoutBinding((LinearLayout) rootView, toolbar, binding_firstPageBinding,
          binding_secondPageBinding, binding_thirdPageBinding, flipper);
    }
    // id holds the last ID assigned before the break, which is the first absent top-level child;
    // missing children inside pages never reach this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
