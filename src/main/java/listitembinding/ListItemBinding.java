/*
 * Binds the list item layout, a ConstraintLayout root with an image view and a title text, both
 * required. bind looks up image first and then title. It returns a holder of final fields, or
 * throws naming the first id that came back null. inflate creates the layout and routes its root
 * through bind.
 */
package listitembinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import listitem.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ListItemBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView imageView;

  /**
   * Bound to R.id.title, not to a title_text id.
   */
  @NonNull
  public final TextView titleText;

  public ListItemBinding(@NonNull final ConstraintLayout rootLayout,
      @NonNull final ImageView imageView,
      @NonNull final TextView titleText) {
    this.rootLayout = rootLayout;
    this.imageView = imageView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return this.rootLayout;
  }

  @NonNull
  public static ListItemBinding bind(@NonNull final View rootView) {
    // Set before each lookup, so on failure it names the missing child. If image is absent, title
    // is never looked up.
    int id;
    missingId:
    {
      id =
          R.id.image;
      final ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      // A null from either lookup drops out of the nested checks to the break below.
      if (imageView != null) {
        id =
            R.id.title;
        final TextView titleText = ViewBindings.findChildViewById(rootView, id);
        if (titleText != null) {
          // The root is cast only once both children exist.
          return new ListItemBinding((ConstraintLayout) rootView, imageView, titleText);
        }
      }
      break missingId;
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ListItemBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflates unattached with the parent giving layout params, then adds the root only when
    // asked; a null parent then throws.
    final View root = inflater.inflate(R.layout.list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return this.rootLayout;
  }
}
