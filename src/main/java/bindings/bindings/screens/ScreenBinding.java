package bindings.screens;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import l0.o0_2;
import l0.q0_2;

import lb.b_2;
import lb.c_2;

import net.jalvivia.android.design.BannerView;
import net.jalvivia.android.design.CenteredToolbar;
import net.jalvivia.android.loading.layout.ButtonLoadingLayout;

import screensmodule.R;

/**
 * Binding for the screen layout; contentLayout and rootView are the same ConstraintLayout.
 */
public final class ScreenBinding implements b_2 {
  @o0_2
  public final ConstraintLayout rootView;

  @o0_2
  public final ButtonLoadingLayout button;

  @o0_2
  public final ConstraintLayout contentLayout;

  @o0_2
  public final RecyclerView list;

  @o0_2
  public final BannerView screenBanner;

  @o0_2
  public final TextView textTitle;

  @o0_2
  public final CenteredToolbar toolbar;

  @o0_2
  public final Button ui_auto_build_button;

  @o0_2
  public final ViewFlipper viewFlipper;

  public ScreenBinding(@o0_2 ConstraintLayout rootView,
      @o0_2 ButtonLoadingLayout button, @o0_2 ConstraintLayout contentLayout,
      @o0_2 RecyclerView list, @o0_2 BannerView screenBanner, @o0_2 TextView textTitle,
      @o0_2 CenteredToolbar toolbar, @o0_2 Button ui_auto_build_button,
      @o0_2 ViewFlipper viewFlipper) {
    this.rootView = rootView;
    this.button = button;
    this.contentLayout = contentLayout;
    this.list = list;
    this.screenBanner = screenBanner;
    this.textTitle = textTitle;
    this.toolbar = toolbar;
    this.ui_auto_build_button = ui_auto_build_button;
    this.viewFlipper = viewFlipper;
  }

  @o0_2
  public ConstraintLayout getRootView() {
    return rootView;
  }

  @Override
  @o0_2
  public View getRoot() {
    return rootView;
  }

  @o0_2
  public static ScreenBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static ScreenBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added by hand only when attachToParent is true; a true flag with a
    // null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static ScreenBinding bind(@o0_2 View rootView) {

    int id;
    // Views are looked up in field order, and the first one missing ends the block with id still
    // naming it.
    missingId: {
      id = R.id.button;
      ButtonLoadingLayout button = (ButtonLoadingLayout) c_2.a(rootView, id);
      if (button == null) {
        break missingId;
      }

      // The root doubles as contentLayout and needs no lookup; a root that is not a
      // ConstraintLayout throws ClassCastException here instead of the missing-view error.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.list;
      RecyclerView list = (RecyclerView) c_2.a(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.screen_banner;
      BannerView screenBanner = (BannerView) c_2.a(rootView, id);
      if (screenBanner == null) {
        break missingId;
      }

      id = R.id.screen_title;
      TextView textTitle = (TextView) c_2.a(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CenteredToolbar toolbar = (CenteredToolbar) c_2.a(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The field name differs from the layout id; the field ui_auto_build_button is bound to
      // screen_action_button.
      id = R.id.screen_action_button;
      Button ui_auto_build_button = (Button) c_2.a(rootView, id);
      if (ui_auto_build_button == null) {
        break missingId;
      }

      id = R.id.view_flipper;
      ViewFlipper viewFlipper = (ViewFlipper) c_2.a(rootView, id);
      if (viewFlipper == null) {
        break missingId;
      }

      // contentLayout is passed twice because it fills both rootView and contentLayout.
      return new ScreenBinding(contentLayout, button, contentLayout, list,
          screenBanner, textTitle, toolbar, ui_auto_build_button, viewFlipper);
    }
    // Reached only through a break, so id always holds the missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
