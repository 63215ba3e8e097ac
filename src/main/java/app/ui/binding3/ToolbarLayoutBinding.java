/*
 * Inflates a layout whose root must be a LinearLayout containing a CenteredToolbar with id
 * toolbar, and holds both in a binding. inflate optionally attaches the root to a parent and then
 * calls bind. bind looks up the toolbar and casts the root, throwing NullPointerException with the
 * toolbar's resource name when it is absent.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

import net.jalvivia.android.design.CenteredToolbar;

public final class ToolbarLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final CenteredToolbar toolbar;

  public ToolbarLayoutBinding(@NonNull LinearLayout layout, @NonNull CenteredToolbar toolbar) {
    this.layout = layout;
    this.toolbar = toolbar;
  }

  /**
   * Returns the same object as getRoot, typed as LinearLayout.
   */
  @NonNull
  public LinearLayout getRootLayout() {
    return layout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return layout;
  }

  @NonNull
  public static ToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; addView below does, so root is always the inflated view. A
    // null parent with attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.toolbarLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The id is stored before the search so that the error below can name it.
      id = R.id.toolbar;
      CenteredToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast only after the toolbar is found; a root that is not a LinearLayout throws
      // ClassCastException, not the missing-view error.
      return new ToolbarLayoutBinding((LinearLayout) rootView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
