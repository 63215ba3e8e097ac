/*
 * Gives typed access to a layout whose root is a NestedScrollView holding two buttons, a title, an
 * image and a body text. inflate builds the tree and passes its root to bind. bind looks up the
 * children in the order primary button, title, image, secondary button, body. It returns the
 * binding or throws, naming the first id not found.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.R;

public final class ScrollBinding implements ViewBinding {
  /**
   * Typed as NestedScrollView, so getRoot returns the scrolling container itself and not a plain
   * layout.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView image;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final TextView body;

  /**
   * Both buttons and both text views are passed by position, so their order must match the fields.
   */
  public ScrollBinding(@NonNull NestedScrollView rootView, @NonNull Button primaryButton,
      @NonNull TextView title, @NonNull ImageView image, @NonNull Button secondaryButton,
      @NonNull TextView body) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.title = title;
    this.image = image;
    this.secondaryButton = secondaryButton;
    this.body = body;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ScrollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScrollBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating without attaching keeps the returned view as this layout's root. Attaching, if
    // requested, happens next.
    View root = inflater.inflate(R.layout.x6, parent, false);
    // With attachToParent true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScrollBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported after the block.
    int id;
    // The first null lookup ends the block. If the image and the body are both missing, id is
    // R.id.kb at the break and only that id is reported.
    missingId: {
      id = R.id.ib;
      Button primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.jb;
      // A view of another class at this id throws ClassCastException at the assignment, not at the
      // null check.
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.kb;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.lb;
      Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.mb;
      TextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      // The root cast requires a NestedScrollView; any other root class throws ClassCastException.
      return new ScrollBinding((NestedScrollView) rootView, primaryButton, title, image,
          secondaryButton, body);
    }
    // getResourceName maps the failing numeric id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
