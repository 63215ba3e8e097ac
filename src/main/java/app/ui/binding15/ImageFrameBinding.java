/*
 * Binds the imageFrame layout: a FrameLayout root with one required ImageView found under the
 * frameImage id. It is reached through bind directly or through inflate, which creates the root
 * first.
 */
package app.ui.binding15;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.counters.ui.AppResources;

public final class ImageFrameBinding implements ViewBinding {

public ImageFrameBinding(@NonNull FrameLayout root, @NonNull ImageView image) {
  this.root = root;
  this.image = image;
}

@NonNull
public final FrameLayout root;

/** Refers to view with id 'frameImage'. */
@NonNull
public final ImageView image;

@NonNull
public static ImageFrameBinding bind(@NonNull View view) {
    ImageView image;
    int id;
    // A null image breaks out with id still at frameImage, so the error below names that view.
    missingId: {
      id = AppResources.Id.frameImage;
    image = ViewBindings.findChildViewById(view, id);
        if (image == null) {
          break missingId;
        }
      // Requires the root to be a FrameLayout; the cast fails otherwise.
      return new ImageFrameBinding((FrameLayout) view, image);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

@NonNull
public static ImageFrameBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static ImageFrameBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params. Adding to it happens separately, so the returned binding
    // always wraps the inflated root.
    View root = inflater.inflate(AppResources.Layout.imageFrame, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public FrameLayout getRootLayout() {
  return root;
}

  @NonNull
  @Override
  public View getRoot() {
    return root;
  }
}
