/*
 * Binds the photo_preview layout's views to typed final fields: an icon, a description, the photo,
 * a progress bar, an overlay and a flipper. bind looks up the six children by id in a fixed order
 * and throws with the first missing id's resource name. Only when all six are found does it build
 * the binding around the root, which must be a ConstraintLayout. Either inflate overload creates
 * the layout and passes its root to bind.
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

import net.jalvivia.android.ixlenor.R2;

public final class PhotoPreviewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView topIcon;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final ShapeableImageView photoView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Held as a plain View, so any view class carrying this id is accepted without a type mismatch.
   */
  @NonNull
  public final View overlayView;

  @NonNull
  public final ViewFlipper stateFlipper;

  public PhotoPreviewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView topIcon,
      @NonNull TextView descriptionText, @NonNull ShapeableImageView photoView,
      @NonNull ProgressBar progressBar, @NonNull View overlayView,
      @NonNull ViewFlipper stateFlipper) {
    this.rootView = rootView;
    this.topIcon = topIcon;
    this.descriptionText = descriptionText;
    this.photoView = photoView;
    this.progressBar = progressBar;
    this.overlayView = overlayView;
    this.stateFlipper = stateFlipper;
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
  public static PhotoPreviewBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it names the first view not found.
    int id;
    missingId: {
      id = R2.Id.topIcon;
      ImageView topIcon = ViewBindings.findChildViewById(rootView, id);
      if (topIcon == null) {
        break missingId;
      }

      id = R2.Id.descriptionText;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R2.Id.photoView;
      // The result is cast to ShapeableImageView on assignment. A view with this id but another
      // class fails with ClassCastException here, not with the missing-view message.
      ShapeableImageView photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      id = R2.Id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R2.Id.overlayView;
      View overlayView = ViewBindings.findChildViewById(rootView, id);
      if (overlayView == null) {
        break missingId;
      }

      id = R2.Id.stateFlipper;
      ViewFlipper stateFlipper = ViewBindings.findChildViewById(rootView, id);
      if (stateFlipper == null) {
        break missingId;
      }

      // Reached once all six lookups succeed. A root that is not a ConstraintLayout fails this
      // cast.
      return new PhotoPreviewBinding((ConstraintLayout) rootView, topIcon, descriptionText,
          photoView, progressBar, overlayView, stateFlipper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PhotoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from the XML until added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, or addView throws NullPointerException. Adding
    // after inflation keeps the returned root the layout's own.
    View root = inflater.inflate(R2.Layout2.photo_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
