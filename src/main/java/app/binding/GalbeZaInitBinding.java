/*
 * Holds typed references to the views of the super_message_init layout. These are a FrameLayout
 * root plus title, subtitle and footer text views, a ViewFlipper, a GalbeZaInitInputView, three
 * images and an inner frame. inflate builds the layout and passes its root to bind. bind looks up
 * nine required children by id and throws on the first one absent. The root appears twice, as
 * rootView and as containerLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import app.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.jalvivia.android.galbeza.init.view.GalbeZaInitInputView;

public final class GalbeZaInitBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final FrameLayout containerLayout;

  @NonNull
  public final ViewFlipper viewFlipper;

  @NonNull
  public final GalbeZaInitInputView inputView;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView thirdImage;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView footerView;

  public GalbeZaInitBinding(@NonNull FrameLayout rootView, @NonNull TextView titleView,
      @NonNull FrameLayout containerLayout, @NonNull ViewFlipper viewFlipper,
      @NonNull GalbeZaInitInputView inputView, @NonNull ImageView firstImage,
      @NonNull ImageView secondImage, @NonNull FrameLayout frameLayout,
      @NonNull ImageView thirdImage, @NonNull TextView subtitleView, @NonNull TextView footerView) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.containerLayout = containerLayout;
    this.viewFlipper = viewFlipper;
    this.inputView = inputView;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.frameLayout = frameLayout;
    this.thirdImage = thirdImage;
    this.subtitleView = subtitleView;
    this.footerView = footerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalbeZaInitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalbeZaInitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only, since attachToRoot is false, so root is the top
    // view of the layout. Attachment is done by hand just below, and it needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.super_message_init, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalbeZaInitBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup so that a break leaves the first missing id in it. The order is
    // init_title, init_flipper, init_input, init_first_image, init_second_image, init_frame,
    // init_third_image, init_subtitle, init_footer.
    missingId: {
      id = R.id.init_title;
      TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The cast sits between the first and second lookups. A missing init_title is therefore
      // reported before a wrong root type, and a root that is not a FrameLayout throws
      // ClassCastException here before any later id is checked.
      FrameLayout containerLayout = (FrameLayout) rootView;

      id = R.id.init_flipper;
      ViewFlipper viewFlipper = (ViewFlipper) ViewBindings.findChildViewById(rootView, id);
      if (viewFlipper == null) {
        break missingId;
      }

      id = R.id.init_input;
      // The view found under init_input must be a GalbeZaInitInputView or a subclass. Any other
      // type throws ClassCastException instead of the missing-view exception.
      GalbeZaInitInputView inputView = (GalbeZaInitInputView) ViewBindings.findChildViewById(rootView, id);
      if (inputView == null) {
        break missingId;
      }

      id = R.id.init_first_image;
      ImageView firstImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.init_second_image;
      ImageView secondImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.init_frame;
      FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.init_third_image;
      ImageView thirdImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (thirdImage == null) {
        break missingId;
      }

      id = R.id.init_subtitle;
      TextView subtitleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.init_footer;
      TextView footerView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      // rootView is cast again here and is the same object as containerLayout, so both fields
      // refer to one FrameLayout.
      return new GalbeZaInitBinding((FrameLayout) rootView, titleView, containerLayout,
          viewFlipper, inputView, firstImage, secondImage, frameLayout, thirdImage, subtitleView,
          footerView);
    }
    // Only reached after a break. The numeric id is turned into its resource name so the message
    // names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
