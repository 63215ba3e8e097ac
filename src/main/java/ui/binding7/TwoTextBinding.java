/*
 * View binding for the two_text layout: a NestedScrollView root holding a Button, two TextViews
 * and an ImageView. inflate builds the layout and passes it to bind. bind finds each child by id
 * in field order and returns the binding, or throws NullPointerException naming the first id it
 * could not find. FlipperViewBinding also calls bind on its body include.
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

public final class TwoTextBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final Button primaryActionButton;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final ImageView textImage;

  @NonNull
  public final TextView secondaryText;

  public TwoTextBinding(@NonNull NestedScrollView rootView, @NonNull Button primaryActionButton,
      @NonNull TextView primaryText, @NonNull ImageView textImage, @NonNull TextView secondaryText) {
    this.rootView = rootView;
    this.primaryActionButton = primaryActionButton;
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
  public static TwoTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TwoTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated with the parent for layout params but not attached; the next step attaches it only
    // when asked, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.two_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwoTextBinding bind(@NonNull View rootView) {
    // Set before each lookup so the exception after a break names the missing view.
    int id;
    // A null from any lookup breaks out of this block, skipping the constructor below.
    missingId: {
      id = R.id.primary_action_button;
      // The search covers the root's descendants and returns null when no view has this id.
      Button primaryActionButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryActionButton == null) {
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

      // Throws ClassCastException if the root is not a NestedScrollView; by now all four children
      // are known to be non-null.
      return new TwoTextBinding((NestedScrollView) rootView, primaryActionButton, primaryText, textImage, secondaryText);
    }
    // getResourceName maps the numeric id back to its name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
