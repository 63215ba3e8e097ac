/*
 * Wraps an empty-state view tree and exposes its button, image and title as typed fields.
 * Inflating the layout or binding an existing root both funnel into bind. bind checks each
 * required child in turn and throws for the first one absent.
 */
package app.ui.binding10;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import feature.R;

public final class EmptyStateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final Button button;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView title;

  public EmptyStateBinding(@NonNull ConstraintLayout layout, @NonNull Button button,
      @NonNull ImageView image, @NonNull TextView title) {
    this.layout = layout;
    this.button = button;
    this.image = image;
    this.title = title;
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return layout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return layout;
  }

  @NonNull
  public static EmptyStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so bind receives the new root; when attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.emptyStateLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyStateBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so after a failed lookup it still names the view that
    // was not found.
    int id;
    missingId: {
      id = R.id.emptyStateButton;
      Button button = (Button) ViewBindings.findChildViewById(rootView, id);
      if (button != null) {
        // The image and title are found by R.id.cardImage and R.id.cardText, the same ids
        // CardBinding reads, so this layout must declare views with those ids.
        id = R.id.cardImage;
        ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (image != null) {
          id = R.id.cardText;
          TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
          if (title != null) {
            // The cast requires the layout's top view to be a ConstraintLayout, or a
            // ClassCastException is thrown.
            return new EmptyStateBinding((ConstraintLayout) rootView, button, image, title);
          }
        }
      }
      break missingId;
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
