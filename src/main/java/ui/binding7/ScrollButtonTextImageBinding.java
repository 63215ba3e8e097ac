/*
 * View binding for the scroll_button_text_image layout: a NestedScrollView root holding a Button,
 * two TextViews and an ImageView. inflate builds the layout and passes it to bind. bind casts the
 * root, finds each child by id in field order, and returns the binding or throws
 * NullPointerException naming the first id it could not find.
 */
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
 * as two_text.
 */
public final class ScrollButtonTextImageBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final NestedScrollView topScroll;

  @NonNull
  public final Button secondaryActionButton;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final ImageView textImage;

  @NonNull
  public final TextView secondaryText;

  public ScrollButtonTextImageBinding(@NonNull NestedScrollView rootView,
      @NonNull NestedScrollView topScroll, @NonNull Button secondaryActionButton,
      @NonNull TextView primaryText, @NonNull ImageView textImage, @NonNull TextView secondaryText) {
    this.rootView = rootView;
    this.topScroll = topScroll;
    this.secondaryActionButton = secondaryActionButton;
    this.primaryText = primaryText;
    this.textImage = textImage;
    this.secondaryText = secondaryText;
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

  @NonNull
  public static ScrollButtonTextImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against the parent for its layout params but not attached; the next
    // step attaches it only when asked, and then requires a parent.
    View root = inflater.inflate(R.layout.scroll_button_text_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScrollButtonTextImageBinding bind(@NonNull View rootView) {
    // Tracks the id under lookup so the exception after a break can name it.
    int id;
    missingId: {
      // topScroll is the root itself, not a child, so topScroll and rootView are always the same
      // object; a root of another type throws ClassCastException here before any id is checked.
      NestedScrollView topScroll = (NestedScrollView) rootView;

      id = R.id.secondary_action_button;
      // The button is found by secondary_action_button, where TwoTextBinding looks for
      // primary_action_button instead.
      Button secondaryActionButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryActionButton == null) {
        break missingId;
      }

      id = R.id.primary_text;
      TextView primaryText = ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = R.id.text_image;
      ImageView textImage = ViewBindings.findChildViewById(rootView, id);
      if (textImage == null) {
        break missingId;
      }

      id = R.id.secondary_text;
      TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      // Each of the four children has been checked non-null by this point, which is what backs the
      // NonNull fields.
      return new ScrollButtonTextImageBinding((NestedScrollView) rootView, topScroll, secondaryActionButton,
          primaryText, textImage, secondaryText);
    }
    // Turns the stored numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
