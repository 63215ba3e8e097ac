/*
 * Merges a switch-row layout into a caller-supplied parent and exposes an icon, title, guideline,
 * image, subtitle, switch and detail text. `inflate` adds the views to the parent and binds that
 * parent, so the parent becomes `rootView`. `bind` resolves the seven children one after another
 * and throws at the first one missing, so the binding exists only when all of them are present.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;

import feature.R;

public final class SwitchRowBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final SwitchMaterial switchControl;

  @NonNull
  public final TextView detailText;

  public SwitchRowBinding(@NonNull View rootView, @NonNull ImageView iconImage,
      @NonNull TextView titleText, @NonNull Guideline guideline, @NonNull ImageView imageView,
      @NonNull TextView subtitleText, @NonNull SwitchMaterial switchControl,
      @NonNull TextView detailText) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.guideline = guideline;
    this.imageView = imageView;
    this.subtitleText = subtitleText;
    this.switchControl = switchControl;
    this.detailText = detailText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SwitchRowBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails with the message "parent" before inflation begins.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.switch_row, parent);
    // `bind` is given the entire parent, so every lookup searches all of the parent's views, not
    // only the newly added ones.
    return SwitchRowBinding.bind(parent);
  }

  @NonNull
  public static SwitchRowBinding bind(@NonNull View rootView) {
    // Children are looked up in order; the first missing ID is reported.
    int id = R.id.switch_icon;
    ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
    if (iconImage != null) {
      id = R.id.switch_title;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText != null) {
        id = R.id.switch_guideline;
        // The guideline is looked up and required like the visible children, so a layout without
        // `switch_guideline` fails here even if all the other views exist.
        Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
        if (guideline != null) {
          id = R.id.switch_image;
          ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
          if (imageView != null) {
            id = R.id.switch_subtitle;
            TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleText != null) {
              id = R.id.switch_control;
              // The cast requires the `switch_control` view to be a `SwitchMaterial`. A plain
              // switch or other view throws `ClassCastException`.
              SwitchMaterial switchControl = (SwitchMaterial) ViewBindings.findChildViewById(rootView, id);
              if (switchControl != null) {
                id = R.id.switch_detail;
                TextView detailText = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (detailText != null) {
                  return new SwitchRowBinding(rootView, iconImage, titleText, guideline, imageView, subtitleText, switchControl, detailText);
                }
              }
            }
          }
        }
      }
    }
    // `id` is the first ID not found. For example, if the icon, title and guideline resolve but
    // `switch_image` does not, the message names `switch_image` and the three later IDs are
    // skipped.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
