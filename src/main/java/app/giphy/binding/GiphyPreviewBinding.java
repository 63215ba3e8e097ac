/*
 * Binds the giphy_preview layout that inflate adds into a parent: a nested container binding, an
 * image, a FrameLayout and a progress bar, with the parent as root. bind walks the four IDs in
 * order, stores each ID before its lookup, and throws naming the first one that yields null.
 */
package app.giphy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.jalvivia.android.inboxplugin.giphy.R;

public final class GiphyPreviewBinding implements ViewBinding {
    @NonNull
    public final View root;

    @NonNull
    public final GiphyContainerBinding container;

    @NonNull
    public final ImageView image;

    @NonNull
    public final FrameLayout contentLayout;

    @NonNull
    public final ProgressBar progress;

    public GiphyPreviewBinding(@NonNull final View root, @NonNull final GiphyContainerBinding container,
                               @NonNull final ImageView image, @NonNull final FrameLayout contentLayout,
                               @NonNull final ProgressBar progress) {
        this.root = root;
        this.container = container;
        this.image = image;
        this.contentLayout = contentLayout;
        this.progress = progress;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    @NonNull
    public static GiphyPreviewBinding bind(@NonNull final View view) {
        int id;
        missingId:
        {
            id = R.id.container;

            // The container is looked up as a plain View and wrapped in its own binding, which
            // casts it to LinearLayout.
            final View container = ViewBindings.findChildViewById(view, id);

            if (container != null) {
                final GiphyContainerBinding containerBinding = GiphyContainerBinding.bind(container);

                id = R.id.giphy_image;

                final ImageView image = ViewBindings.findChildViewById(view, id);

                if (image != null) {
                    id = R.id.content_layout;

                    // Throws ClassCastException if the view under content_layout is not a
                    // FrameLayout.
                    final FrameLayout contentLayout = (FrameLayout) ViewBindings.findChildViewById(view, id);

                    if (contentLayout != null) {
                        id = R.id.progress_bar;

                        final ProgressBar progress = ViewBindings.findChildViewById(view, id);

                        // A null progress bar leaves the block without a break, which keeps id at
                        // progress_bar for the message.
                        if (progress != null) {
                            return new GiphyPreviewBinding(view, containerBinding, image, contentLayout, progress);
                        }
                    } else {
                        break missingId;
                    }
                } else {
                    break missingId;
                }
            } else {
                break missingId;
            }
        }

        // Every failed lookup reaches this throw; for example, a layout without giphy_image
        // reports that resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static GiphyPreviewBinding inflate(@NonNull final LayoutInflater inflater, @NonNull final ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }

        // Attaches the inflated views to parent, so bind on the next line searches the descendants
        // of parent.
        inflater.inflate(R.layout.giphy_preview, parent);

        return bind(parent);
    }
}
