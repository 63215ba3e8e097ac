/*
 * Binds a square list item whose root is a SquareRelativeLayout holding a text, an arrow icon, an
 * image and a title. bind looks up the four children by id and stops at the first absent one with
 * a NullPointerException that names it. Between the image and title lookups it casts the root,
 * which is then stored as both rootView and layout.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.jalvivia.android.spotify.common.view.SquareRelativeLayout;

import spotify.R;

public final class SquareItemBinding implements ViewBinding {
  @NonNull
  public final SquareRelativeLayout rootView;

  @NonNull
  public final TextView text;

  @NonNull
  public final AppCompatImageView arrow;

  @NonNull
  public final ImageView image;

  /**
   * Same object as rootView, assigned by casting the root in bind.
   */
  @NonNull
  public final SquareRelativeLayout layout;

  @NonNull
  public final TextView title;

  public SquareItemBinding(@NonNull SquareRelativeLayout rootView, @NonNull TextView text,
      @NonNull AppCompatImageView arrow, @NonNull ImageView image,
      @NonNull SquareRelativeLayout layout, @NonNull TextView title) {
    this.rootView = rootView;
    this.text = text;
    this.arrow = arrow;
    this.image = image;
    this.layout = layout;
    this.title = title;
  }

  @Override
  @NonNull
  public SquareRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SquareItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SquareItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets it supply layout params while attachment follows the flag
    // below. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.square_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SquareItemBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set.
    int id;
    // A break leaves id set to the lookup that failed, and only a full run of lookups reaches the
    // return inside the block.
    missingId: {
      id = R.id.square_text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.square_arrow;
      AppCompatImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.square_image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // This cast sits mid-sequence. An absent text, arrow or image is still reported by id first,
      // but a root of the wrong type throws ClassCastException here, before square_title is
      // checked.
      SquareRelativeLayout layout = (SquareRelativeLayout) rootView;

      id = R.id.square_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new SquareItemBinding((SquareRelativeLayout) rootView, text, arrow, image, layout,
          title);
    }
    // For example, if only square_title is absent, id holds R.id.square_title and the message ends
    // with its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
