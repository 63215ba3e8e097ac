/*
 * Binds the profile_spacer layout: a ConstraintLayout root with one required Space child. bind
 * checks that single id and throws, naming it, when it is absent. inflate creates the tree from
 * the layout resource first.
 */
package app.profile.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.R;

public final class ProfileSpacerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final Space spacer;

  /**
   * Not a child: bind passes the root itself, so content and container refer to the same
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout content;

  public ProfileSpacerBinding(@NonNull ConstraintLayout rootView, @NonNull Space spacer,
      @NonNull ConstraintLayout content) {
    this.container = rootView;
    this.spacer = spacer;
    this.content = content;
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return container;
  }

  @Override
  @NonNull
  public View getRoot() {
    return container;
  }

  @NonNull
  public static ProfileSpacerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileSpacerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only the root's layout params; a true attachToParent requires a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.profile_spacer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileSpacerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // This is the only lookup, so the missing-id exception from this binding can only name
      // R.id.spacer.
      id = R.id.spacer;
      Space spacer = (Space) ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout content = (ConstraintLayout) rootView;

      return new ProfileSpacerBinding((ConstraintLayout) rootView, spacer, content);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
