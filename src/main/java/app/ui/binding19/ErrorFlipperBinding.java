/*
 * Binds the error_flipper layout, whose root is a ViewFlipper holding an empty-feed section, a
 * second included section, an error list, a loader and a members list. bind resolves the two
 * included sections by ID and binds each through EmptyFeedBinding.bind and ButtonTextBinding.bind.
 * It then finds the three custom layouts. Any missing ID ends the search and is reported by its
 * resource name. The root appears twice in the holder, as rootView and as flipper, so either field
 * reaches the same ViewFlipper.
 */
package app.ui.binding19;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.jalvivia.android.members.list.ui.ErrorListLayout;
import net.jalvivia.android.members.list.ui.LoaderLayout;
import net.jalvivia.android.members.list.ui.MembersListLayout;

import favorites.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ErrorFlipperBinding implements ViewBinding {

  @NonNull
  public final ViewFlipper rootView;

  @NonNull
  public final EmptyFeedBinding emptyFeedBinding;

  /**
   * Binding for the view found under included_feed. It expects that view to have the button_text
   * structure: a ConstraintLayout root with its three children.
   */
  @NonNull
  public final ButtonTextBinding includedFeedBinding;

  @NonNull
  public final ErrorListLayout errorList;

  @NonNull
  public final LoaderLayout loader;

  @NonNull
  public final MembersListLayout membersList;

  @NonNull
  public final ViewFlipper flipper;

  public ErrorFlipperBinding(
      @NonNull ViewFlipper rootView,
      @NonNull EmptyFeedBinding emptyFeedBinding,
      @NonNull ButtonTextBinding includedFeedBinding,
      @NonNull ErrorListLayout errorList,
      @NonNull LoaderLayout loader,
      @NonNull MembersListLayout membersList,
      @NonNull ViewFlipper flipper) {
    this.rootView = rootView;
    this.emptyFeedBinding = emptyFeedBinding;
    this.includedFeedBinding = includedFeedBinding;
    this.errorList = errorList;
    this.loader = loader;
    this.membersList = membersList;
    this.flipper = flipper;
  }

  @Override
  @NonNull
  public ViewFlipper getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorFlipperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrorFlipperBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.error_flipper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorFlipperBinding bind(@NonNull View rootView) {

    int id;
    missingId: {
      id = R.id.empty_feed;
      View emptyFeedBinding = ViewBindings.findChildViewById(rootView, id);
      if (emptyFeedBinding == null) {
        break missingId;
      }
      // This nested bind can itself throw for a view missing inside the empty-feed section, before
      // the included_feed lookup below runs.
      EmptyFeedBinding binding_emptyFeedBinding = EmptyFeedBinding.bind(emptyFeedBinding);

      id = R.id.included_feed;
      View includedFeedBinding = ViewBindings.findChildViewById(rootView, id);
      if (includedFeedBinding == null) {
        break missingId;
      }
      // ButtonTextBinding.bind requires the found view to be a ConstraintLayout containing
      // action_button, title_text and subtitle_text.
      ButtonTextBinding binding_includedFeedBinding = ButtonTextBinding.bind(includedFeedBinding);

      id = R.id.error_list;
      ErrorListLayout errorList = ViewBindings.findChildViewById(rootView, id);
      if (errorList == null) {
        break missingId;
      }

      id = R.id.loader;
      LoaderLayout loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.members_list;
      MembersListLayout membersList = ViewBindings.findChildViewById(rootView, id);
      if (membersList == null) {
        break missingId;
      }

      // The root view is itself the flipper.
      ViewFlipper flipper = (ViewFlipper) rootView;

      // The root and flipper arguments are the same object, cast twice.
      return new ErrorFlipperBinding((ViewFlipper) rootView, binding_emptyFeedBinding, binding_includedFeedBinding, errorList, loader, membersList, flipper);
    }

    throw new NullPointerException("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
  }
}
