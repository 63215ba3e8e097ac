package bindings.screens;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

import l0.o0_2;
import l0.q0_2;

import lb.b_2;
import lb.c_2;

import screensmodule.R;

/**
 * Binding for card_text; the MaterialCardView root serves as both rootView and theCard.
 */
public final class CardTextBinding implements b_2 {
  @o0_2
  public final MaterialCardView rootView;

  @o0_2
  public final TextView textTitle;

  @o0_2
  public final MaterialCardView theCard;

  @o0_2
  public final TextView ui_auto_build_second_button;

  public CardTextBinding(@o0_2 MaterialCardView rootView, @o0_2 TextView textTitle,
      @o0_2 MaterialCardView theCard, @o0_2 TextView ui_auto_build_second_button) {
    this.rootView = rootView;
    this.textTitle = textTitle;
    this.theCard = theCard;
    this.ui_auto_build_second_button = ui_auto_build_second_button;
  }

  @o0_2
  public MaterialCardView getRootView() {
    return rootView;
  }

  @Override
  @o0_2
  public View getRoot() {
    return rootView;
  }

  @o0_2
  public static CardTextBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static CardTextBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    // Inflated detached; attachment comes only from the explicit addView when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.card_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static CardTextBinding bind(@o0_2 View rootView) {

    int id;
    // The id is set before each lookup so that a break reports the view that was missing.
    missingId: {
      id = R.id.text_title;
      TextView textTitle = (TextView) c_2.a(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The card is the root itself, so there is no lookup and no null check; a wrong root type
      // throws ClassCastException.
      MaterialCardView theCard = (MaterialCardView) rootView;

      id = R.id.ui_auto_build_second_button;
      TextView ui_auto_build_second_button = (TextView) c_2.a(rootView, id);
      if (ui_auto_build_second_button == null) {
        break missingId;
      }

      // theCard is passed twice, matching the two fields that point to the same view.
      return new CardTextBinding(theCard, textTitle, theCard,
          ui_auto_build_second_button);
    }
    // Only a missing child can reach this point; a null rootView has already failed inside the
    // first lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
