/*
 * Gives typed access to the views of an inflated card layout: an image, two floating action
 * buttons and a text. Both inflate overloads build the views from the card layout resource and
 * pass the root to bind, which finds each child by ID in a fixed order and builds the binding.
 * bind can also be called on a card inflated elsewhere, as the screen binding does for its
 * included card.
 */
package layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res4.R;

/**
 * The root view of this binding class is a card view containing an image, two floating action
 * buttons and a text.
 */
public final class CardFabBinding implements ViewBinding {

  /**
   * The root card view.
   */
  @NonNull
  public final MaterialCardView cardView;
  @NonNull
  public final ImageView imageView;
  @NonNull
  public final FloatingActionButton primaryFab;
  @NonNull
  public final FloatingActionButton secondaryFab;
  @NonNull
  public final TextView textView;

  public CardFabBinding(@NonNull MaterialCardView cardView, @NonNull ImageView imageView,
      @NonNull FloatingActionButton primaryFab, @NonNull FloatingActionButton secondaryFab,
      @NonNull TextView textView) {
    this.cardView = cardView;
    this.imageView = imageView;
    this.primaryFab = primaryFab;
    this.secondaryFab = secondaryFab;
    this.textView = textView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return cardView;
  }

  @NonNull
  public MaterialCardView getCardView() {
    return cardView;
  }

  @NonNull
  public static CardFabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the call returns the card itself rather than the parent,
   * and adds it to the parent only afterwards when asked. The parent still supplies layout
   * parameters, and attachToParent true needs a non-null parent.
   */
  @NonNull
  public static CardFabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_fab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardFabBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block while id still holds the ID that was not found, so
    // the error below names the first missing child. For example, if primary_fab is absent, id is
    // R.id.primary_fab and the two later lookups never run.
    missingId: {
      id = R.id.card_image;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.primary_fab;
      FloatingActionButton primaryFab = ViewBindings.findChildViewById(rootView, id);
      if (primaryFab == null) {
        break missingId;
      }

      id = R.id.secondary_fab;
      FloatingActionButton secondaryFab = ViewBindings.findChildViewById(rootView, id);
      if (secondaryFab == null) {
        break missingId;
      }

      id = R.id.card_text;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The root must itself be a MaterialCardView, or this cast throws ClassCastException.
      return new CardFabBinding((MaterialCardView) rootView, imageView, primaryFab,
          secondaryFab, textView);
    }
    // Turns the numeric ID into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
