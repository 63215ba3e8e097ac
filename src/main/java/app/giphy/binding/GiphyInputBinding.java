/*
 * Binds the five views that the giphy_input layout adds to a parent: two images, the search field,
 * the result list and a progress bar. inflate adds the layout's views directly into the given
 * parent and then binds that parent, so root is the parent rather than a new view. bind checks
 * each child in a fixed order and stops at the first one that is missing.
 */
package app.giphy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.jalvivia.android.inboxplugin.giphy.R;
import net.jalvivia.android.inboxplugin.giphy.input.view.GiphyListView;

public final class GiphyInputBinding implements ViewBinding {
    @NonNull
    public final View root;

    @NonNull
    public final AppCompatImageView firstImage;

    @NonNull
    public final AppCompatImageView secondImage;

    @NonNull
    public final EditText searchInput;

    @NonNull
    public final GiphyListView resultsList;

    @NonNull
    public final ProgressBar loadingBar;

    public GiphyInputBinding(@NonNull final View root, @NonNull final AppCompatImageView firstImage,
                             @NonNull final AppCompatImageView secondImage, @NonNull final EditText searchInput,
                             @NonNull final GiphyListView resultsList, @NonNull final ProgressBar loadingBar) {
        this.root = root;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.searchInput = searchInput;
        this.resultsList = resultsList;
        this.loadingBar = loadingBar;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    @NonNull
    public static GiphyInputBinding bind(@NonNull final View view) {
        // Each lookup stores its ID here first; when a lookup fails, control falls to the throw
        // below and the message names that ID, so a missing search field reports search_input.
        int id;
        missingId:
        {
            id = R.id.input_first_image;

            final AppCompatImageView firstImage = ViewBindings.findChildViewById(view, id);

            // A missing view leaves the block either by a break or, where an if has no else branch
            // (as for searchInput and loadingBar), by falling through the end of that if; both
            // paths reach the throw.
            if (firstImage != null) {
                id = R.id.input_second_image;

                final AppCompatImageView secondImage = (AppCompatImageView) ViewBindings.findChildViewById(view, id);

                if (secondImage != null) {
                    id = R.id.search_input;

                    final EditText searchInput = (EditText) ViewBindings.findChildViewById(view, id);

                    if (searchInput != null) {
                        id = R.id.results_list;

                        final GiphyListView resultsList = (GiphyListView) ViewBindings.findChildViewById(view, id);

                        if (resultsList != null) {
                            id = R.id.progress_bar;

                            final ProgressBar loadingBar = (ProgressBar) ViewBindings.findChildViewById(view, id);

                            if (loadingBar != null) {
                                // Only reached when all five lookups have found a view.
                                return new GiphyInputBinding(view, firstImage, secondImage, searchInput, resultsList,
                                        loadingBar);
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
    public static GiphyInputBinding inflate(@NonNull final LayoutInflater inflater, @NonNull final ViewGroup parent) {
        // The explicit null check throws a NullPointerException named parent before any inflation
        // happens.
        if (parent == null) {
            throw new NullPointerException("parent");
        }

        // The two-argument inflate attaches the inflated views to parent, so the lookups in bind
        // search beneath parent.
        inflater.inflate(R.layout.giphy_input, parent);

        return bind(parent);
    }
}
