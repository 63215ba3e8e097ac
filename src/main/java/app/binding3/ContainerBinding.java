/*
 * Wraps a container layout whose root is a `ConstraintLayout` and exposes an action button, a
 * title, an icon and body text. `inflate` builds the tree detached, attaches it to the parent only
 * on request, and then binds the root. `bind` resolves the four children in a fixed order and
 * constructs the binding only when all of them are present.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import feature.R;

public final class ContainerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView containerIcon;

  @NonNull
  public final TextView bodyText;

  public ContainerBinding(@NonNull ConstraintLayout rootView, @NonNull Button button,
      @NonNull TextView titleText, @NonNull ImageView containerIcon, @NonNull TextView bodyText) {
    this.rootView = rootView;
    this.button = button;
    this.titleText = titleText;
    this.containerIcon = containerIcon;
    this.bodyText = bodyText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Null and false produce a tree that belongs to no parent, and the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false applies the parent's layout parameters without adding the view, and
    // `addView` below does the attaching. If `attachToParent` is true while the parent is null,
    // `addView` throws `NullPointerException`.
    View root = inflater.inflate(R.layout.container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ContainerBinding.bind(root);
  }

  @NonNull
  public static ContainerBinding bind(@NonNull View rootView) {
    // Children are looked up in order; the first missing ID is reported.
    int id = R.id.action_button;
    Button button = (Button) ViewBindings.findChildViewById(rootView, id);
    if (button != null) {
      id = R.id.title_text;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText != null) {
        id = R.id.container_icon;
        ImageView containerIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (containerIcon != null) {
          id = R.id.body_text;
          TextView bodyText = (TextView) ViewBindings.findChildViewById(rootView, id);
          if (bodyText != null) {
            // The root must be a `ConstraintLayout`. Any other root type throws
            // `ClassCastException` at this cast after all four lookups succeeded.
            return new ContainerBinding((ConstraintLayout) rootView, button, titleText, containerIcon, bodyText);
          }
        }
      }
    }
    // `id` holds the ID that failed. For example, with `action_button` and `title_text` present
    // but `container_icon` absent, the message names `container_icon`.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
