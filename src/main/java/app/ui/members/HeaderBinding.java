/*
 * Provides typed access to the header layout: an action button, a title and an icon inside a
 * ConstraintLayout root. inflate builds and binds a new tree. bind alone also works on an existing
 * view, which is how MembersListBinding.bind wires up the header embedded in its layout. A missing
 * child stops binding with a NullPointerException that names its id.
 */
package app.ui.members;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.favorites.filtered.AppResources;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HeaderBinding implements ViewBinding {

  /**
   * This is the root of the header; getRoot returns it. When bound through MembersListBinding, it
   * is the view found under header_view.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView iconImage;

  /**
   * The values are stored as given; bind passes the views it resolved from a single tree.
   */
  public HeaderBinding(@NonNull ConstraintLayout rootLayout, @NonNull Button actionButton,
      @NonNull TextView titleText, @NonNull ImageView iconImage) {
    this.rootLayout = rootLayout;
    this.actionButton = actionButton;
    this.titleText = titleText;
    this.iconImage = iconImage;
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static HeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attachToRoot false, the inflater returns the header root itself, which bind then needs.
    // Attachment happens next only on request, and then parent must be non-null.
    View root = inflater.inflate(AppResources.AppLayouts.header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be named in the exception below.
    int id;
    // The order of the lookups decides which id is reported when several are missing.
    // action_button is checked first, so it wins over title_text and icon_image.
    missingId: {
      id = AppResources.AppIds.action_button;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = AppResources.AppIds.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = AppResources.AppIds.icon_image;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // The cast requires the root view to be a ConstraintLayout. This also applies when the view
      // comes from another binding's header_view.
      return new HeaderBinding((ConstraintLayout) rootView, actionButton, titleText, iconImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
