/*
 * Gives callers fixed references to the views of the row_button layout. The layout and ids come
 * from the contact.filter.onboarding R class rather than the one the card bindings use. bind looks
 * up eight children in a fixed order: action_button, title_view, first_image, second_image,
 * subtitle_view, third_image, body_view, footer_view. The first one that is absent ends the search
 * and is named in the exception. The root LinearLayout is kept only as rootLayout, with no second
 * field pointing at it. Both inflate overloads end in bind.
 */
package app.binding.row;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import contact.filter.onboarding.R;

/**
 * View binding for `ButtonRowBinding`, mapping layout resource ids to view handles.
 */
public final class ButtonRowBinding implements ViewBinding {
  /**
   * Receives the root view itself, cast to LinearLayout when bind builds the instance.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final ImageView thirdImage;

  @NonNull
  public final TextView bodyView;

  @NonNull
  public final TextView footerView;

  public ButtonRowBinding(@NonNull final LinearLayout rootLayout,
      @NonNull final Button actionButton, @NonNull final TextView titleView,
      @NonNull final ImageView firstImage, @NonNull final ImageView secondImage,
      @NonNull final TextView subtitleView, @NonNull final ImageView thirdImage,
      @NonNull final TextView bodyView, @NonNull final TextView footerView) {
    this.rootLayout = rootLayout;
    this.actionButton = actionButton;
    this.titleView = titleView;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.subtitleView = subtitleView;
    this.thirdImage = thirdImage;
    this.bodyView = bodyView;
    this.footerView = footerView;
  }

  /**
   * Inflates and binds the matching layout into a new Java binding instance.
   */
  @NonNull
  public static ButtonRowBinding inflate(@NonNull final LayoutInflater inflater) {
    // With a null parent, no layout params come from a parent and the row is not attached.
    return ButtonRowBinding.inflate(inflater, null, false);
  }

  /**
   * Inflates and binds the matching layout into a new Java binding instance.
   */
  @NonNull
  public static ButtonRowBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflates without attaching and adds the row by hand only when attachToParent is true. A null
    // parent with attachToParent true fails at addView.
    final View root = inflater.inflate(R.layout.row_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ButtonRowBinding.bind(root);
  }

  /**
   * Binds the matching layout into a new Java binding instance.
   */
  @NonNull
  public static ButtonRowBinding bind(@NonNull final View root) {
    // Every lookup first stores its id here, so the code after the labeled block can report which
    // one failed. For example, if subtitle_view and footer_view are both absent, the message names
    // subtitle_view, which is checked fifth.
    int id;
    missingId: {
      id = R.id.action_button;
      final Button actionButton = ViewBindings.findChildViewById(root, id);
      if (actionButton == null) {
        break missingId;
      }
      id = R.id.title_view;
      final TextView titleView = ViewBindings.findChildViewById(root, id);
      if (titleView == null) {
        break missingId;
      }
      id = R.id.first_image;
      final ImageView firstImage = ViewBindings.findChildViewById(root, id);
      if (firstImage == null) {
        break missingId;
      }
      id = R.id.second_image;
      final ImageView secondImage = ViewBindings.findChildViewById(root, id);
      if (secondImage == null) {
        break missingId;
      }
      id = R.id.subtitle_view;
      final TextView subtitleView = ViewBindings.findChildViewById(root, id);
      if (subtitleView == null) {
        break missingId;
      }
      id = R.id.third_image;
      final ImageView thirdImage = ViewBindings.findChildViewById(root, id);
      if (thirdImage == null) {
        break missingId;
      }
      id = R.id.body_view;
      final TextView bodyView = ViewBindings.findChildViewById(root, id);
      if (bodyView == null) {
        break missingId;
      }
      id = R.id.footer_view;
      final TextView footerView = ViewBindings.findChildViewById(root, id);
      if (footerView == null) {
        break missingId;
      }
      // The root is cast only after all eight lookups succeed, so a root that is not a
      // LinearLayout throws ClassCastException at this point.
      return new ButtonRowBinding((LinearLayout) root, actionButton, titleView, firstImage,
          secondImage, subtitleView, thirdImage, bodyView, footerView);
    }
    // Reached only through a break. The stored id is resolved to its resource name for the
    // exception message.
    final String missingResourceName = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootLayout;
  }

  @NonNull
  @Override
  public View getRoot() {
    // Returns the same object as getRootLayout.
    return rootLayout;
  }
}
