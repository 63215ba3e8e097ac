/*
 * Binds a screen whose root LinearLayout holds a toolbar, a ViewFlipper and five included
 * sub-layouts. Each sub-layout is bound through its own binding class. bind walks the ids in a
 * fixed order and binds each include as soon as it is found. A missing view anywhere in that walk,
 * including inside an include, aborts with a NullPointerException. The resulting object holds the
 * nested bindings, so callers reach a sub-layout's views through them, for example card.title.
 */
package app.ui.binding10;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.jalvivia.android.design.CenteredToolbar;

import feature.R;

public final class HomeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final EmptyStateBinding emptyState;

  @NonNull
  public final CardBinding card;

  @NonNull
  public final ScrollDetailBinding scrollDetail;

  @NonNull
  public final RefreshListBinding refreshList;

  @NonNull
  public final ItemBinding header;

  @NonNull
  public final CenteredToolbar toolbar;

  @NonNull
  public final ViewFlipper flipper;

  public HomeBinding(@NonNull LinearLayout layout, @NonNull EmptyStateBinding emptyState,
      @NonNull CardBinding card, @NonNull ScrollDetailBinding scrollDetail,
      @NonNull RefreshListBinding refreshList, @NonNull ItemBinding header,
      @NonNull CenteredToolbar toolbar, @NonNull ViewFlipper flipper) {
    this.layout = layout;
    this.emptyState = emptyState;
    this.card = card;
    this.scrollDetail = scrollDetail;
    this.refreshList = refreshList;
    this.header = header;
    this.toolbar = toolbar;
    this.flipper = flipper;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return layout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return layout;
  }

  @NonNull
  public static HomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating without attaching and then adding the view by hand keeps the parent's layout
    // params while still handing bind the root; with attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.homeLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeBinding bind(@NonNull View rootView) {
    // id tracks the last id looked up, so the error path after the labeled block reports the first
    // missing view in lookup order.
    int id;
    missingId: {
      id = R.id.emptyState;
      // Each include is found by its include id in this tree, and the view found becomes the root
      // of the sub-binding built next.
      View emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState != null) {
        // Sub-binding happens before the next id is checked. So if a view inside the empty-state
        // layout is missing, EmptyStateBinding.bind throws with that inner id, even when later ids
        // here such as R.id.card are also absent.
        EmptyStateBinding emptyStateBinding = EmptyStateBinding.bind(emptyState);
        id = R.id.card;
        View card = ViewBindings.findChildViewById(rootView, id);
        if (card != null) {
          CardBinding cardBinding = CardBinding.bind(card);
          id = R.id.scrollDetail;
          View scrollDetail = ViewBindings.findChildViewById(rootView, id);
          if (scrollDetail != null) {
            ScrollDetailBinding scrollDetailBinding = ScrollDetailBinding.bind(scrollDetail);
            id = R.id.refreshList;
            View refreshList = ViewBindings.findChildViewById(rootView, id);
            if (refreshList != null) {
              RefreshListBinding refreshListBinding = RefreshListBinding.bind(refreshList);
              id = R.id.header;
              View header = ViewBindings.findChildViewById(rootView, id);
              if (header != null) {
                // The header include is bound as an ItemBinding, which only casts its root and
                // checks no children.
                ItemBinding itemBinding = ItemBinding.bind(header);
                id = R.id.toolbar;
                CenteredToolbar toolbar = (CenteredToolbar) ViewBindings.findChildViewById(rootView, id);
                if (toolbar != null) {
                  id = R.id.flipper;
                  ViewFlipper flipper = (ViewFlipper) ViewBindings.findChildViewById(rootView, id);
                  if (flipper != null) {
                    return new HomeBinding((LinearLayout) rootView, emptyStateBinding, cardBinding,
                        scrollDetailBinding, refreshListBinding, itemBinding, toolbar, flipper);
                  }
                }
              }
            }
          }
        }
      }
      break missingId;
    }
    // getResourceName returns the full package:type/entry name of the id that was being looked up
    // when the break happened.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
