/*
 * Wraps a search_list layout with a ConstraintLayout root. It holds buttons, a query input, two
 * RecyclerViews for results and suggestions, several text views, a header container and a Group.
 * The inflate methods create the views and pass the root to bind. bind looks up all eleven
 * children by id in a fixed order. It either returns a fully populated holder or throws, naming
 * the first id it could not find.
 */
package app.ui.binding9;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import telrinex.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SearchListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backButton;

  /**
   * A ConstraintLayout Group draws nothing itself. It refers to other views by id so that their
   * visibility can be changed together.
   */
  @NonNull
  public final Group bottomBar;

  @NonNull
  public final ImageButton clearButton;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final EditText queryInput;

  @NonNull
  public final ImageButton searchButton;

  @NonNull
  public final RecyclerView suggestionsList;

  @NonNull
  public final RecyclerView resultsList;

  @NonNull
  public final RelativeLayout headerLayout;

  /**
   * Arguments are taken in bind's lookup order, which differs from the field order. For example,
   * resultsList comes before suggestionsList here but after it among the fields.
   */
  public SearchListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton backButton,
      @NonNull Group bottomBar, @NonNull ImageButton clearButton, @NonNull TextView emptyText,
      @NonNull RecyclerView resultsList, @NonNull RecyclerView suggestionsList,
      @NonNull EditText queryInput, @NonNull ImageButton searchButton, @NonNull TextView countText,
      @NonNull TextView headerText, @NonNull RelativeLayout headerLayout) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.bottomBar = bottomBar;
    this.clearButton = clearButton;
    this.emptyText = emptyText;
    this.resultsList = resultsList;
    this.suggestionsList = suggestionsList;
    this.queryInput = queryInput;
    this.searchButton = searchButton;
    this.countText = countText;
    this.headerText = headerText;
    this.headerLayout = headerLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below rather than the inflater, so attachToParent true requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.search_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchListBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Lookup order decides which id is reported. If both clear_button and results_list were
    // missing, the message would name clear_button because it is checked first.
    missingId: {
      id = R.id.back_button;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.bottom_bar;
      Group bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.clear_button;
      ImageButton clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.empty_text;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.results_list;
      RecyclerView resultsList = ViewBindings.findChildViewById(rootView, id);
      if (resultsList == null) {
        break missingId;
      }

      id = R.id.suggestions_list;
      RecyclerView suggestionsList = ViewBindings.findChildViewById(rootView, id);
      if (suggestionsList == null) {
        break missingId;
      }

      id = R.id.query_input;
      EditText queryInput = ViewBindings.findChildViewById(rootView, id);
      if (queryInput == null) {
        break missingId;
      }

      id = R.id.search_button;
      ImageButton searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.count_text;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.header_text;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      // The lookup searches each child's whole subtree, so nested views such as this header
      // container and its text are found regardless of depth.
      id = R.id.header_layout;
      RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout happens only after every child is found. A root of
      // another type fails with ClassCastException instead of the missing-view error.
      return new SearchListBinding((ConstraintLayout) rootView, backButton, bottomBar, clearButton,
          emptyText, resultsList, suggestionsList, queryInput, searchButton, countText, headerText,
          headerLayout);
    }
    // The id left over from the failed lookup is turned into its resource name, so the message
    // identifies the view by name, not by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
