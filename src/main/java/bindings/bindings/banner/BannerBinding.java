package bindings.banner;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import bannermodule.R;

import l0.o0_2;
import l0.q0_2;

import lb.b_2;

import net.jalvivia.android.design.BannerView;

/**
 * Holds the inflated banner layout, whose root is itself the BannerView.
 */
public final class BannerBinding implements b_2 {
  @o0_2
  public final BannerView rootView;

  public BannerBinding(@o0_2 BannerView rootView) {
    this.rootView = rootView;
  }

  @o0_2
  public BannerView getRootView() {
    return rootView;
  }

  @Override
  @o0_2
  public View getRoot() {
    return rootView;
  }

  @o0_2
  public static BannerBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static BannerBinding inflate(@o0_2 LayoutInflater inflater, @q0_2 ViewGroup parent,
      boolean attachToParent) {
    // Always inflates detached so that attachToParent alone decides attachment; with
    // attachToParent true and a null parent this throws NullPointerException.
    View root = inflater.inflate(R.layout.banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static BannerBinding bind(@o0_2 View rootView) {
    // Fails fast with NullPointerException on a null view; the cast below throws
    // ClassCastException if the root is not a BannerView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new BannerBinding((BannerView) rootView);
  }
}
