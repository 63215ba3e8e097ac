/*
 * Binds the profile_flipper layout, whose root is a ViewFlipper, by finding two included child
 * views and binding each through its own class, ProfileButtonsBinding and ProfileInfoBinding. The
 * root is cast once and stored as both rootFlipper and flipper, which getRoot and getRootFlipper
 * return. A missing child, or a missing view inside one, stops bind with an exception.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import profile.R;

public final class ProfileFlipperBinding implements ViewBinding {
  @NonNull
  public final ViewFlipper rootFlipper;

  @NonNull
  public final ViewFlipper flipper;

  @NonNull
  public final ProfileButtonsBinding buttons;

  @NonNull
  public final ProfileInfoBinding info;

  public ProfileFlipperBinding(@NonNull ViewFlipper rootView,
                               @NonNull ProfileButtonsBinding buttons,
                               @NonNull ProfileInfoBinding info,
                               @NonNull ViewFlipper flipper) {
    this.rootFlipper = rootView;
    this.flipper = flipper;
    this.buttons = buttons;
    this.info = info;
  }

  @NonNull
  public static ProfileFlipperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileFlipperBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.profile_flipper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileFlipperBinding bind(@NonNull View rootView) {
    int id = R.id.buttons;
    View buttons = ViewBindings.findChildViewById(rootView, id);
    if (buttons != null) {
      // The buttons are bound before info is looked up, so a missing button inside them throws,
      // naming that button, even when info is missing too.
      ProfileButtonsBinding profileButtonsBinding = ProfileButtonsBinding.bind(buttons);
      id = R.id.info;
      View info = ViewBindings.findChildViewById(rootView, id);
      if (info != null) {
        ProfileInfoBinding profileInfoBinding = ProfileInfoBinding.bind(info);
        // The cast comes after both children are found, so a wrong root type only surfaces once
        // they exist.
        ViewFlipper flipper = (ViewFlipper) rootView;

        return new ProfileFlipperBinding(flipper, profileButtonsBinding, profileInfoBinding, flipper);
      }
    }
    // Reached only when the buttons or info lookup itself fails; failures inside the nested bind
    // calls throw from there with their own id.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }

  @NonNull
  public ViewFlipper getRootFlipper() {
    return rootFlipper;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootFlipper;
  }
}
