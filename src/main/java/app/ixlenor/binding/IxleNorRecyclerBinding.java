package app.ixlenor.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import l0.o0_2;
import l0.q0_2;
import lb.b_2;
import lb.c_2;
import net.jalvivia.android.ixlenor.R2;

/**
 * Holds the views of the profile_capture_recycler layout; every field is non-null once bind
 * returns, because bind throws rather than build a partial binding.
 */
public final class IxleNorRecyclerBinding implements b_2 {
  @o0_2
  public final ConstraintLayout rootView;

  @o0_2
  public final FloatingActionButton actionButton;

  @o0_2
  public final ConstraintLayout contentLayout;

  @o0_2
  public final ExtendedFloatingActionButton extendedActionButton;

  @o0_2
  public final RecyclerView recyclerView;

  @o0_2
  public final TextView subtitleView;

  @o0_2
  public final TextView titleView;

  /**
   * Parameter order differs from field order; callers must pass views in this signature's order,
   * as bind does.
   */
  public IxleNorRecyclerBinding(@o0_2 ConstraintLayout rootView,
      @o0_2 TextView titleView, @o0_2 FloatingActionButton actionButton,
      @o0_2 TextView subtitleView,
      @o0_2 ExtendedFloatingActionButton extendedActionButton,
      @o0_2 ConstraintLayout contentLayout, @o0_2 RecyclerView recyclerView) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.contentLayout = contentLayout;
    this.extendedActionButton = extendedActionButton;
    this.recyclerView = recyclerView;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
  }

  @o0_2
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @Override
  @o0_2
  public View getRoot() {
    return rootView;
  }

  @o0_2
  public static IxleNorRecyclerBinding inflate(@o0_2 LayoutInflater inflater) {
    // With no parent the layout params from the XML root are not applied against a parent.
    return inflate(inflater, null, false);
  }

  @o0_2
  public static IxleNorRecyclerBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and adds the view by hand, so attachToParent true with a null
    // parent fails in addView.
    View root = inflater.inflate(R2.Layout.profile_capture_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static IxleNorRecyclerBinding bind(@o0_2 View rootView) {
    int id;
    // Each lookup stores its ID in id before checking, so a break reports the first missing view
    // in lookup order.
    missingId: {
      id = R2.Id.recycler_title;
      TextView titleView = (TextView) c_2.a(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R2.Id.action_button;
      FloatingActionButton actionButton = (FloatingActionButton) c_2.a(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R2.Id.recycler_subtitle;
      TextView subtitleView = (TextView) c_2.a(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R2.Id.fab;
      ExtendedFloatingActionButton extendedActionButton =
          (ExtendedFloatingActionButton) c_2.a(rootView, id);
      if (extendedActionButton == null) {
        break missingId;
      }

      // The header ID is bound here as a plain ConstraintLayout, not a nested binding.
      id = R2.Id.header;
      ConstraintLayout contentLayout = (ConstraintLayout) c_2.a(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R2.Id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) c_2.a(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new IxleNorRecyclerBinding((ConstraintLayout) rootView, titleView,
          actionButton, subtitleView, extendedActionButton, contentLayout, recyclerView);
    }
    // getResourceName throws if id is not a known resource, hiding the intended message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
