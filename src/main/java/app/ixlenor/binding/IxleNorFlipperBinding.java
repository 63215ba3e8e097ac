/*
 * Binds the profile_capture_flipper layout, exposing its ConstraintLayout root and five child
 * views used for images, a caption, progress and page flipping. bind reads the children in a fixed
 * order, and several field names differ from the ids they are read from. The first missing child
 * ends the search and is reported by resource name. inflate creates the tree without attaching it,
 * optionally adds it to the parent, and delegates to bind.
 */
package app.ixlenor.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

public final class IxleNorFlipperBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView label;

  @NonNull
  public final ShapeableImageView photo;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ViewFlipper flipper;

  public IxleNorFlipperBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView image, @NonNull TextView label,
      @NonNull ShapeableImageView photo, @NonNull ProgressBar progress,
      @NonNull ViewFlipper flipper) {
    this.rootView = rootView;
    this.image = image;
    this.label = label;
    this.photo = photo;
    this.progress = progress;
    this.flipper = flipper;
  }

  @NonNull
  public ConstraintLayout root() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IxleNorFlipperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IxleNorFlipperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false makes the inflater return the layout root rather than parent,
    // which is what bind must cast to ConstraintLayout.
    View root = inflater.inflate(net.jalvivia.android.ixlenor.R.layout.profile_capture_flipper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IxleNorFlipperBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Lookups stop at the first failure. If both photo and progress were absent, the block would
    // exit with id equal to R.id.photo, and only photo would appear in the message.
    missingId: {
      id = net.jalvivia.android.ixlenor.R.id.flipperImage;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The label field is read from the subtitle id, not from an id named label.
      id = net.jalvivia.android.ixlenor.R.id.subtitle;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = net.jalvivia.android.ixlenor.R.id.photo;
      ShapeableImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = net.jalvivia.android.ixlenor.R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // The flipper field comes from the picsFlipper id.
      id = net.jalvivia.android.ixlenor.R.id.picsFlipper;
      ViewFlipper flipper = ViewBindings.findChildViewById(rootView, id);
      if (flipper == null) {
        break missingId;
      }

      // All five children were found; the ConstraintLayout cast is the last check and throws
      // ClassCastException for a root of another type.
      return new IxleNorFlipperBinding((ConstraintLayout) rootView, image, label, photo,
          progress, flipper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
