package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import androidx.constraintlayout.widget.ConstraintLayout;

import l0.o0_2;
import l0.q0_2;

import lb.b_2;
import lb.c_2;

import profile.R;

/**
 * Holds the views of R.layout.profile_fragment. Four children are nested bindings, and the flipper
 * is a plain ViewFlipper.
 */
public final class ProfileFragmentBinding implements b_2 {
  @o0_2
  public final ProfileContentBinding profileContent;
  @o0_2
  public final ProfileFlipperBinding flipperContent;
  @o0_2
  public final ViewFlipper flipper;

  @o0_2
  public final ActionCardBinding footerContent;

  @o0_2
  public final SingleRootBinding extraContent;

  @o0_2
  public final ConstraintLayout rootLayout;

  public ProfileFragmentBinding(@o0_2 ConstraintLayout rootView,
                                @o0_2 ProfileContentBinding profileContent,
                                @o0_2 ProfileFlipperBinding flipperContent,
                                @o0_2 ActionCardBinding footerContent,
                                @o0_2 ViewFlipper flipper,
                                @o0_2 SingleRootBinding extraContent) {
    this.rootLayout = rootView;
    this.profileContent = profileContent;
    this.flipperContent = flipperContent;
    this.footerContent = footerContent;
    this.flipper = flipper;
    this.extraContent = extraContent;
  }

  @o0_2
  public static ProfileFragmentBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static ProfileFragmentBinding inflate(@o0_2 LayoutInflater inflater, @q0_2 ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attachToParent false and added by hand below, so the root passed
    // to bind is always the inflated layout itself. Inflating with true would return the parent
    // instead.
    View root = inflater.inflate(R.layout.profile_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind throws if any required child is absent, so a layout edit that drops an id fails here
    // rather than later.
    return bind(root);
  }

  @o0_2
  public static ProfileFragmentBinding bind(@o0_2 View rootView) {
    // `id` is reassigned before each lookup so that the throw at the end reports the first id that
    // came back null.
    int id = R.id.profile_content;
    View profileContent = c_2.a(rootView, id);
    if (profileContent != null) {
      ProfileContentBinding profileContentBinding = ProfileContentBinding.bind(profileContent);
      id = R.id.flipper_content;
      View flipperContent = c_2.a(rootView, id);
      if (flipperContent != null) {
        ProfileFlipperBinding profileFlipperBinding = ProfileFlipperBinding.bind(flipperContent);
        id = R.id.footer_content;
        View footerContent = c_2.a(rootView, id);
        if (footerContent != null) {
          ActionCardBinding actionCardBinding = ActionCardBinding.bind(footerContent);
          id = R.id.flipper;
          // The cast throws ClassCastException rather than NullPointerException if the view with
          // this id is not a ViewFlipper.
          ViewFlipper flipper = (ViewFlipper)c_2.a(rootView, id);
          if (flipper != null) {
            id = R.id.extra_content;
            View newMessages = c_2.a(rootView, id);
            if (newMessages != null) {
              SingleRootBinding newMessagesBinding = SingleRootBinding.bind(newMessages);
              // The root must be a ConstraintLayout, or this cast throws after all the children
              // were found.
              return new ProfileFragmentBinding((ConstraintLayout) rootView,
                      profileContentBinding, profileFlipperBinding, actionCardBinding, flipper,
                      newMessagesBinding);
            }
          }
        }
      }
    }
    // Reached only when a lookup returned null. The message names the last id tried, which is the
    // missing one.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }

  @o0_2
  public ConstraintLayout getRootLayout() {
    return rootLayout;
  }

  @Override
  @o0_2
  public View getRoot() {
    return rootLayout;
  }
}
