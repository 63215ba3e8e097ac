/*
 * Binds the card_text layout: a MaterialCardView root with a title and a second text view. bind
 * finds the two text views by id, treats the root card as theCard, and throws naming the first id
 * not found. The inflate overloads only produce a view tree for bind.
 */
package bindings.screens;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import screensmodule.R;

public final class CardTextBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final MaterialCardView theCard;

  @NonNull
  public final TextView ui_auto_build_second_button;

  public CardTextBinding(@NonNull MaterialCardView rootView, @NonNull TextView textTitle,
      @NonNull MaterialCardView theCard, @NonNull TextView ui_auto_build_second_button) {
    this.rootView = rootView;
    this.textTitle = textTitle;
    this.theCard = theCard;
    this.ui_auto_build_second_button = ui_auto_build_second_button;
  }

  @NonNull
  public MaterialCardView getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CardTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding afterwards means the view is attached only when
    // asked. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.card_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardTextBinding bind(@NonNull View rootView) {

    int id;
    missingId: {
      id = R.id.text_title;
      TextView textTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The card is the root itself, so it is cast, not searched for, and the constructor gets it
      // as both rootView and theCard.
      MaterialCardView theCard = (MaterialCardView) rootView;

      id = R.id.ui_auto_build_second_button;
      TextView ui_auto_build_second_button = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ui_auto_build_second_button == null) {
        break missingId;
      }

      return new CardTextBinding(theCard, textTitle, theCard,
          ui_auto_build_second_button);
    }
    // Reached only by a break, when id holds text_title or ui_auto_build_second_button, whichever
    // was missing first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
