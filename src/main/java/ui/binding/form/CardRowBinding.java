/*
 * Holds the views of one card row: the card root plus two barriers, a close button and two text
 * views. The inflate overloads inflate the layout, optionally add it to a parent, and then pass it
 * to bind. bind looks up each child by ID under the root and either builds the binding or throws,
 * naming the first ID it could not find.
 */
package ui.binding.form;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;

import com.google.android.material.card.MaterialCardView;

import registration.EventRegistrationR;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CardRowBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final Barrier bottomBarrier;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final Barrier topBarrier;

  /**
   * Stores the views as given, with no checks; only the bind path verifies that none is null.
   */
  public CardRowBinding(@NonNull MaterialCardView card, @NonNull Barrier bottomBarrier,
      @NonNull ImageButton closeButton, @NonNull TextView subtitleView, @NonNull TextView titleView,
      @NonNull Barrier topBarrier) {
    this.card = card;
    this.bottomBarrier = bottomBarrier;
    this.closeButton = closeButton;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
    this.topBarrier = topBarrier;
  }

  @Override
  @NonNull
  public View getRoot() {
    return card;
  }

  /**
   * Returns the same object as getRoot, typed as MaterialCardView.
   */
  @NonNull
  public MaterialCardView getCard() {
    return card;
  }

  @NonNull
  public static CardRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false and the view is added just below, so here parent only supplies layout
    // parameters. Passing attachToParent true with a null parent fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(EventRegistrationR.Layout2.card_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardRowBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends the lookup.
    int id;
    // id always holds the ID tried last, so after a break it names the view that was not found.
    // For example, if close_button is absent, the message names close_button's resource.
    missingId: {
      id = EventRegistrationR.Id.bottom_barrier;
      Barrier bottomBarrier = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarrier == null) {
        break missingId;
      }

      id = EventRegistrationR.Id.close_button;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = EventRegistrationR.Id.subtitle_view;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = EventRegistrationR.Id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = EventRegistrationR.Id.top_barrier;
      Barrier topBarrier = ViewBindings.findChildViewById(rootView, id);
      if (topBarrier == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a MaterialCardView, even if all
      // five children were found.
      return new CardRowBinding((MaterialCardView) rootView, bottomBarrier, closeButton,
          subtitleView, titleView, topBarrier);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
