/*
 * Binds the image_text_layout layout, a ConstraintLayout root with start and end icons around a
 * label, to final fields. bind finds the three children by id in that order, then exposes the root
 * twice, as rootView and rootLayout, so both fields hold one object. Inflating only builds the
 * tree, and every lookup and check happens in bind.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R2;

public final class ImageTextLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconEnd;

  @NonNull
  public final ImageView iconStart;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * iconStart and iconEnd share the ImageView type and are positional, so swapping them compiles
   * but stores each icon in the other's field.
   */
  public ImageTextLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconStart, @NonNull ImageView iconEnd,
      @NonNull TextView labelText, @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.iconStart = iconStart;
    this.iconEnd = iconEnd;
    this.labelText = labelText;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageTextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageTextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done below and needs a non-null
    // parent.
    View root = inflater.inflate(R2.LayoutId.image_text_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageTextLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R2.ViewId.icon_start;
      ImageView iconStart = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconStart == null) {
        break missingId;
      }

      id = R2.ViewId.icon_end;
      ImageView iconEnd = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconEnd == null) {
        break missingId;
      }

      id = R2.ViewId.label_text;
      TextView labelText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      // The root is cast here and again in the constructor call; both casts succeed or fail
      // together, and only after the three lookups.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      return new ImageTextLayoutBinding((ConstraintLayout) rootView, iconStart, iconEnd, labelText, rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
