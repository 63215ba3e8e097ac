/*
 * Binds the layout inflated from R.layout.payment2_web_detail. bind casts the root to FrameLayout,
 * requires a WebView child with ID web_view, and builds a binding in which rootFrame and frame are
 * the same object.
 */
package app.ui.detail;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.jalvivia.android.R;

/**
 * View binding for the layout holding a WebView inside a FrameLayout root.
 */
public final class WebDetailBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootFrame;

    @NonNull
    public final FrameLayout frame;

    @NonNull
    public final WebView webView;

    public WebDetailBinding(
            @NonNull FrameLayout rootFrame,
            @NonNull FrameLayout frame,
            @NonNull WebView webView
    ) {
        this.rootFrame = rootFrame;
        this.frame = frame;
        this.webView = webView;
    }

    @NonNull
    public FrameLayout getRootFrame() {
        return rootFrame;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Same object as getRootFrame and as the frame field.
        return rootFrame;
    }

    @NonNull
    public static WebDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static WebDetailBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true with a null parent throws NullPointerException at addView, because
        // attaching is done by hand after inflating with attach false.
        View root = inflater.inflate(R.layout.payment2_web_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WebDetailBinding bind(@NonNull View root) {
        // The root view itself is also exposed as the frame.
        FrameLayout frame = (FrameLayout) root;

        // The root cast above runs first, so a non-FrameLayout root fails with ClassCastException
        // before the WebView is looked up. A missing web_view throws NullPointerException naming
        // the resource.
        int id = R.id.web_view;
        WebView webView = (WebView) ViewBindings.findChildViewById(root, id);
        if (webView == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }

        return new WebDetailBinding(
                frame,
                frame,
                webView
        );
    }
}
