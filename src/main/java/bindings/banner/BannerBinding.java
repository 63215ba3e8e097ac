/*
 * Wraps the BannerView root of the banner layout, and bind looks up no child views. Both inflate
 * overloads pass the inflated root to bind. bind rejects a null view with a NullPointerException
 * and throws ClassCastException for any view that is not a BannerView.
 */
package bindings.banner;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import bannermodule.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import net.jalvivia.android.design.BannerView;

public final class BannerBinding implements ViewBinding {
  @NonNull
  public final BannerView rootView;

  public BannerBinding(@NonNull BannerView rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public BannerView getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The view is inflated unattached, and the addView below attaches it only when asked. Passing
    // attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new BannerBinding((BannerView) rootView);
  }
}
