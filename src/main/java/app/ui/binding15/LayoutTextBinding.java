/*
 * Binds the layoutText layout, a ConstraintLayout root with one required text view. bind casts the
 * view before looking up the text and stores that root twice, as root and as contentLayout.
 * inflate builds the root from the layout resource first.
 */
package app.ui.binding15;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.counters.ui.AppResources;

public final class LayoutTextBinding implements ViewBinding {

public LayoutTextBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout contentLayout,
                         @NonNull TextView text) {
  this.root = root;
  this.contentLayout = contentLayout;
  this.text = text;
}

@NonNull
public final ConstraintLayout root;

/** Same view as {@link #root}. */
@NonNull
public final ConstraintLayout contentLayout;

/** Refers to view with id 'layoutTextLabel'. */
@NonNull
public final TextView text;

@NonNull
public static LayoutTextBinding bind(@NonNull View view) {
    TextView text;
    // Cast first: a root of another type throws a ClassCastException before the text lookup.
    ConstraintLayout rootLayout = (ConstraintLayout) view;
    int id;
    // The only lookup; if layoutTextLabel is absent, the block is left and the code below reports
    // that id.
    missingId: {
      id = AppResources.Id.layoutTextLabel;
    text = ViewBindings.findChildViewById(view, id);
        if (text == null) {
          break missingId;
        }
      return new LayoutTextBinding(rootLayout, rootLayout, text);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

@NonNull
public static LayoutTextBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static LayoutTextBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so the inflated root reaches bind; attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(AppResources.Layout.layoutText, parent, false);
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
