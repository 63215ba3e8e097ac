/*
 * Binds a search screen whose RelativeLayout root holds a results list, an empty-state text, a
 * progress bar, a toolbar, a search field and a ViewFlipper. bind resolves the six child ids in
 * declaration order and aborts at the first absent one with a NullPointerException that names it.
 * The root is cast only after all six are present. inflate builds the tree from the search_results
 * layout, optionally adds it to a parent, and then runs the same bind.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import net.jalvivia.android.spotify.search.view.SearchView;

import spotify.R;

public final class SearchResultsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final RecyclerView resultsList;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Typed as the imported SearchView, not android.widget.SearchView, so the view with id
   * search_view must be of that imported class.
   */
  @NonNull
  public final SearchView searchView;

  @NonNull
  public final ViewFlipper viewFlipper;

  public SearchResultsBinding(@NonNull RelativeLayout container, @NonNull RecyclerView resultsList,
      @NonNull TextView emptyText, @NonNull ProgressBar progressBar,
      @NonNull MaterialToolbar toolbar, @NonNull SearchView searchView,
      @NonNull ViewFlipper viewFlipper) {
    this.container = container;
    this.resultsList = resultsList;
    this.emptyText = emptyText;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.searchView = searchView;
    this.viewFlipper = viewFlipper;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return container;
  }

  @NonNull
  public static SearchResultsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets it supply layout params while attachment follows the flag
    // below. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.search_results, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchResultsBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set.
    int id;
    // Lookups stop at the first failure. For example, if search_toolbar is absent, the first three
    // lookups succeed, id becomes R.id.search_toolbar, the message names search_toolbar, and
    // search_view and search_view_flipper are never looked up.
    missingId: {
      id = R.id.search_results_list;
      // The generic lookup casts on assignment. A view with this id but of another type throws
      // ClassCastException instead of the missing-view message.
      RecyclerView resultsList = ViewBindings.findChildViewById(rootView, id);
      if (resultsList == null) {
        break missingId;
      }

      id = R.id.search_empty_text;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.search_progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.search_toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.search_view;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.search_view_flipper;
      ViewFlipper viewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipper == null) {
        break missingId;
      }

      // The root cast comes after every lookup, so a RelativeLayout mismatch surfaces only once
      // all six children exist.
      return new SearchResultsBinding((RelativeLayout) rootView, resultsList, emptyText,
          progressBar, toolbar, searchView, viewFlipper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
