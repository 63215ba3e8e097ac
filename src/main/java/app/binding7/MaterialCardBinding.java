/*
 * Wraps the material_card layout, whose root is a MaterialCardView exposed both as rootView and as
 * card. bind casts the root first, then finds a cover image, a play button, a thumbnail and a text
 * view by id, in that order. It throws a NullPointerException with the first missing resource
 * name. The inflate overloads inflate this layout and pass the result to bind.
 */
package app.binding7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ui.R;

public final class MaterialCardBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final Button playButton;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final TextView titleText;

  public MaterialCardBinding(@NonNull MaterialCardView rootView, @NonNull MaterialCardView card,
      @NonNull ImageView coverImage, @NonNull Button playButton, @NonNull ImageView thumbnail,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.card = card;
    this.coverImage = coverImage;
    this.playButton = playButton;
    this.thumbnail = thumbnail;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MaterialCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MaterialCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.material_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MaterialCardBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id.
    int id;
    missingId: {
      // Unlike the other bindings, this cast runs before any search, so a root that is not a
      // MaterialCardView throws ClassCastException at once, even if children are also missing.
      MaterialCardView card = (MaterialCardView) rootView;

      // id is assigned before each lookup so a break carries the missing id out of the block; if
      // R.id.playButton is absent, the cover was found and the thumbnail is never searched.
      id = R.id.cover;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.playButton;
      Button playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      // titleText is bound to R.id.bodyText.
      id = R.id.bodyText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new MaterialCardBinding((MaterialCardView) rootView, card, coverImage, playButton,
          thumbnail, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
