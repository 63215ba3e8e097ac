/*
 * Binds the members_list layout, whose LinearLayout root holds two included cards, error, loader
 * and list layouts, and a ViewFlipper. For each included card, bind finds the child by id and
 * hands it to CardWithButtonBinding.bind or EmptyViewCardBinding.bind, keeping the nested binding
 * rather than the view. The other children are cast to their own types. Any missing id ends the
 * whole bind with a NullPointerException naming that id.
 */
package app.ui.binding17;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.search.R;

import net.jalvivia.android.members.list.ui.ErrorListLayout;
import net.jalvivia.android.members.list.ui.LoaderLayout;
import net.jalvivia.android.members.list.ui.MembersListLayout;

public final class MembersListBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  /**
   * The nested binding for the card_with_button child; its getRoot() returns that child view.
   */
  @NonNull
  public final CardWithButtonBinding cardBinding;

  @NonNull
  public final EmptyViewCardBinding emptyBinding;

  @NonNull
  public final ErrorListLayout errorLayout;

  @NonNull
  public final LoaderLayout loaderLayout;

  @NonNull
  public final MembersListLayout membersList;

  @NonNull
  public final ViewFlipper flipper;

  public MembersListBinding(@NonNull LinearLayout rootView, @NonNull CardWithButtonBinding cardBinding,
      @NonNull EmptyViewCardBinding emptyBinding, @NonNull ErrorListLayout errorLayout,
      @NonNull LoaderLayout loaderLayout, @NonNull MembersListLayout membersList,
      @NonNull ViewFlipper flipper) {
    this.rootView = rootView;
    this.cardBinding = cardBinding;
    this.emptyBinding = emptyBinding;
    this.errorLayout = errorLayout;
    this.loaderLayout = loaderLayout;
    this.membersList = membersList;
    this.flipper = flipper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MembersListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MembersListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.members_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MembersListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order: card, empty card, error, loader, list, flipper. id holds the last
    // one tried, so when several views are missing only the earliest in this order is named.
    MISSING_ID: {
      id = R.id.card_with_button;
      View cardBinding = ViewBindings.findChildViewById(rootView, id);
      if (cardBinding == null) {
        break MISSING_ID;
      }
      // The view found is the included card's root, so the nested bind searches inside it. A card
      // that is present but lacks card_text or card_button throws from the nested bind with that
      // inner id, not card_with_button.
      CardWithButtonBinding binding_cardBinding = CardWithButtonBinding.bind(cardBinding);
      id = R.id.empty_view_card;
      View emptyBinding = ViewBindings.findChildViewById(rootView, id);
      if (emptyBinding == null) {
        break MISSING_ID;
      }
      // Same as for the card: a missing empty_view inside this child is reported by
      // EmptyViewCardBinding with its own id.
      EmptyViewCardBinding binding_emptyBinding = EmptyViewCardBinding.bind(emptyBinding);
      id = R.id.error_list;
      ErrorListLayout errorLayout = (ErrorListLayout) ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break MISSING_ID;
      }
      id = R.id.loader;
      LoaderLayout loaderLayout = (LoaderLayout) ViewBindings.findChildViewById(rootView, id);
      if (loaderLayout == null) {
        break MISSING_ID;
      }
      id = R.id.members_list;
      MembersListLayout membersList = (MembersListLayout) ViewBindings.findChildViewById(rootView, id);
      if (membersList == null) {
        break MISSING_ID;
      }
      id = R.id.view_flipper;
      ViewFlipper flipper = (ViewFlipper) ViewBindings.findChildViewById(rootView, id);
      if (flipper == null) {
        break MISSING_ID;
      }

      // The root is cast to LinearLayout only after all six lookups succeed. A root of another
      // type throws ClassCastException here, after both nested bindings have been built.
      return new MembersListBinding((LinearLayout) rootView, binding_cardBinding, binding_emptyBinding,
          errorLayout, loaderLayout, membersList, flipper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
