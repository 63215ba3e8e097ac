package profile.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.jalvivia.android.common.profile.full.header.R;
import net.jalvivia.android.common.profile.full.photo.slider.EvbeRexView;

/**
 * Holds the views of the profile photo layout. Each field is guaranteed non-null after bind.
 */
public final class ProfilePhotoBinding implements ViewBinding {

  @NonNull public final View rootView;

  @NonNull public final View container;

  @NonNull public final MaterialCardView photoCard;

  @NonNull public final ImageView photoImage;

  @NonNull public final EvbeRexView evbeRex;

  @NonNull public final ConstraintLayout layout;

  @NonNull public final ImageView leadingImage;

  @NonNull public final TextView primaryText;

  @NonNull public final TextView secondaryText;

  @NonNull public final ImageView trailingImage;

  @NonNull public final TextView extraText;

  @NonNull public final ImageView additionalImage;

  public ProfilePhotoBinding(@NonNull View rootView, @NonNull View container,
      @NonNull MaterialCardView photoCard, @NonNull ImageView photoImage,
      @NonNull EvbeRexView evbeRex, @NonNull ConstraintLayout layout,
      @NonNull ImageView leadingImage, @NonNull TextView primaryText,
      @NonNull TextView secondaryText, @NonNull ImageView trailingImage,
      @NonNull TextView extraText, @NonNull ImageView additionalImage) {
    this.rootView = rootView;
    this.container = container;
    this.photoCard = photoCard;
    this.photoImage = photoImage;
    this.evbeRex = evbeRex;
    this.layout = layout;
    this.leadingImage = leadingImage;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.trailingImage = trailingImage;
    this.extraText = extraText;
    this.additionalImage = additionalImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfilePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit null check; parent is both where the layout is attached and the root that bind
    // searches.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the layout to parent, so getRoot returns parent rather than a newly created view.
    inflater.inflate(R.layout.profilePhoto, parent);
    return bind(parent);
  }

  @NonNull
  public static ProfilePhotoBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, and id is assigned before each one, so on a break id holds the
    // first view that is missing.
    missingId: {
      id = R.id.container;
      View container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.photoCard;
      // Casts assume the layout declares these types; a view of another type under the same id
      // throws ClassCastException rather than the missing-view error.
      MaterialCardView photoCard = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (photoCard == null) {
        break missingId;
      }

      id = R.id.photoImage;
      ImageView photoImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (photoImage == null) {
        break missingId;
      }

      id = R.id.evbeRex;
      EvbeRexView evbeRex = (EvbeRexView) ViewBindings.findChildViewById(rootView, id);
      if (evbeRex == null) {
        break missingId;
      }

      // The layout field is bound to photoLayout, while the header binding binds its own layout
      // field to headerLayout.
      id = R.id.photoLayout;
      ConstraintLayout layout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.leadingImage;
      ImageView leadingImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (leadingImage == null) {
        break missingId;
      }

      id = R.id.primaryText;
      TextView primaryText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = R.id.secondaryText;
      TextView secondaryText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      id = R.id.trailingImage;
      ImageView trailingImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (trailingImage == null) {
        break missingId;
      }

      id = R.id.extraText;
      TextView extraText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (extraText == null) {
        break missingId;
      }

      id = R.id.additionalImage;
      ImageView additionalImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (additionalImage == null) {
        break missingId;
      }

      return new ProfilePhotoBinding(rootView, container, photoCard, photoImage, evbeRex, layout,
          leadingImage, primaryText, secondaryText, trailingImage, extraText, additionalImage);
    }
    // Turns the failing id into its resource name for the error message; only the first missing
    // view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
