package ui.binding7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import obtetro.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds scroll_button_text_image. It uses the same primary_text, text_image and secondary_text IDs
 * as two_text but names them titleText, image and subtitleText.
 */
public final class ScrollButtonTextImageBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final NestedScrollView topScroll;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView subtitleText;

  public ScrollButtonTextImageBinding(@NonNull NestedScrollView rootView,
      @NonNull NestedScrollView topScroll, @NonNull Button actionButton,
      @NonNull TextView titleText, @NonNull ImageView image, @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.topScroll = topScroll;
    this.actionButton = actionButton;
    this.titleText = titleText;
    this.image = image;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ScrollButtonTextImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached and adds the root only on request. parent must be non-null when
   * attachToParent is true.
   */
  @NonNull
  public static ScrollButtonTextImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.scroll_button_text_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScrollButtonTextImageBinding bind(@NonNull View rootView) {
    int id;
    // The first missing child exits this block, and id holds its ID.
    missingId: {
      // topScroll is the root. Casting first makes a wrong root type fail before any lookup.
      NestedScrollView topScroll = (NestedScrollView) rootView;

      // Here the button's ID is secondary_action_button, not primary_action_button.
      id = R.id.secondary_action_button;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.primary_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.text_image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.secondary_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // rootView and topScroll refer to the same view.
      return new ScrollButtonTextImageBinding((NestedScrollView) rootView, topScroll, actionButton,
          titleText, image, subtitleText);
    }
    // The message names the missing resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
