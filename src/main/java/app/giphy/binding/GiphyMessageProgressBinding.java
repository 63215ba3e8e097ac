/*
 * Binds the giphy_message_progress layout, which uses the same view IDs as the message layout:
 * container, image, content frame, text and progress bar. inflate attaches the layout to a
 * non-null parent and binds that parent, so root refers to the parent. bind resolves the children
 * in order and reports the first missing one by its resource name.
 */
package app.giphy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.jalvivia.android.inboxplugin.giphy.R;

public final class GiphyMessageProgressBinding implements ViewBinding {
    @NonNull
    public final View root;

    @NonNull
    public final GiphyContainerBinding container;

    @NonNull
    public final ImageView image;

    @NonNull
    public final FrameLayout contentLayout;

    @NonNull
    public final TextView text;

    @NonNull
    public final ProgressBar progressBar;

    public GiphyMessageProgressBinding(@NonNull final View root, @NonNull final GiphyContainerBinding container,
                                       @NonNull final ImageView image, @NonNull final FrameLayout contentLayout,
                                       @NonNull final TextView text, @NonNull final ProgressBar progressBar) {
        this.root = root;
        this.container = container;
        this.image = image;
        this.contentLayout = contentLayout;
        this.text = text;
        this.progressBar = progressBar;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    @NonNull
    public static GiphyMessageProgressBinding bind(@NonNull final View view) {
        // Set before each lookup, so after a failed lookup it still names the view that was not
        // found.
        int id;
        missingId:
        {
            id = R.id.container;

            final View container = ViewBindings.findChildViewById(view, id);

            if (container != null) {
                // The container binding is built as soon as the container is found, before the
                // remaining lookups; GiphyContainerBinding.bind casts to LinearLayout and throws
                // ClassCastException for any other type.
                final GiphyContainerBinding containerBinding = GiphyContainerBinding.bind(container);

                id = R.id.giphy_image;

                final ImageView image = ViewBindings.findChildViewById(view, id);

                if (image != null) {
                    id = R.id.content_layout;

                    // The explicit cast throws if the view under content_layout is not a
                    // FrameLayout.
                    final FrameLayout contentLayout = (FrameLayout) ViewBindings.findChildViewById(view, id);

                    // These ifs have no else branch, so a null contentLayout or progressBar leaves
                    // through the end of its enclosing if instead of through a break; either way,
                    // execution reaches the throw.
                    if (contentLayout != null) {
                        id = R.id.giphy_text;

                        final TextView text = ViewBindings.findChildViewById(view, id);

                        if (text != null) {
                            id = R.id.progress_bar;

                            final ProgressBar progressBar = ViewBindings.findChildViewById(view, id);

                            if (progressBar != null) {
                                return new GiphyMessageProgressBinding(view, containerBinding, image, contentLayout,
                                        text, progressBar);
                            }
                        } else {
                            break missingId;
                        }
                    }
                } else {
                    break missingId;
                }
            } else {
                break missingId;
            }
        }

        // getResourceName turns the numeric ID into its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static GiphyMessageProgressBinding inflate(@NonNull final LayoutInflater inflater,
                                                      @NonNull final ViewGroup parent) {
        // Rejects a null parent before inflating, since bind searches beneath parent.
        if (parent == null) {
            throw new NullPointerException("parent");
        }

        inflater.inflate(R.layout.giphy_message_progress, parent);

        return bind(parent);
    }
}
