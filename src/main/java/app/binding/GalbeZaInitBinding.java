package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import app.R;

import l0.o0_2;
import l0.q0_2;

import lb.b_2;
import lb.c_2;

import net.jalvivia.android.galbeza.init.view.GalbeZaInitInputView;

/**
 * Typed holder for the views of the super_message_init layout, filled once by bind.
 */
public final class GalbeZaInitBinding implements b_2 {
  @o0_2
  public final FrameLayout rootView;

  @o0_2
  public final TextView titleView;

  @o0_2
  public final FrameLayout containerLayout;

  @o0_2
  public final ViewFlipper viewFlipper;

  @o0_2
  public final GalbeZaInitInputView inputView;

  @o0_2
  public final ImageView firstImage;

  @o0_2
  public final ImageView secondImage;

  @o0_2
  public final FrameLayout frameLayout;

  @o0_2
  public final ImageView thirdImage;

  @o0_2
  public final TextView subtitleView;

  @o0_2
  public final TextView footerView;

  public GalbeZaInitBinding(@o0_2 FrameLayout rootView, @o0_2 TextView titleView,
      @o0_2 FrameLayout containerLayout, @o0_2 ViewFlipper viewFlipper,
      @o0_2 GalbeZaInitInputView inputView, @o0_2 ImageView firstImage,
      @o0_2 ImageView secondImage, @o0_2 FrameLayout frameLayout,
      @o0_2 ImageView thirdImage, @o0_2 TextView subtitleView, @o0_2 TextView footerView) {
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
  @o0_2
  public FrameLayout getRoot() {
    return rootView;
  }

  @o0_2
  public static GalbeZaInitBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static GalbeZaInitBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the view by hand, so bind always receives the
    // inflated root itself rather than the parent.
    View root = inflater.inflate(R.layout.super_message_init, parent, false);
    // A true flag with a null parent throws here, since addView is called on parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static GalbeZaInitBinding bind(@o0_2 View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its id first, so a break leaves id naming the view that was not found.
    missingId: {
      id = R.id.init_title;
      TextView titleView = (TextView) c_2.a(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The root itself serves as containerLayout, so no lookup is done and it cannot be missing;
      // the layout root must be a FrameLayout or this cast fails.
      FrameLayout containerLayout = (FrameLayout) rootView;

      id = R.id.init_flipper;
      ViewFlipper viewFlipper = (ViewFlipper) c_2.a(rootView, id);
      if (viewFlipper == null) {
        break missingId;
      }

      id = R.id.init_input;
      GalbeZaInitInputView inputView = (GalbeZaInitInputView) c_2.a(rootView, id);
      if (inputView == null) {
        break missingId;
      }

      id = R.id.init_first_image;
      ImageView firstImage = (ImageView) c_2.a(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.init_second_image;
      ImageView secondImage = (ImageView) c_2.a(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.init_frame;
      FrameLayout frameLayout = (FrameLayout) c_2.a(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.init_third_image;
      ImageView thirdImage = (ImageView) c_2.a(rootView, id);
      if (thirdImage == null) {
        break missingId;
      }

      id = R.id.init_subtitle;
      TextView subtitleView = (TextView) c_2.a(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.init_footer;
      TextView footerView = (TextView) c_2.a(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      return new GalbeZaInitBinding((FrameLayout) rootView, titleView, containerLayout,
          viewFlipper, inputView, firstImage, secondImage, frameLayout, thirdImage, subtitleView,
          footerView);
    }
    // Reached only after a break; turns the id of the first missing view into its resource name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
