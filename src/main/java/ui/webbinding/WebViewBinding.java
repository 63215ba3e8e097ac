/*
 * Binds the web layout, whose FrameLayout root is exposed as both layout and container, with a
 * WebView child found by id. inflate and inflateAttach inflate the layout and hand its root to
 * bind, which throws, naming the id, when the WebView is absent.
 */
package ui.webbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

public final class WebViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout layout;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final WebView webView;

  public WebViewBinding(@NonNull FrameLayout layout, @NonNull FrameLayout container,
      @NonNull WebView webView) {
    this.layout = layout;
    this.container = container;
    this.webView = webView;
  }

  @NonNull
  public FrameLayout getLayout() {
    return layout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return layout;
  }

  @NonNull
  public static WebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return WebViewBinding.inflateAttach(inflater, (ViewGroup) null, false);
  }

  @NonNull
  public static WebViewBinding inflateAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    View rootView = inflater.inflate(web.R.layout.view_web, root, false);
    if (attachToRoot) {
      root.addView(rootView);
    }
    return bind(rootView);
  }

  @NonNull
  public static WebViewBinding bind(@NonNull View rootView) {
    // The root view doubles as the container.
    int id;
    // This cast comes before the lookup, so a root that is not a FrameLayout throws
    // ClassCastException even when the WebView exists.
    FrameLayout container = (FrameLayout) rootView;
    id = web.R.id.web_view;
    // The lookup searches the root's children and their descendants, so the WebView must sit below
    // the FrameLayout rather than be the root.
    WebView webView = (WebView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
    if (webView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new WebViewBinding(container, container, webView);
  }
}
