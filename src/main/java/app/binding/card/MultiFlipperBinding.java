/*
 * Gives callers fixed references to the views of the multi_flipper layout. CardFrameBinding.bind
 * applies this class's bind to its content_binding child. bind looks up eight children: four
 * images, two frames and two flippers. It builds the instance only if every lookup succeeds. The
 * first absent child ends the search and its id goes into the exception message. The root
 * ConstraintLayout fills both rootLayout and container. Both inflate overloads end in bind.
 */
package app.binding.card;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ViewFlipper;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.videocall.R;

/**
 * View binding for `MultiFlipperBinding`, mapping layout resource ids to view handles.
 */
public final class MultiFlipperBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final ImageView thirdImage;

  @NonNull
  public final FrameLayout firstFrame;

  @NonNull
  public final ImageView fourthImage;

  @NonNull
  public final FrameLayout secondFrame;

  /**
   * Same object as rootLayout, because bind passes the root for both.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * Found under R.id.flipper, not under an id named like the field. secondFlipper uses
   * R.id.second_flipper.
   */
  @NonNull
  public final ViewFlipper firstFlipper;

  @NonNull
  public final ViewFlipper secondFlipper;

  public MultiFlipperBinding(@NonNull final ConstraintLayout rootLayout,
      @NonNull final ImageView firstImage, @NonNull final ImageView secondImage,
      @NonNull final ImageView thirdImage, @NonNull final FrameLayout firstFrame,
      @NonNull final ImageView fourthImage, @NonNull final FrameLayout secondFrame,
      @NonNull final ConstraintLayout container, @NonNull final ViewFlipper firstFlipper,
      @NonNull final ViewFlipper secondFlipper) {
    this.rootLayout = rootLayout;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.firstFrame = firstFrame;
    this.fourthImage = fourthImage;
    this.secondFrame = secondFrame;
    this.container = container;
    this.firstFlipper = firstFlipper;
    this.secondFlipper = secondFlipper;
  }

  /**
   * Inflates and binds the matching layout into a new Java binding instance.
   */
  @NonNull
  public static MultiFlipperBinding inflate(@NonNull final LayoutInflater inflater) {
    // With a null parent, no layout params come from a parent and the view stays detached.
    return MultiFlipperBinding.inflate(inflater, null, false);
  }

  /**
   * Inflates and binds the matching layout into a new Java binding instance.
   */
  @NonNull
  public static MultiFlipperBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflates without attaching. Adds the view only when attachToParent is true, which then needs
    // a non-null parent or addView fails.
    final View root = inflater.inflate(R.layout.multi_flipper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return MultiFlipperBinding.bind(root);
  }

  /**
   * Binds the matching layout into a new Java binding instance.
   */
  @NonNull
  public static MultiFlipperBinding bind(@NonNull final View root) {
    // Holds the id of the current lookup so the code after the labeled block can name the missing
    // view. For example, if first_frame and second_flipper are both absent, the exception names
    // first_frame because it is checked fourth and second_flipper last.
    int id;
    missingId: {
      id = R.id.first_image;
      final ImageView firstImage = ViewBindings.findChildViewById(root, id);
      if (firstImage == null) {
        break missingId;
      }
      id = R.id.second_image;
      final ImageView secondImage = ViewBindings.findChildViewById(root, id);
      if (secondImage == null) {
        break missingId;
      }
      id = R.id.third_image;
      final ImageView thirdImage = ViewBindings.findChildViewById(root, id);
      if (thirdImage == null) {
        break missingId;
      }
      id = R.id.first_frame;
      final FrameLayout firstFrame = ViewBindings.findChildViewById(root, id);
      if (firstFrame == null) {
        break missingId;
      }
      id = R.id.fourth_image;
      final ImageView fourthImage = ViewBindings.findChildViewById(root, id);
      if (fourthImage == null) {
        break missingId;
      }
      id = R.id.second_frame;
      final FrameLayout secondFrame = ViewBindings.findChildViewById(root, id);
      if (secondFrame == null) {
        break missingId;
      }
      // The cast comes after the six image and frame lookups. A root that is not a
      // ConstraintLayout throws ClassCastException only once those six are found.
      final ConstraintLayout rootLayout = (ConstraintLayout) root;
      id = R.id.flipper;
      final ViewFlipper firstFlipper = ViewBindings.findChildViewById(root, id);
      if (firstFlipper == null) {
        break missingId;
      }
      id = R.id.second_flipper;
      final ViewFlipper secondFlipper = ViewBindings.findChildViewById(root, id);
      if (secondFlipper == null) {
        break missingId;
      }
      // rootLayout appears twice, filling both the rootLayout and the container slots. The
      // remaining arguments follow the lookup order.
      return new MultiFlipperBinding(rootLayout, firstImage, secondImage, thirdImage, firstFrame,
          fourthImage, secondFrame, rootLayout, firstFlipper, secondFlipper);
    }
    // Reached only through a break. getResourceName turns the stored id into its resource name for
    // the exception message.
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
