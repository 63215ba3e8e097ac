package app.ui.binding13;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import l0.o0_2;
import l0.q0_2;

import lb.b_2;
import lb.c_2;

import profile.member.R;

/**
 * View binding for the action_fab layout. The root LinearLayout is also exposed as
 * containerLayout, so both fields always hold the same view.
 */
public final class ActionFabBinding implements b_2 {
  @o0_2
  public final LinearLayout rootView;

  @o0_2
  public final LinearLayout containerLayout;

  @o0_2
  public final FloatingActionButton firstFab;

  @o0_2
  public final FloatingActionButton secondFab;

  public ActionFabBinding(@o0_2 LinearLayout rootView, @o0_2 FloatingActionButton firstFab,
      @o0_2 FloatingActionButton secondFab, @o0_2 LinearLayout containerLayout) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.firstFab = firstFab;
    this.secondFab = secondFab;
  }

  @o0_2
  public LinearLayout getRootView() {
    return rootView;
  }

  @Override
  @o0_2
  public View getRoot() {
    return rootView;
  }

  @o0_2
  public static ActionFabBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static ActionFabBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind runs on the layout root itself; when attachToParent
    // is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.action_fab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static ActionFabBinding bind(@o0_2 View rootView) {
    int id;
    // Each lookup records its id before the null check, so the exception names whichever of the
    // two buttons was missing first.
    missingId: {
      id = R.id.first_fab;
      FloatingActionButton firstFab = (FloatingActionButton) c_2.a(rootView, id);
      if (firstFab == null) {
        break missingId;
      }

      id = R.id.second_fab;
      FloatingActionButton secondFab = (FloatingActionButton) c_2.a(rootView, id);
      if (secondFab == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a layout whose root is not a LinearLayout fails here
      // with ClassCastException.
      LinearLayout containerLayout = (LinearLayout) rootView;

      return new ActionFabBinding((LinearLayout) rootView, firstFab, secondFab, containerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
