package app.binding.card;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.videocall.R;

/**
 * View binding for `FlipperBinding`, mapping layout resource ids to view handles.
 */
public final class FlipperBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Always the same object as rootLayout.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ViewFlipper flipper;

  public FlipperBinding(@NonNull final ConstraintLayout rootLayout,
      @NonNull final ConstraintLayout container, @NonNull final ViewFlipper flipper) {
    this.rootLayout = rootLayout;
    this.container = container;
    this.flipper = flipper;
  }

  /**
   * Inflates and binds the matching layout into a new Java binding instance.
   */
  @NonNull
  public static FlipperBinding inflate(@NonNull final LayoutInflater inflater) {
    return FlipperBinding.inflate(inflater, null, false);
  }

  /**
   * Inflates and binds the matching layout into a new Java binding instance.
   */
  @NonNull
  public static FlipperBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflated unattached so pane_flipper's root is returned. Attaching needs a non-null parent.
    final View root = inflater.inflate(R.layout.pane_flipper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return FlipperBinding.bind(root);
  }

  /**
   * Binds the matching layout into a new Java binding instance.
   */
  @NonNull
  public static FlipperBinding bind(@NonNull final View root) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of the wrong type throws ClassCastException
      // even when the flipper is present.
      final ConstraintLayout rootLayout = (ConstraintLayout) root;
      id = R.id.flipper;
      final ViewFlipper flipper = ViewBindings.findChildViewById(root, id);
      if (flipper == null) {
        break missingId;
      }
      // The root is passed as both rootLayout and container.
      return new FlipperBinding(rootLayout, rootLayout, flipper);
    }
    // Only reached when R.id.flipper is absent, so the message always names that id.
    final String missingResourceName = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootLayout;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootLayout;
  }
}
