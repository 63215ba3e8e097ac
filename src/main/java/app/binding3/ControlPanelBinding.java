/*
 * Merges a control-panel layout into a caller-supplied parent and exposes two images, an image
 * button, a title, two buttons and a subtitle. `inflate` adds the views to the parent and binds
 * that parent, so the parent is `rootView` and `getRoot`'s result. `bind` looks up the seven
 * children in sequence, each lookup running only after the previous one succeeded, and throws at
 * the first gap. Several of its `panel_*` IDs are the same ones `AnimationBinding` and
 * `ButtonRowBinding` resolve.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import feature.R;

public final class ControlPanelBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ImageButton panelImageButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView thumbImage;

  @NonNull
  public final Button panelPrimaryButton;

  @NonNull
  public final Button panelSecondaryButton;

  @NonNull
  public final TextView subtitleText;

  public ControlPanelBinding(@NonNull View rootView, @NonNull ImageView iconImage,
      @NonNull ImageButton panelImageButton, @NonNull TextView titleText, @NonNull ImageView thumbImage,
      @NonNull Button panelPrimaryButton, @NonNull Button panelSecondaryButton, @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.panelImageButton = panelImageButton;
    this.titleText = titleText;
    this.thumbImage = thumbImage;
    this.panelPrimaryButton = panelPrimaryButton;
    this.panelSecondaryButton = panelSecondaryButton;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ControlPanelBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The null check comes before inflation, so a null parent leaves no partly inflated views and
    // fails with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.control_panel, parent);
    // The whole parent is searched, so the lookups cover every view already in it as well as the
    // newly inflated ones.
    return ControlPanelBinding.bind(parent);
  }

  @NonNull
  public static ControlPanelBinding bind(@NonNull View rootView) {
    // Children are looked up in order; the first missing ID is reported.
    int id = R.id.panel_icon;
    // Each cast requires the found view to have the declared type. A mismatch throws
    // `ClassCastException` instead of the missing-view error.
    ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
    if (iconImage != null) {
      id = R.id.panel_image_button;
      ImageButton panelImageButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (panelImageButton != null) {
        id = R.id.panel_title;
        TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (titleText != null) {
          id = R.id.panel_thumb;
          ImageView thumbImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
          if (thumbImage != null) {
            id = R.id.panel_primary_button;
            Button panelPrimaryButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (panelPrimaryButton != null) {
              id = R.id.panel_secondary_button;
              Button panelSecondaryButton = (Button) ViewBindings.findChildViewById(rootView, id);
              if (panelSecondaryButton != null) {
                id = R.id.panel_subtitle;
                TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (subtitleText != null) {
                  return new ControlPanelBinding(rootView, iconImage, panelImageButton, titleText, thumbImage, panelPrimaryButton, panelSecondaryButton, subtitleText);
                }
              }
            }
          }
        }
      }
    }
    // `id` is the first ID whose lookup returned null. For example, if `panel_icon`,
    // `panel_image_button` and `panel_title` resolve but `panel_thumb` does not, the message names
    // `panel_thumb` and the last three IDs are not searched.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
