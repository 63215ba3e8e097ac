/*
 * Holds typed references to the views of the profile header layout so callers reach them without
 * repeated lookups. inflate adds the layout's views to a given parent and hands that parent to
 * bind. bind resolves each required child by ID in a fixed order and builds the binding only when
 * every one is found. The first missing view ends the lookup with a NullPointerException naming
 * its resource. The binding keeps no other state.
 */
package profile.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;

import net.jalvivia.android.common.profile.full.header.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProfileHeaderBinding implements ViewBinding {

  /**
   * The view that bind searched; after inflate this is the parent passed in, not a separate root
   * created from the layout.
   */
  @NonNull public final View rootView;

  @NonNull public final ImageView firstImage;

  @NonNull public final ImageView secondImage;

  @NonNull public final ImageView thirdImage;

  @NonNull public final ImageView fourthImage;

  @NonNull public final ConstraintLayout layout;

  @NonNull public final View firstOverlay;

  @NonNull public final View secondOverlay;

  @NonNull public final ImageView fifthImage;

  @NonNull public final ImageView sixthImage;

  @NonNull public final TextView firstText;

  @NonNull public final TextView secondText;

  @NonNull public final ImageView lastImage;

  /**
   * Stores the views as given and checks none of them; bind is the path that ensures each is
   * non-null.
   */
  public ProfileHeaderBinding(@NonNull View rootView, @NonNull ImageView firstImage,
      @NonNull ImageView secondImage, @NonNull ImageView thirdImage,
      @NonNull ImageView fourthImage, @NonNull ConstraintLayout layout,
      @NonNull View firstOverlay, @NonNull View secondOverlay,
      @NonNull ImageView fifthImage, @NonNull ImageView sixthImage,
      @NonNull TextView firstText, @NonNull TextView secondText,
      @NonNull ImageView lastImage) {
    this.rootView = rootView;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.fourthImage = fourthImage;
    this.layout = layout;
    this.firstOverlay = firstOverlay;
    this.secondOverlay = secondOverlay;
    this.fifthImage = fifthImage;
    this.sixthImage = sixthImage;
    this.firstText = firstText;
    this.secondText = secondText;
    this.lastImage = lastImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at run time, so this check fails early with a message naming the
    // argument instead of failing inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating with a parent attaches the layout's views to it, so the children are searched for
    // under parent itself.
    inflater.inflate(R.layout.profileHeader, parent);
    return bind(parent);
  }

  @NonNull
  public static ProfileHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id holding the resource of the first
    // view not found, in the order listed below.
    missingId: {
      id = R.id.firstImage;
      // The explicit cast throws ClassCastException if a view with this ID exists but is not an
      // ImageView.
      ImageView firstImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.secondImage;
      ImageView secondImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.thirdImage;
      ImageView thirdImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (thirdImage == null) {
        break missingId;
      }

      // From here the field names differ from the IDs they are bound to, for example fourthImage
      // comes from photoImage and lastImage from trailingImage.
      id = R.id.photoImage;
      ImageView fourthImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (fourthImage == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      ConstraintLayout layout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.firstOverlay;
      View firstOverlay = ViewBindings.findChildViewById(rootView, id);
      if (firstOverlay == null) {
        break missingId;
      }

      id = R.id.secondOverlay;
      View secondOverlay = ViewBindings.findChildViewById(rootView, id);
      if (secondOverlay == null) {
        break missingId;
      }

      id = R.id.leadingImage;
      ImageView fifthImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (fifthImage == null) {
        break missingId;
      }

      id = R.id.middleImage;
      ImageView sixthImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (sixthImage == null) {
        break missingId;
      }

      id = R.id.primaryText;
      TextView firstText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.secondaryText;
      TextView secondText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.trailingImage;
      ImageView lastImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (lastImage == null) {
        break missingId;
      }

      return new ProfileHeaderBinding(rootView, firstImage, secondImage, thirdImage, fourthImage,
          layout, firstOverlay, secondOverlay, fifthImage, sixthImage, firstText, secondText,
          lastImage);
    }
    // Reached only by a break; the numeric id is turned into its resource name, so the message
    // names the view that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
