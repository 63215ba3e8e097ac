/*
 * Binds the imageTexts layout: a ConstraintLayout root with an image, a title and a subtitle, all
 * required. bind casts the view once and passes it as both root and contentLayout, so those two
 * fields hold the same object. inflate creates the root first.
 */
package app.ui.binding15;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.counters.ui.AppResources;

public final class ImageTextsBinding implements ViewBinding {

/**
 * root and contentLayout are separate parameters, but bind passes the same view to both.
 */
public ImageTextsBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout contentLayout,
                         @NonNull ImageView image, @NonNull TextView title,
                         @NonNull TextView subtitle) {
  this.root = root;
  this.contentLayout = contentLayout;
  this.image = image;
  this.title = title;
  this.subtitle = subtitle;
}

@NonNull
public final ConstraintLayout root;

/** Same view as {@link #root}. */
@NonNull
public final ConstraintLayout contentLayout;

/** Refers to view with id 'imageTextsImage'. */
@NonNull
public final ImageView image;

/** Refers to view with id 'imageTextsTitle'. */
@NonNull
public final TextView title;

/** Refers to view with id 'imageTextsSubtitle'. */
@NonNull
public final TextView subtitle;

@NonNull
public static ImageTextsBinding bind(@NonNull View view) {
    ImageView image;
    TextView title;
    TextView subtitle;
    // The cast comes before any lookup, so a root that is not a ConstraintLayout throws a
    // ClassCastException before any id is checked.
    ConstraintLayout rootLayout = (ConstraintLayout) view;
    int id;
    // Lookups run image, title, subtitle, and a null result breaks out with id naming it. For
    // example, a missing imageTextsTitle leaves the subtitle unsearched.
    missingId: {
      id = AppResources.Id.imageTextsImage;
    image = ViewBindings.findChildViewById(view, id);
        if (image == null) {
          break missingId;
        }
      id = AppResources.Id.imageTextsTitle;
    title = ViewBindings.findChildViewById(view, id);
        if (title == null) {
          break missingId;
        }
      id = AppResources.Id.imageTextsSubtitle;
    subtitle = ViewBindings.findChildViewById(view, id);
        if (subtitle == null) {
          break missingId;
        }
      return new ImageTextsBinding(rootLayout, rootLayout, image, title, subtitle);
    }
    // Builds the error message from the missing id's resource name.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

@NonNull
public static ImageTextsBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static ImageTextsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind gets the layout root; parent, when given, only shapes the layout
    // params.
    View root = inflater.inflate(AppResources.Layout.imageTexts, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public ConstraintLayout getRootLayout() {
  return root;
}

  @NonNull
  @Override
  public View getRoot() {
    return root;
  }
}
