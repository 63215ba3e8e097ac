package bindings.screens;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import l0.o0_2;
import l0.q0_2;

import lb.b_2;
import lb.c_2;

import screensmodule.R;

/**
 * Binding for the image layout: a ConstraintLayout root with a single ImageView.
 */
public final class ImageBinding implements b_2 {
  @o0_2
  public final ConstraintLayout rootView;

  @o0_2
  public final ImageView image;

  public ImageBinding(@o0_2 ConstraintLayout rootView, @o0_2 ImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @o0_2
  public ConstraintLayout getRootView() {
    return rootView;
  }

  @Override
  @o0_2
  public View getRoot() {
    return rootView;
  }

  @o0_2
  public static ImageBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static ImageBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    // Always inflated detached; attachment depends only on attachToParent, and with a null parent
    // a true value throws NullPointerException.
    View root = inflater.inflate(R.layout.image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static ImageBinding bind(@o0_2 View rootView) {

    int id;
    // Only one required child; when it is absent the code falls through to the error below
    // carrying its id.
    missingId: {
      id = R.id.image;
      ImageView image = (ImageView) c_2.a(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ImageBinding((ConstraintLayout) rootView, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
