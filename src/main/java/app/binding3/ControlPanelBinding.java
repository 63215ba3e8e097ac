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

/**
 * Binds control_panel, merged into the parent; seven children are required and the first missing
 * one is reported.
 */
public final class ControlPanelBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ImageButton menuButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView thumbImage;

  @NonNull
  public final Button playButton;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final TextView subtitleText;

  public ControlPanelBinding(@NonNull View rootView, @NonNull ImageView iconImage,
      @NonNull ImageButton menuButton, @NonNull TextView titleText, @NonNull ImageView thumbImage,
      @NonNull Button playButton, @NonNull Button nextButton, @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.menuButton = menuButton;
    this.titleText = titleText;
    this.thumbImage = thumbImage;
    this.playButton = playButton;
    this.nextButton = nextButton;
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
    // A parent is needed since the merged children have no other home.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Children are attached to the parent, which bind then searches.
    inflater.inflate(R.layout.control_panel, parent);
    return ControlPanelBinding.bind(parent);
  }

  @NonNull
  public static ControlPanelBinding bind(@NonNull View rootView) {
    // Children are looked up in order; the first missing ID is reported.
    int id = R.id.panel_icon;
    ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
    if (iconImage != null) {
      // These panel_* IDs also appear in button_row and animation, so renaming one affects those
      // bindings too.
      id = R.id.panel_image_button;
      ImageButton menuButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (menuButton != null) {
        id = R.id.panel_title;
        TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (titleText != null) {
          id = R.id.panel_thumb;
          ImageView thumbImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
          if (thumbImage != null) {
            // The primary and secondary buttons must both be Button instances; a different widget
            // type fails the cast.
            id = R.id.panel_primary_button;
            Button playButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (playButton != null) {
              id = R.id.panel_secondary_button;
              Button nextButton = (Button) ViewBindings.findChildViewById(rootView, id);
              if (nextButton != null) {
                id = R.id.panel_subtitle;
                TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (subtitleText != null) {
                  // Reached only when all seven lookups succeed.
                  return new ControlPanelBinding(rootView, iconImage, menuButton, titleText, thumbImage, playButton, nextButton, subtitleText);
                }
              }
            }
          }
        }
      }
    }
    // id holds the ID of the failing lookup, e.g. panel_thumb if the first three children were
    // found.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
