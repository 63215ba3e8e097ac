/*
 * Binds the errorList layout: a ConstraintLayout root with a title, an ErrorView, a subtitle, a
 * ViewFlipper and a RecyclerView, all required. bind looks them up one by one, and the inflate
 * overloads create the root before calling it. The ids listTitle and errorView are the same ones
 * FlipperListBinding looks up, while the other three carry an errorList prefix.
 */
package app.ui.binding15;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.jalvivia.android.design.ErrorView;

import app.counters.ui.AppResources;

public final class ErrorListBinding implements ViewBinding {

/**
 * Keeps the six references exactly as passed, without checking them.
 */
public ErrorListBinding(@NonNull ConstraintLayout root, @NonNull TextView title,
                        @NonNull ErrorView errorView, @NonNull TextView subtitle,
                        @NonNull ViewFlipper flipper, @NonNull RecyclerView recyclerView) {
  this.root = root;
  this.title = title;
  this.errorView = errorView;
  this.subtitle = subtitle;
  this.flipper = flipper;
  this.recyclerView = recyclerView;
}

@NonNull
public final ConstraintLayout root;

/** Refers to view with id 'listTitle'. */
@NonNull
public final TextView title;

/** Refers to view with id 'errorView'. */
@NonNull
public final ErrorView errorView;

/** Refers to view with id 'errorListSubtitle'. */
@NonNull
public final TextView subtitle;

/** Refers to view with id 'errorListFlipper'. */
@NonNull
public final ViewFlipper flipper;

/** Refers to view with id 'errorListRecyclerView'. */
@NonNull
public final RecyclerView recyclerView;

@NonNull
public static ErrorListBinding bind(@NonNull View view) {
    TextView title;
    ErrorView errorView;
    TextView subtitle;
    ViewFlipper flipper;
    RecyclerView recyclerView;
    int id;
    // Five lookups run in field order, and each leaves the block on null so the following code
    // reports id. If listTitle and errorView are found but errorListSubtitle is not, the flipper
    // and recycler view are never looked up.
    missingId: {
      id = AppResources.Id.listTitle;
    title = ViewBindings.findChildViewById(view, id);
        if (title == null) {
          break missingId;
        }
      id = AppResources.Id.errorView;
    errorView = ViewBindings.findChildViewById(view, id);
        if (errorView == null) {
          break missingId;
        }
      id = AppResources.Id.errorListSubtitle;
    subtitle = ViewBindings.findChildViewById(view, id);
        if (subtitle == null) {
          break missingId;
        }
      id = AppResources.Id.errorListFlipper;
    flipper = ViewBindings.findChildViewById(view, id);
        if (flipper == null) {
          break missingId;
        }
      id = AppResources.Id.errorListRecyclerView;
    recyclerView = ViewBindings.findChildViewById(view, id);
        if (recyclerView == null) {
          break missingId;
        }
      // Reaching here means all five children were found; the root cast still throws a
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new ErrorListBinding((ConstraintLayout) view, title, errorView, subtitle, flipper, recyclerView);
    }
    String missingId = view.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException carrying its resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

@NonNull
public static ErrorListBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static ErrorListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind receives this layout's own root; the parent, if any, only decides
    // the layout params.
    View root = inflater.inflate(AppResources.Layout.errorList, parent, false);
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
