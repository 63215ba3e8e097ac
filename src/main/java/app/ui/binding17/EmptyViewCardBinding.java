/*
 * Inflates the empty_view_card layout, or binds one that already exists, and exposes its root card
 * and its single EmptyView child. MembersListBinding reaches it through bind. bind fails with a
 * NullPointerException naming empty_view when that child is missing, or with a ClassCastException
 * when the root or the child has another type.
 */
package app.ui.binding17;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.card.MaterialCardView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.search.R;

import net.jalvivia.android.design.EmptyView;

public final class EmptyViewCardBinding implements ViewBinding {

  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final EmptyView emptyView;

  public EmptyViewCardBinding(@NonNull MaterialCardView rootView, @NonNull EmptyView emptyView) {
    this.rootView = rootView;
    this.emptyView = emptyView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyViewCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyViewCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached only through addView, which needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.empty_view_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyViewCardBinding bind(@NonNull View rootView) {
    int id;
    MISSING_ID: {
      id = R.id.empty_view;
      EmptyView emptyView = (EmptyView) ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break MISSING_ID;
      }

      // This line is reached only after empty_view was found; the root cast is the last step that
      // can fail.
      return new EmptyViewCardBinding((MaterialCardView) rootView, emptyView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
