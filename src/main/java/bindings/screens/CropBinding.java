/*
 * Binds the crop layout: a ConstraintLayout root with a crop button, a CropImageView from the
 * cropper library and a CenteredToolbar. inflate produces the tree and bind collects the three
 * children by id in order. bind throws with the resource name of the first child that is missing.
 */
package bindings.screens;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.canhub.cropper.CropImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.jalvivia.android.design.CenteredToolbar;

import screensmodule.R;

public final class CropBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button crop_button;

  @NonNull
  public final CropImageView crop_view;

  @NonNull
  public final CenteredToolbar toolbar;

  public CropBinding(@NonNull ConstraintLayout rootView, @NonNull Button crop_button,
      @NonNull CropImageView crop_view, @NonNull CenteredToolbar toolbar) {
    this.rootView = rootView;
    this.crop_button = crop_button;
    this.crop_view = crop_view;
    this.toolbar = toolbar;
  }

  @NonNull
  public ConstraintLayout getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CropBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false leaves attaching to the addView below, so the parent only supplies layout params.
    // attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.crop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CropBinding bind(@NonNull View rootView) {

    int id;
    // Each step stores its id before the lookup, so breaking out of this block leaves the failing
    // id for the message below.
    missingId: {
      id = R.id.crop_button;
      Button crop_button = (Button) ViewBindings.findChildViewById(rootView, id);
      if (crop_button == null) {
        break missingId;
      }

      id = R.id.crop_view;
      CropImageView crop_view = (CropImageView) ViewBindings.findChildViewById(rootView, id);
      if (crop_view == null) {
        break missingId;
      }

      // The toolbar field is read from crop_toolbar, not from an id named toolbar.
      id = R.id.crop_toolbar;
      CenteredToolbar toolbar = (CenteredToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast last, so a root that is not a ConstraintLayout fails with
      // ClassCastException only after all children exist.
      return new CropBinding((ConstraintLayout) rootView, crop_button, crop_view, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
