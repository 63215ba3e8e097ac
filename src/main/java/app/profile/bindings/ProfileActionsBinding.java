/*
 * Holds typed references to the views of the profile_actions layout: a title and a subtitle text,
 * a floating action button and an image button under a ConstraintLayout root. The inflate
 * overloads build the view tree from the layout resource and hand it to bind. bind looks up each
 * required child by id in a fixed order and either returns a binding or throws, naming the first
 * id it could not find.
 */
package app.profile.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import res.R;

public final class ProfileActionsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView title;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final ImageButton button;

  public ProfileActionsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView title,
      @NonNull FloatingActionButton fab, @NonNull TextView subtitle, @NonNull ImageButton button) {
    this.container = rootView;
    this.title = title;
    this.fab = fab;
    this.subtitle = subtitle;
    this.button = button;
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return container;
  }

  @Override
  @NonNull
  public View getRoot() {
    return container;
  }

  @NonNull
  public static ProfileActionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // left to the next step, so the view is added at most once.
    View root = inflater.inflate(R.layout.profile_actions, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileActionsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Each lookup stores its id in id before searching, so a break leaves id naming the absent
    // view. For example, if title is found but fab is not, the exception names R.id.fab and button
    // is never checked.
    missingId: {
      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.fab;
      FloatingActionButton fab = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.button;
      ImageButton button = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root that is not a ConstraintLayout throws
      // ClassCastException here even when all four children exist.
      return new ProfileActionsBinding((ConstraintLayout) rootView, title, fab, subtitle, button);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
