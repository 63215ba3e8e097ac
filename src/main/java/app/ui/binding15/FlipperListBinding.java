/*
 * Wraps the flipperList layout, a ConstraintLayout root holding a ViewFlipper, a title, an
 * ErrorView, a button, a subtitle and a RecyclerView. bind requires all six and looks them up in
 * that order, and inflate produces the root from the layout resource before binding it. It shares
 * the listTitle and errorView ids with ErrorListBinding and adds a button that ErrorListBinding
 * does not bind.
 */
package app.ui.binding15;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class FlipperListBinding implements ViewBinding {

/**
 * Assigns the seven references with no checks; bind is the path that ensures they were found.
 */
public FlipperListBinding(@NonNull ConstraintLayout root, @NonNull ViewFlipper flipper,
                          @NonNull TextView title, @NonNull ErrorView errorView,
                          @NonNull Button button, @NonNull TextView subtitle,
                          @NonNull RecyclerView recyclerView) {
  this.root = root;
  this.flipper = flipper;
  this.title = title;
  this.errorView = errorView;
  this.button = button;
  this.subtitle = subtitle;
  this.recyclerView = recyclerView;
}

@NonNull
public final ConstraintLayout root;

/** Refers to view with id 'flipperListFlipper'. */
@NonNull
public final ViewFlipper flipper;

/** Refers to view with id 'listTitle'. */
@NonNull
public final TextView title;

/** Refers to view with id 'errorView'. */
@NonNull
public final ErrorView errorView;

/** Refers to view with id 'flipperListButton'. */
@NonNull
public final Button button;

/** Refers to view with id 'flipperListSubtitle'. */
@NonNull
public final TextView subtitle;

/** Refers to view with id 'flipperListRecyclerView'. */
@NonNull
public final RecyclerView recyclerView;

@NonNull
public static FlipperListBinding bind(@NonNull View view) {
    ViewFlipper flipper;
    TextView title;
    ErrorView errorView;
    Button button;
    TextView subtitle;
    RecyclerView recyclerView;
    int id;
    // Starts with the flipper, so a layout missing flipperListFlipper is reported for that id even
    // if later views are also absent. Each break leaves id on the view that failed.
    missingId: {
      id = AppResources.Id.flipperListFlipper;
    flipper = ViewBindings.findChildViewById(view, id);
        if (flipper == null) {
          break missingId;
        }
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
      id = AppResources.Id.flipperListButton;
    button = ViewBindings.findChildViewById(view, id);
        if (button == null) {
          break missingId;
        }
      id = AppResources.Id.flipperListSubtitle;
    subtitle = ViewBindings.findChildViewById(view, id);
        if (subtitle == null) {
          break missingId;
        }
      id = AppResources.Id.flipperListRecyclerView;
    recyclerView = ViewBindings.findChildViewById(view, id);
        if (recyclerView == null) {
          break missingId;
        }
      // Every field is known to be non-null here; the only remaining failure is the cast of a root
      // that is not a ConstraintLayout.
      return new FlipperListBinding((ConstraintLayout) view, flipper, title, errorView, button, subtitle, recyclerView);
    }
    // getResourceName gives the id's name for the message, so the error names the absent view
    // instead of a bare number.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

@NonNull
public static FlipperListBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static FlipperListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so the layout root, not the parent, reaches bind.
    View root = inflater.inflate(AppResources.Layout.flipperList, parent, false);
  // With attachToParent true and no parent, addView is called on null and throws a
  // NullPointerException.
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
