/*
 * Binds the screen layout: a ConstraintLayout root holding a loading button layout, a
 * RecyclerView, a BannerView, a title, a CenteredToolbar, an action button and a ViewFlipper.
 * inflate produces the view tree and bind resolves each child by id. bind stops at the first
 * missing child and names it in a NullPointerException. The root is exposed twice, as rootView and
 * as contentLayout, since bind passes the same cast view for both.
 */
package bindings.screens;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.jalvivia.android.design.BannerView;
import net.jalvivia.android.design.CenteredToolbar;
import net.jalvivia.android.loading.layout.ButtonLoadingLayout;

import screensmodule.R;

public final class ScreenBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ButtonLoadingLayout button;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final BannerView screenBanner;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final CenteredToolbar toolbar;

  @NonNull
  public final Button ui_auto_build_button;

  @NonNull
  public final ViewFlipper viewFlipper;

  public ScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonLoadingLayout button, @NonNull ConstraintLayout contentLayout,
      @NonNull RecyclerView list, @NonNull BannerView screenBanner, @NonNull TextView textTitle,
      @NonNull CenteredToolbar toolbar, @NonNull Button ui_auto_build_button,
      @NonNull ViewFlipper viewFlipper) {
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

  @NonNull
  public ConstraintLayout getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and calling addView only on request leaves attachment to
    // the caller. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenBinding bind(@NonNull View rootView) {

    int id;
    // Each id is assigned before its lookup, so a break leaves the failing id in place for the
    // message after the block.
    missingId: {
      id = R.id.button;
      ButtonLoadingLayout button = (ButtonLoadingLayout) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // contentLayout is the root itself, so it is cast here instead of looked up. A root that is
      // not a ConstraintLayout throws ClassCastException once the button lookup has succeeded.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.list;
      RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.screen_banner;
      BannerView screenBanner = (BannerView) ViewBindings.findChildViewById(rootView, id);
      if (screenBanner == null) {
        break missingId;
      }

      // textTitle is read from screen_title, not from text_title as in the other screen bindings.
      id = R.id.screen_title;
      TextView textTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CenteredToolbar toolbar = (CenteredToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // ui_auto_build_button comes from screen_action_button, so the field name does not match the
      // id.
      id = R.id.screen_action_button;
      Button ui_auto_build_button = (Button) ViewBindings.findChildViewById(rootView, id);
      if (ui_auto_build_button == null) {
        break missingId;
      }

      id = R.id.view_flipper;
      ViewFlipper viewFlipper = (ViewFlipper) ViewBindings.findChildViewById(rootView, id);
      if (viewFlipper == null) {
        break missingId;
      }

      return new ScreenBinding(contentLayout, button, contentLayout, list,
          screenBanner, textTitle, toolbar, ui_auto_build_button, viewFlipper);
    }
    // For example, a layout lacking only the view flipper passes the first six lookups and reports
    // view_flipper here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
