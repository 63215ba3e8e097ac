/*
 * Binds a layout's action button, title text, image, progress bar and subtitle text into one
 * object. inflate adds the layout to a required parent and then binds against that parent, so
 * rootView and getRoot give the parent, not the inflated layout. bind looks each child up by id in
 * a fixed order and throws, naming the first missing id, before any binding is built.
 */
package app.breaker.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import net.jalvivia.android.me.breaker.view.BreakerViewIds;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for the breaker layout
 */
public final class BreakerBinding implements ViewBinding {

    /**
     * Root View
     */
    @NonNull
    public final View rootView;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView subtitleText;

    /**
     * Stores the given views without any checks.
     */
    public BreakerBinding(@NonNull View rootView,
                          @NonNull Button button0,
                          @NonNull TextView title,
                          @NonNull ImageView imageView,
                          @NonNull ProgressBar progressBar,
                          @NonNull TextView subtitle
    ) {
        this.rootView = rootView;
        this.actionButton = button0;
        this.titleText = title;
        this.imageView = imageView;
        this.progressBar = progressBar;
        this.subtitleText = subtitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static BreakerBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The explicit check fails with the message parent before inflation starts; @NonNull alone
        // is not enforced at run time.
        if (parent == null) { throw new NullPointerException("parent"); }
        // The two-argument inflate attaches the layout to parent, and bind then searches parent's
        // descendants, which now include the layout's views.
        inflater.inflate(BreakerViewIds.LayoutIds.breaker_view, parent); return bind(parent);
    }

    /**
     * Binds the views found under the given root
     * @param rootView root view
     * @return binding
     */
    @NonNull
    public static BreakerBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup so it always names the view being searched for.
        int id = BreakerViewIds.ViewIds.action_button;
        Button button = (Button) ViewBindings.findChildViewById(rootView, id);
        if (button != null) {
            id = BreakerViewIds.ViewIds.title_text;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title != null) {
                id = BreakerViewIds.ViewIds.image_view;
                ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (image != null) {
                    id = BreakerViewIds.ViewIds.progress_bar;
                    ProgressBar bar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
                    if (bar != null) {
                        id = BreakerViewIds.ViewIds.subtitle_text;
                        TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (subtitle != null) {
                            return new BreakerBinding(rootView, button, title, image, bar, subtitle);
                        }
                    }
                }
            }
        }
        // id holds the first view that could not be found
        String resourceName = rootView.getResources().getResourceName(id);
        // For example, with button, title and image found but no progress bar, id still holds
        // progress_bar and the message names it.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
