/*
 * View binding for the dual_scroll layout, whose root is a NestedScrollView containing a Button,
 * an ImageView and a TextView. bind checks the three child ids in order and throws
 * NullPointerException naming the first one that is missing. inflate builds the layout and passes
 * it to bind.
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

public final class DualScrollBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final NestedScrollView topScroll;

  @NonNull
  public final Button scrollButton;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView title;

  public DualScrollBinding(@NonNull NestedScrollView rootView, @NonNull NestedScrollView topScroll,
      @NonNull Button scrollButton, @NonNull ImageView image, @NonNull TextView title) {
    this.rootView = rootView;
    this.topScroll = topScroll;
    this.scrollButton = scrollButton;
    this.image = image;
    this.title = title;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DualScrollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DualScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false here so layout params still come from the parent; addView below does
    // the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.dual_scroll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DualScrollBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // topScroll is the root itself cast to NestedScrollView, not a child lookup, so it and
      // rootView are the same object. The cast throws ClassCastException, before any id is
      // checked, if the root is another type.
      NestedScrollView topScroll = (NestedScrollView) rootView;

      id = R.id.scroll_button;
      // Looks only among the root's descendants and yields null when the id is absent.
      Button scrollButton = ViewBindings.findChildViewById(rootView, id);
      if (scrollButton == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DualScrollBinding((NestedScrollView) rootView, topScroll, scrollButton, image, title);
    }
    // Reached only after a break, when id still holds the id of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
