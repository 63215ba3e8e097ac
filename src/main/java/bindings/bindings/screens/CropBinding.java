package bindings.screens;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.canhub.cropper.CropImageView;

import l0.o0_2;
import l0.q0_2;

import lb.b_2;
import lb.c_2;

import net.jalvivia.android.design.CenteredToolbar;

import screensmodule.R;

/**
 * Binding for the crop layout: a ConstraintLayout holding a button, a CropImageView, and a
 * toolbar.
 */
public final class CropBinding implements b_2 {
  @o0_2
  public final ConstraintLayout rootView;

  @o0_2
  public final Button crop_button;

  @o0_2
  public final CropImageView crop_view;

  @o0_2
  public final CenteredToolbar toolbar;

  public CropBinding(@o0_2 ConstraintLayout rootView, @o0_2 Button crop_button,
      @o0_2 CropImageView crop_view, @o0_2 CenteredToolbar toolbar) {
    this.rootView = rootView;
    this.crop_button = crop_button;
    this.crop_view = crop_view;
    this.toolbar = toolbar;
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
  public static CropBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static CropBinding inflate(@o0_2 LayoutInflater inflater, @q0_2 ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached, so that addView below is the only place it gets attached; attachToParent
    // true requires a parent.
    View root = inflater.inflate(R.layout.crop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static CropBinding bind(@o0_2 View rootView) {

    int id;
    // Checks the three children in field order, and the first absent one falls through to the
    // error below.
    missingId: {
      id = R.id.crop_button;
      Button crop_button = (Button) c_2.a(rootView, id);
      if (crop_button == null) {
        break missingId;
      }

      id = R.id.crop_view;
      CropImageView crop_view = (CropImageView) c_2.a(rootView, id);
      if (crop_view == null) {
        break missingId;
      }

      // The toolbar field is bound to the id crop_toolbar, not toolbar.
      id = R.id.crop_toolbar;
      CenteredToolbar toolbar = (CenteredToolbar) c_2.a(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new CropBinding((ConstraintLayout) rootView, crop_button, crop_view, toolbar);
    }
    // The resource name makes the error identify the missing view inside the crop layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
