/*
 * Binds the frameFab layout, a FrameLayout root with one required floating action button. inflate
 * creates the root, and bind looks up the button by id.
 */
package app.ui.binding15;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.counters.ui.AppResources;

public final class FrameFabBinding implements ViewBinding {

public FrameFabBinding(@NonNull FrameLayout root, @NonNull FloatingActionButton fab) {
  this.root = root;
  this.fab = fab;
}

@NonNull
public final FrameLayout root;

/** Refers to view with id 'fab'. */
@NonNull
public final FloatingActionButton fab;

@NonNull
public static FrameFabBinding bind(@NonNull View view) {
    FloatingActionButton fab;
    int id;
    // With a single lookup, the block only routes a missing fab to the error below with id set.
    missingId: {
      id = AppResources.Id.fab;
    fab = ViewBindings.findChildViewById(view, id);
        if (fab == null) {
          break missingId;
        }
      // The bound view must itself be a FrameLayout, or the cast throws a ClassCastException.
      return new FrameFabBinding((FrameLayout) view, fab);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

@NonNull
public static FrameFabBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static FrameFabBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached so bind gets it rather than the parent, and it is attached
    // below only when attachToParent is true.
    View root = inflater.inflate(AppResources.Layout.frameFab, parent, false);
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
