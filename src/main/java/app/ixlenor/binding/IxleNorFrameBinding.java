/*
 * Binds the profile_capture_frame layout, whose root is a FrameLayout holding a card, several text
 * views, an image, a second FrameLayout and an included single-button layout. bind looks up each
 * child in a fixed order. For the include it finds the root as a plain View and delegates to
 * IxleNorSingleButtonBinding.bind, so the frame binding depends on that class for the button
 * inside. The first missing view stops the process with a NullPointerException naming its id. The
 * inflate overloads only produce the tree and call bind.
 */
package app.ixlenor.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

public final class IxleNorFrameBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final MaterialCardView card;

  /**
   * Holds a nested binding rather than a view; its button is reached as nestedButtons.button, and
   * its root is the view found under the nestedButtons id.
   */
  @NonNull
  public final IxleNorSingleButtonBinding nestedButtons;

  @NonNull
  public final TextView labelA;

  @NonNull
  public final TextView labelB;

  @NonNull
  public final FrameLayout secondaryFrame;

  @NonNull
  public final ImageView badge;

  @NonNull
  public final TextView captionOne;

  @NonNull
  public final TextView captionTwo;

  public IxleNorFrameBinding(@NonNull FrameLayout rootView, @NonNull View divider,
      @NonNull MaterialCardView card,
      @NonNull IxleNorSingleButtonBinding nestedButtons, @NonNull TextView labelA,
      @NonNull TextView labelB, @NonNull FrameLayout secondaryFrame,
      @NonNull ImageView badge, @NonNull TextView captionOne,
      @NonNull TextView captionTwo) {
    this.rootView = rootView;
    this.divider = divider;
    this.card = card;
    this.nestedButtons = nestedButtons;
    this.labelA = labelA;
    this.labelB = labelB;
    this.secondaryFrame = secondaryFrame;
    this.badge = badge;
    this.captionOne = captionOne;
    this.captionTwo = captionTwo;
  }

  @NonNull
  public FrameLayout root() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IxleNorFrameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IxleNorFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the FrameLayout root itself. Attaching
    // happens next only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(net.jalvivia.android.ixlenor.R.layout.profile_capture_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IxleNorFrameBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = net.jalvivia.android.ixlenor.R.id.frameDivider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = net.jalvivia.android.ixlenor.R.id.card;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = net.jalvivia.android.ixlenor.R.id.nestedButtons;
      View nestedButtons = ViewBindings.findChildViewById(rootView, id);
      if (nestedButtons == null) {
        break missingId;
      }
      // The nested bind runs before labelA is checked, so an exception from it surfaces ahead of
      // any missing view later in this sequence.
      IxleNorSingleButtonBinding binding_nestedButtons = IxleNorSingleButtonBinding.bind(nestedButtons);

      id = net.jalvivia.android.ixlenor.R.id.labelA;
      TextView labelA = ViewBindings.findChildViewById(rootView, id);
      if (labelA == null) {
        break missingId;
      }

      id = net.jalvivia.android.ixlenor.R.id.labelB;
      TextView labelB = ViewBindings.findChildViewById(rootView, id);
      if (labelB == null) {
        break missingId;
      }

      // secondaryFrame is a descendant found by id, distinct from the root FrameLayout held in
      // rootView.
      id = net.jalvivia.android.ixlenor.R.id.secondaryFrame;
      FrameLayout secondaryFrame = ViewBindings.findChildViewById(rootView, id);
      if (secondaryFrame == null) {
        break missingId;
      }

      // The badge field is read from the photo id.
      id = net.jalvivia.android.ixlenor.R.id.photo;
      ImageView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = net.jalvivia.android.ixlenor.R.id.captionOne;
      TextView captionOne = ViewBindings.findChildViewById(rootView, id);
      if (captionOne == null) {
        break missingId;
      }

      id = net.jalvivia.android.ixlenor.R.id.captionTwo;
      TextView captionTwo = ViewBindings.findChildViewById(rootView, id);
      if (captionTwo == null) {
        break missingId;
      }

      // The FrameLayout cast is reached only after every lookup succeeds; a root of another type
      // throws ClassCastException here.
      return new IxleNorFrameBinding((FrameLayout) rootView, divider, card,
          binding_nestedButtons, labelA, labelB, secondaryFrame, badge, captionOne, captionTwo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
