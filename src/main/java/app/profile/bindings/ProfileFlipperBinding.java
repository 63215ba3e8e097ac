/*
 * Binds the profile_flipper layout, whose ViewFlipper root holds four included sub-layouts. bind
 * finds each include's root by id and passes it to the matching binding's own bind, so one call
 * checks the whole nested tree. The result exposes the four child bindings as fields alongside the
 * flipper. inflate builds the tree from the layout resource before binding.
 */
package app.profile.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.R;

public final class ProfileFlipperBinding implements ViewBinding {
  @NonNull
  public final ViewFlipper flipper;

  /**
   * profileFull, actions, spacer and chips are nested bindings, not views; each was built by its
   * own class's bind.
   */
  @NonNull
  public final ProfileFullBinding profileFull;

  @NonNull
  public final ProfileActionsBinding actions;

  @NonNull
  public final ProfileSpacerBinding spacer;

  @NonNull
  public final ProfileChipsBinding chips;

  /**
   * Set from the same root as flipper, so both fields reference one ViewFlipper.
   */
  @NonNull
  public final ViewFlipper flipperRoot;

  public ProfileFlipperBinding(@NonNull ViewFlipper rootView, @NonNull ProfileFullBinding profileFull,
      @NonNull ProfileActionsBinding actions, @NonNull ProfileSpacerBinding spacer,
      @NonNull ProfileChipsBinding chips, @NonNull ViewFlipper flipperRoot) {
    this.flipper = rootView;
    this.profileFull = profileFull;
    this.actions = actions;
    this.spacer = spacer;
    this.chips = chips;
    this.flipperRoot = flipperRoot;
  }

  @NonNull
  public ViewFlipper getRootLayout() {
    return flipper;
  }

  @Override
  @NonNull
  public View getRoot() {
    return flipper;
  }

  @NonNull
  public static ProfileFlipperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileFlipperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params; a true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.profile_flipper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileFlipperBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // id tracks the include being searched, so a break reports the first include that is absent
    // from the flipper.
    missingId: {
      id = R.id.profileFull;
      View profileFull = ViewBindings.findChildViewById(rootView, id);
      if (profileFull == null) {
        break missingId;
      }
      // This runs before the next id is checked. If the included layout lacks one of its own
      // children, the exception from ProfileFullBinding.bind propagates from here and names that
      // inner id, not an id of this layout.
      ProfileFullBinding binding_profileFull = ProfileFullBinding.bind(profileFull);

      id = R.id.actions;
      View actions = ViewBindings.findChildViewById(rootView, id);
      if (actions == null) {
        break missingId;
      }
      ProfileActionsBinding binding_actions = ProfileActionsBinding.bind(actions);

      // The spacer include is found under R.id.spacerLayout.
      id = R.id.spacerLayout;
      View spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }
      ProfileSpacerBinding binding_spacer = ProfileSpacerBinding.bind(spacer);

      id = R.id.chips;
      View chips = ViewBindings.findChildViewById(rootView, id);
      if (chips == null) {
        break missingId;
      }
      ProfileChipsBinding binding_chips = ProfileChipsBinding.bind(chips);

      ViewFlipper flipper = (ViewFlipper) rootView;

      // Reaching here means all four includes and their children were found. rootView is cast
      // twice, once for flipper and once through the local for flipperRoot.
      return new ProfileFlipperBinding((ViewFlipper) rootView, binding_profileFull, binding_actions,
          binding_spacer, binding_chips, flipper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
