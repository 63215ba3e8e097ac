/*
 * Wraps a scrollable detail view tree and exposes its button, image, title and subtitle as typed
 * fields. Inflating the layout resource or binding an existing root both go through bind. bind
 * needs all four children beneath a NestedScrollView root and throws for the first one missing.
 */
package app.ui.binding10;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import feature.R;

public final class ScrollDetailBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  public ScrollDetailBinding(@NonNull NestedScrollView rootView, @NonNull Button button,
      @NonNull ImageView image, @NonNull TextView title, @NonNull TextView subtitle) {
    this.rootView = rootView;
    this.button = button;
    this.image = image;
    this.title = title;
    this.subtitle = subtitle;
  }

  @NonNull
  public NestedScrollView getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ScrollDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScrollDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because the view is inflated unattached, bind always receives the new root; attachToParent
    // true requires a non-null parent for the manual addView.
    View root = inflater.inflate(R.layout.scrollDetailLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScrollDetailBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order button, image, title, subtitle, and the first null breaks out with
    // id still set to that view; a missing subtitle reports R.id.detailSubtitle even though the
    // other three were found.
    missingId: {
      id = R.id.detailButton;
      Button button = (Button) ViewBindings.findChildViewById(rootView, id);
      if (button != null) {
        id = R.id.detailImage;
        ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (image != null) {
          id = R.id.detailTitle;
          TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
          if (title != null) {
            id = R.id.detailSubtitle;
            TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitle != null) {
              // The root cast throws ClassCastException unless the layout's top view is a
              // NestedScrollView.
              return new ScrollDetailBinding((NestedScrollView) rootView, button, image, title,
                  subtitle);
            }
          }
        }
      }
      break missingId;
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
