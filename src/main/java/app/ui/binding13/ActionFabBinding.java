/*
 * Wraps the action_fab layout so that its two floating action buttons can be reached as typed
 * fields. The binding is built either by inflating the layout or from a view that is already
 * inflated. Both inflate overloads end in bind, which looks up each required child by id. If a
 * child is absent, bind fails and names the first missing resource.
 */
package app.ui.binding13;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import profile.member.R;

public final class ActionFabBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final FloatingActionButton firstFab;

  @NonNull
  public final FloatingActionButton secondFab;

  public ActionFabBinding(@NonNull LinearLayout rootView, @NonNull FloatingActionButton firstFab,
      @NonNull FloatingActionButton secondFab, @NonNull LinearLayout containerLayout) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.firstFab = firstFab;
    this.secondFab = secondFab;
  }

  @NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionFabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionFabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent false, so the returned view is the layout's own
    // LinearLayout root that bind casts. The parent still provides layout params, and the view is
    // added to it only when asked.
    View root = inflater.inflate(R.layout.action_fab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionFabBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before it searches. Leaving this block early therefore leaves id
    // set to the first child that was not found, and the error message names it.
    missingId: {
      id = R.id.first_fab;
      FloatingActionButton firstFab = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (firstFab == null) {
        break missingId;
      }

      id = R.id.second_fab;
      FloatingActionButton secondFab = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (secondFab == null) {
        break missingId;
      }

      // The container has no lookup of its own because it is the root itself.
      LinearLayout containerLayout = (LinearLayout) rootView;

      return new ActionFabBinding((LinearLayout) rootView, firstFab, secondFab, containerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
