/*
 * Binds the giphy_message layout added into a parent: a nested container binding, an image, a
 * FrameLayout, a text view and a progress bar. inflate attaches the layout to the parent and binds
 * that parent, so root is the parent. bind resolves the views one by one and throws with the first
 * missing ID.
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

public final class GiphyMessageBinding implements ViewBinding {
    @NonNull
    public final View root;

    @NonNull
    public final GiphyContainerBinding container;

    @NonNull
    public final ImageView image;

    @NonNull
    public final FrameLayout messageLayout;

    @NonNull
    public final TextView text;

    @NonNull
    public final ProgressBar progress;

    public GiphyMessageBinding(@NonNull final View root, @NonNull final GiphyContainerBinding container,
                               @NonNull final ImageView image, @NonNull final FrameLayout messageLayout,
                               @NonNull final TextView text, @NonNull final ProgressBar progress) {
        this.root = root;
        this.container = container;
        this.image = image;
        this.messageLayout = messageLayout;
        this.text = text;
        this.progress = progress;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    @NonNull
    public static GiphyMessageBinding bind(@NonNull final View view) {
        // Holds the ID of the lookup in progress so the final exception message can name it.
        int id;
        missingId:
        {
            id = R.id.container;

            // The container is looked up as a plain View and then wrapped by
            // GiphyContainerBinding.bind, which casts it to LinearLayout; a container of another
            // type fails there with ClassCastException rather than with the missing-view message.
            final View container = ViewBindings.findChildViewById(view, id);

            if (container != null) {
                final GiphyContainerBinding containerBinding = GiphyContainerBinding.bind(container);

                id = R.id.giphy_image;

                final ImageView image = ViewBindings.findChildViewById(view, id);

                if (image != null) {
                    id = R.id.content_layout;

                    // The view is found under content_layout but stored in messageLayout; the cast
                    // throws if that view is not a FrameLayout.
                    final FrameLayout messageLayout = (FrameLayout) ViewBindings.findChildViewById(view, id);

                    if (messageLayout != null) {
                        id = R.id.giphy_text;

                        final TextView text = ViewBindings.findChildViewById(view, id);

                        if (text != null) {
                            id = R.id.progress_bar;

                            final ProgressBar progress = ViewBindings.findChildViewById(view, id);

                            // If progress is null, control falls out of the block with id still at
                            // progress_bar and reaches the throw.
                            if (progress != null) {
                                return new GiphyMessageBinding(view, containerBinding, image, messageLayout, text,
                                        progress);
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

        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static GiphyMessageBinding inflate(@NonNull final LayoutInflater inflater, @NonNull final ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }

        // Attaches the inflated views to parent, which is why bind is then called on parent.
        inflater.inflate(R.layout.giphy_message, parent);

        return bind(parent);
    }
}
