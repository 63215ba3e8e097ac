package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import l0.o0_2;
import l0.q0_2;

import lb.b_2;
import lb.c_2;

import profile.R;

/**
 * The root of R.layout.profile_flipper is itself the ViewFlipper. Both rootFlipper and flipper
 * refer to that same view.
 */
public final class ProfileFlipperBinding implements b_2 {
  @o0_2
  public final ViewFlipper rootFlipper;

  @o0_2
  public final ViewFlipper flipper;

  @o0_2
  public final ProfileButtonsBinding buttons;

  @o0_2
  public final ProfileInfoBinding info;

  public ProfileFlipperBinding(@o0_2 ViewFlipper rootView,
                               @o0_2 ProfileButtonsBinding buttons,
                               @o0_2 ProfileInfoBinding info,
                               @o0_2 ViewFlipper flipper) {
    this.rootFlipper = rootView;
    this.flipper = flipper;
    this.buttons = buttons;
    this.info = info;
  }

  @o0_2
  public static ProfileFlipperBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static ProfileFlipperBinding inflate(@o0_2 LayoutInflater inflater, @q0_2 ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind receives the flipper root rather than the parent.
    View root = inflater.inflate(R.layout.profile_flipper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static ProfileFlipperBinding bind(@o0_2 View rootView) {
    // Lookups run in order, buttons then info. `id` always holds the id that failed when the throw
    // is reached.
    int id = R.id.buttons;
    View buttons = c_2.a(rootView, id);
    if (buttons != null) {
      ProfileButtonsBinding profileButtonsBinding = ProfileButtonsBinding.bind(buttons);
      id = R.id.info;
      View info = c_2.a(rootView, id);
      if (info != null) {
        ProfileInfoBinding profileInfoBinding = ProfileInfoBinding.bind(info);
        // The cast happens only after both children are found. A non-ViewFlipper root throws
        // ClassCastException, not the missing-view error.
        ViewFlipper flipper = (ViewFlipper) rootView;

        // The same instance is passed twice, as root and as the flipper field.
        return new ProfileFlipperBinding(flipper, profileButtonsBinding, profileInfoBinding, flipper);
      }
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }

  @o0_2
  public ViewFlipper getRootFlipper() {
    return rootFlipper;
  }

  @Override
  @o0_2
  public View getRoot() {
    return rootFlipper;
  }
}
