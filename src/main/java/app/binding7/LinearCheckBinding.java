/*
 * Wraps the linear_check layout, a LinearLayout root with a check box, two buttons, a nested
 * ViewFlipper, two text views and an image. bind finds those seven children by id in a fixed
 * order. It either returns a binding holding all of them or throws a NullPointerException with the
 * resource name of the first one missing. Both inflate overloads end in bind, so inflated and
 * existing views pass the same checks.
 */
package app.binding7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ui.R;

public final class LinearCheckBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final ViewFlipper flipper;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView messageText;

  public LinearCheckBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkBox,
      @NonNull Button confirmButton, @NonNull Button cancelButton, @NonNull ViewFlipper flipper,
      @NonNull TextView titleText, @NonNull ImageView iconImage, @NonNull TextView messageText) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.confirmButton = confirmButton;
    this.cancelButton = cancelButton;
    this.flipper = flipper;
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LinearCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the returned root is detached and its layout parameters are
    // not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LinearCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.linear_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinearCheckBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id.
    int id;
    // Order decides which id is reported: with both cancelButton and title missing, the block
    // breaks at R.id.cancelButton and the message names only that one.
    missingId: {
      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      // confirmButton comes from R.id.actionButton and, further down, messageText comes from
      // R.id.bodyText.
      id = R.id.actionButton;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.flipper;
      ViewFlipper flipper = ViewBindings.findChildViewById(rootView, id);
      if (flipper == null) {
        break missingId;
      }

      id = R.id.title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.bodyText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only here, so a root of another type fails with
      // ClassCastException after all seven lookups succeed.
      return new LinearCheckBinding((LinearLayout) rootView, checkBox, confirmButton, cancelButton,
          flipper, titleText, iconImage, messageText);
    }
    // Reached only through a break, when id still holds the failed lookup; getResourceName turns
    // it into a package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
