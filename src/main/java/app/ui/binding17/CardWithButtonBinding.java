/*
 * Inflates the card_with_button layout and binds its text and button children. inflate builds the
 * tree and passes it to bind. MembersListBinding also calls bind directly on a view it has already
 * found. Lookups stop at the first missing id and throw a NullPointerException naming it.
 */
package app.ui.binding17;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.search.R;

public final class CardWithButtonBinding implements ViewBinding {

  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final TextView text;

  @NonNull
  public final Button button;

  public CardWithButtonBinding(@NonNull MaterialCardView rootView, @NonNull TextView text,
      @NonNull Button button) {
    this.rootView = rootView;
    this.text = text;
    this.button = button;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardWithButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardWithButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached by the inflater, so it is added at most once, by addView. That call
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.card_with_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardWithButtonBinding bind(@NonNull View rootView) {
    int id;
    // The text is looked up before the button. When card_text is missing the message names it,
    // even if card_button is also gone.
    MISSING_ID: {
      id = R.id.card_text;
      TextView text = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break MISSING_ID;
      }
      id = R.id.card_button;
      Button button = (Button) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break MISSING_ID;
      }

      // The cast needs the root to be a MaterialCardView; any other type throws
      // ClassCastException.
      return new CardWithButtonBinding((MaterialCardView) rootView, text, button);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
