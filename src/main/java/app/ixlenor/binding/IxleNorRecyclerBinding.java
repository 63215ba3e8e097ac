/*
 * Wraps the profile_capture_recycler layout, giving typed access to a title and subtitle, a
 * floating action button, an extended floating action button, a ConstraintLayout content area and
 * a RecyclerView. bind resolves all six children in a fixed order and returns a binding only when
 * every one is present. The first absent child ends the search with an exception naming its id.
 * The layout name differs from the class name, so layout changes belong in
 * profile_capture_recycler.
 */
package app.ixlenor.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import net.jalvivia.android.ixlenor.R2;

public final class IxleNorRecyclerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton actionButton;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ExtendedFloatingActionButton extendedActionButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView titleView;

  /**
   * Constructor parameters follow bind's lookup order (title, action button, subtitle, extended
   * button, content, recycler), not the field order, and bind relies on that order.
   */
  public IxleNorRecyclerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView titleView, @NonNull FloatingActionButton actionButton,
      @NonNull TextView subtitleView,
      @NonNull ExtendedFloatingActionButton extendedActionButton,
      @NonNull ConstraintLayout contentLayout, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.contentLayout = contentLayout;
    this.extendedActionButton = extendedActionButton;
    this.recyclerView = recyclerView;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IxleNorRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IxleNorRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attaching is done separately, the inflater's return value is always the new root and
    // never the parent, so bind gets the right view.
    View root = inflater.inflate(R2.Layout.profile_capture_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IxleNorRecyclerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R2.Id.recycler_title;
      TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R2.Id.action_button;
      FloatingActionButton actionButton = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R2.Id.recycler_subtitle;
      TextView subtitleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      // The extended button is looked up under the fab id and cast to
      // ExtendedFloatingActionButton, so the view with that id in this layout must be of that
      // type.
      id = R2.Id.fab;
      ExtendedFloatingActionButton extendedActionButton =
          (ExtendedFloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (extendedActionButton == null) {
        break missingId;
      }

      id = R2.Id.header;
      // The content area is found under the header id and must be a ConstraintLayout for the cast
      // to succeed.
      ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R2.Id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only when all six lookups found a view; the root itself must be a
      // ConstraintLayout.
      return new IxleNorRecyclerBinding((ConstraintLayout) rootView, titleView,
          actionButton, subtitleView, extendedActionButton, contentLayout, recyclerView);
    }
    // With the first five found but recycler_view absent, id holds recycler_view and the message
    // ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
