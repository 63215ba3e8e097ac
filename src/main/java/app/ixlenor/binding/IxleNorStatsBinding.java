/*
 * Binds the profile_capture_stats layout, whose ConstraintLayout root holds a MaterialCardView, an
 * image and several text views. bind reads children by id in a fixed order and throws on the first
 * missing one, naming it by resource name. The container field is not looked up: it is the root
 * itself, so rootView, container, getRoot and getRootLayout all give the same object. inflate
 * creates the tree and delegates to bind.
 */
package app.ixlenor.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

public final class IxleNorStatsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView bodyText;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final TextView footerText;

  public IxleNorStatsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView card, @NonNull ImageView image, @NonNull TextView title,
      @NonNull ConstraintLayout container, @NonNull TextView bodyText,
      @NonNull TextView captionText, @NonNull TextView footerText) {
    this.rootView = rootView;
    this.card = card;
    this.image = image;
    this.title = title;
    this.container = container;
    this.bodyText = bodyText;
    this.captionText = captionText;
    this.footerText = footerText;
  }

  /**
   * Same object as getRoot, typed as ConstraintLayout.
   */
  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IxleNorStatsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IxleNorStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation makes the return value the layout root rather than parent,
    // which bind needs for its casts.
    View root = inflater.inflate(net.jalvivia.android.ixlenor.R.layout.profile_capture_stats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IxleNorStatsBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = net.jalvivia.android.ixlenor.R.id.card;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = net.jalvivia.android.ixlenor.R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = net.jalvivia.android.ixlenor.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // container is the cast root, not a separate child. If the root is not a ConstraintLayout,
      // ClassCastException is thrown here, before bodyText, captionText and footerText are
      // checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // body_text is the only id in this sequence written in snake case; the field name differs
      // from it.
      id = net.jalvivia.android.ixlenor.R.id.body_text;
      TextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      // captionText is read from the label id.
      id = net.jalvivia.android.ixlenor.R.id.label;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = net.jalvivia.android.ixlenor.R.id.footerText;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // rootView and container are passed the same object, so code that changes one sees the
      // change in the other.
      return new IxleNorStatsBinding((ConstraintLayout) rootView, card, image, title,
          container, bodyText, captionText, footerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
