/*
 * Provides typed access to the fab_layout layout: a title, a subtitle and a floating action button
 * under a ConstraintLayout root. inflate creates the tree and bind checks for the three children
 * in order. bind returns a binding only when all three exist; otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package app.ui.layouts2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import profile.FeatureResources;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FabLayoutBinding implements ViewBinding {

  /**
   * This is the layout's top view; getRootLayout and getRoot return this same reference.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final FloatingActionButton actionFab;

  @NonNull
  public final TextView subtitleText;

  public FabLayoutBinding(@NonNull ConstraintLayout rootLayout, @NonNull TextView titleText,
      @NonNull FloatingActionButton actionFab, @NonNull TextView subtitleText) {
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.actionFab = actionFab;
    this.subtitleText = subtitleText;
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

  @NonNull
  public static FabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // This is a shortcut for an unparented, unattached inflation, which is used when the caller
    // adds the view itself later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the inflated root rather than the parent.
    // When attachToParent is true, a null parent makes the addView call below throw.
    View root = inflater.inflate(FeatureResources.FeatureLayouts.fab_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FabLayoutBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be named in the exception below.
    int id;
    // The lookups run title, fab, then subtitle. For example, if only subtitle_text is absent, the
    // first two succeed, id ends as subtitle_text, and that name appears in the message.
    missingId: {
      id = FeatureResources.FeatureIds.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = FeatureResources.FeatureIds.action_fab;
      FloatingActionButton actionFab = ViewBindings.findChildViewById(rootView, id);
      if (actionFab == null) {
        break missingId;
      }

      id = FeatureResources.FeatureIds.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException even
      // when every child was found.
      return new FabLayoutBinding((ConstraintLayout) rootView, titleText, actionFab, subtitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
