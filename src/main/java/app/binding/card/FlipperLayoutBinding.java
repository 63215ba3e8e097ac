/*
 * Gives callers fixed references to the pane_flipper_layout layout: its root ConstraintLayout and
 * one ViewFlipper. It has the same shape as FlipperBinding but inflates a different layout. The
 * root fills both rootLayout and container. Both inflate overloads end in bind, which finds the
 * flipper by id or throws an exception naming the missing id.
 */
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
 * View binding for `FlipperLayoutBinding`, mapping layout resource ids to view handles.
 */
public final class FlipperLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Same object as rootLayout, because bind passes the root twice.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ViewFlipper flipper;

  public FlipperLayoutBinding(@NonNull final ConstraintLayout rootLayout,
      @NonNull final ConstraintLayout container, @NonNull final ViewFlipper flipper) {
    this.rootLayout = rootLayout;
    this.container = container;
    this.flipper = flipper;
  }

  /**
   * Inflates and binds the matching layout into a new Java binding instance.
   */
  @NonNull
  public static FlipperLayoutBinding inflate(@NonNull final LayoutInflater inflater) {
    return FlipperLayoutBinding.inflate(inflater, null, false);
  }

  /**
   * Inflates and binds the matching layout into a new Java binding instance.
   */
  @NonNull
  public static FlipperLayoutBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflates without attaching. The view is added to parent only when attachToParent is true,
    // which then requires a non-null parent.
    final View root = inflater.inflate(R.layout.pane_flipper_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return FlipperLayoutBinding.bind(root);
  }

  /**
   * Binds the matching layout into a new Java binding instance.
   */
  @NonNull
  public static FlipperLayoutBinding bind(@NonNull final View root) {
    // The only id ever assigned is R.id.flipper, so a missing-view exception from this method
    // always names that id.
    int id;
    missingId: {
      // The cast runs before any lookup. A root that is not a ConstraintLayout throws
      // ClassCastException instead of the missing-id exception.
      final ConstraintLayout rootLayout = (ConstraintLayout) root;
      id = R.id.flipper;
      final ViewFlipper flipper = ViewBindings.findChildViewById(root, id);
      if (flipper == null) {
        break missingId;
      }
      // The root fills both the rootLayout and the container slots.
      return new FlipperLayoutBinding(rootLayout, rootLayout, flipper);
    }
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
    // Returns the same object as getRootLayout.
    return rootLayout;
  }
}
