/*
 * Binds the top-level profile_fragment layout, a ConstraintLayout root, by finding five children
 * in a fixed order. Four are handed to their own binding classes, and the flipper is kept as a
 * plain ViewFlipper. Each nested bind runs as soon as its child is found, so the first missing
 * view, at this level or inside a nested layout, ends the call with an exception. getRoot and
 * getRootLayout return the cast root.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import profile.R;

public final class ProfileFragmentBinding implements ViewBinding {
  @NonNull
  public final ProfileContentBinding profileContent;
  @NonNull
  public final ProfileFlipperBinding flipperContent;
  /**
   * Found under R.id.flipper, a separate lookup from the flipper_content child that flipperContent
   * wraps.
   */
  @NonNull
  public final ViewFlipper flipper;

  @NonNull
  public final ActionCardBinding footerContent;

  @NonNull
  public final SingleRootBinding extraContent;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Parameter order differs from field order: content, flipper binding, footer, flipper, extra.
   */
  public ProfileFragmentBinding(@NonNull ConstraintLayout rootView,
                                @NonNull ProfileContentBinding profileContent,
                                @NonNull ProfileFlipperBinding flipperContent,
                                @NonNull ActionCardBinding footerContent,
                                @NonNull ViewFlipper flipper,
                                @NonNull SingleRootBinding extraContent) {
    this.rootLayout = rootView;
    this.profileContent = profileContent;
    this.flipperContent = flipperContent;
    this.footerContent = footerContent;
    this.flipper = flipper;
    this.extraContent = extraContent;
  }

  @NonNull
  public static ProfileFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachment follows the flag, and a true flag needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.profile_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileFragmentBinding bind(@NonNull View rootView) {
    int id = R.id.profile_content;
    View profileContent = ViewBindings.findChildViewById(rootView, id);
    if (profileContent != null) {
      // ProfileContentBinding.bind runs its eighteen lookups here, before flipper_content is
      // searched, so errors inside the profile content are reported first.
      ProfileContentBinding profileContentBinding = ProfileContentBinding.bind(profileContent);
      id = R.id.flipper_content;
      View flipperContent = ViewBindings.findChildViewById(rootView, id);
      if (flipperContent != null) {
        ProfileFlipperBinding profileFlipperBinding = ProfileFlipperBinding.bind(flipperContent);
        id = R.id.footer_content;
        View footerContent = ViewBindings.findChildViewById(rootView, id);
        if (footerContent != null) {
          ActionCardBinding actionCardBinding = ActionCardBinding.bind(footerContent);
          id = R.id.flipper;
          ViewFlipper flipper = (ViewFlipper)ViewBindings.findChildViewById(rootView, id);
          if (flipper != null) {
            id = R.id.extra_content;
            // extra_content is bound through SingleRootBinding, and the result lands in the
            // extraContent field.
            View newMessages = ViewBindings.findChildViewById(rootView, id);
            if (newMessages != null) {
              SingleRootBinding newMessagesBinding = SingleRootBinding.bind(newMessages);
              return new ProfileFragmentBinding((ConstraintLayout) rootView,
                      profileContentBinding, profileFlipperBinding, actionCardBinding, flipper,
                      newMessagesBinding);
            }
          }
        }
      }
    }
    // id names the missing direct child. For example, it is R.id.footer_content if that view is
    // absent after the content and flipper content bound without error.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }
}
