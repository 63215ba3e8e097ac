/*
 * Binds the recycler_list layout, a ConstraintLayout root holding an included header, two
 * RecyclerViews with their titles and an empty-state text. bind first turns list_header into a
 * CardSummaryBinding, then finds the five remaining views in order, and throws on the first id
 * that is absent. ScrollLoadingBinding builds one from its list_container view, so any failure
 * here propagates through its bind.
 */
package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** View binding for the recycler_list layout. */
public final class RecyclerListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Built by CardSummaryBinding.bind from the list_header view, not looked up as a plain view.
   */
  @NonNull
  public final CardSummaryBinding headerBinding;

  /**
   * firstList pairs with firstTitle and secondList with secondTitle; each is a separate required
   * id.
   */
  @NonNull
  public final RecyclerView firstList;

  @NonNull
  public final TextView firstTitle;

  @NonNull
  public final RecyclerView secondList;

  @NonNull
  public final TextView secondTitle;

  /**
   * Required like the lists, so the layout must always contain empty_text even when the lists have
   * items.
   */
  @NonNull
  public final TextView emptyText;

  public RecyclerListBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardSummaryBinding headerBinding, @NonNull RecyclerView firstList,
      @NonNull TextView firstTitle, @NonNull RecyclerView secondList,
      @NonNull TextView secondTitle, @NonNull TextView emptyText) {
    this.rootView = rootView;
    this.headerBinding = headerBinding;
    this.firstList = firstList;
    this.firstTitle = firstTitle;
    this.secondList = secondList;
    this.secondTitle = secondTitle;
    this.emptyText = emptyText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's XML layout params unresolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    int id = net.jalvivia.android.date.area.live.R.layout.recycler_list;
    // The inflater never attaches; only addView below does, and it needs a non-null parent when
    // attachToParent is true.
    View view = inflater.inflate(id,parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static RecyclerListBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block and reports its id below.
    int id;
    missing_id: {
      id = net.jalvivia.android.date.area.live.R.id.list_header;
      // Typed as View because CardSummaryBinding.bind receives it and builds the typed header
      // binding.
      View headerBinding = ViewBindings.findChildViewById(rootView, id);
      CardSummaryBinding headerBindingBinding;
      if (headerBinding == null) {
        break missing_id;
      }
      // Runs before the lists are looked up, so an exception raised by the header's own bind stops
      // binding here.
      headerBindingBinding = CardSummaryBinding.bind(headerBinding);

      id = net.jalvivia.android.date.area.live.R.id.first_list;
      // The RecyclerView type comes from the generic lookup; a view of another class under
      // first_list throws ClassCastException here.
      RecyclerView firstList = ViewBindings.findChildViewById(rootView, id);
      if (firstList == null) {
        break missing_id;
      }
      id = net.jalvivia.android.date.area.live.R.id.first_title;
      TextView firstTitle = ViewBindings.findChildViewById(rootView, id);
      if (firstTitle == null) {
        break missing_id;
      }
      id = net.jalvivia.android.date.area.live.R.id.second_list;
      RecyclerView secondList = ViewBindings.findChildViewById(rootView, id);
      if (secondList == null) {
        break missing_id;
      }
      // If both second_list and second_title are missing, the message names second_list, because
      // lookups stop at the first gap.
      id = net.jalvivia.android.date.area.live.R.id.second_title;
      TextView secondTitle = ViewBindings.findChildViewById(rootView, id);
      if (secondTitle == null) {
        break missing_id;
      }
      id = net.jalvivia.android.date.area.live.R.id.empty_text;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missing_id;
      }
      // The root cast comes last, so a wrong root type surfaces only after all six children were
      // found.
      return new RecyclerListBinding((ConstraintLayout) rootView, headerBindingBinding, firstList,
          firstTitle, secondList, secondTitle, emptyText);
    }
    // id still holds the value set just before the failing lookup, so a missing empty_text gives a
    // message ending in id/empty_text.
    throw new NullPointerException("Missing required view with ID: ".concat(
        rootView.getResources().getResourceName(id)));
  }
}
