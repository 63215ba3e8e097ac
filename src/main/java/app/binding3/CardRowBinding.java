/*
 * Merges a card-row layout into a caller-supplied parent and exposes a title, an icon and body
 * text. `inflate` adds the views to the parent and then binds the parent itself, so `getRoot`
 * returns that parent. `bind` resolves the three children in order and throws on the first one it
 * cannot find.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import feature.R;

public final class CardRowBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView bodyText;

  public CardRowBinding(@NonNull View rootView, @NonNull TextView titleText,
      @NonNull ImageView iconImage, @NonNull TextView bodyText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.bodyText = bodyText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CardRowBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent", before the layout is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.card_row, parent);
    return CardRowBinding.bind(parent);
  }

  @NonNull
  public static CardRowBinding bind(@NonNull View rootView) {
    // Children are looked up in order; the first missing ID is reported.
    int id = R.id.title_text;
    TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (titleText != null) {
      id = R.id.icon_image;
      ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconImage != null) {
        id = R.id.body_text;
        TextView bodyText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (bodyText != null) {
          return new CardRowBinding(rootView, titleText, iconImage, bodyText);
        }
      }
    }
    // `id` names the first absent child. For example, if `title_text` is found but `icon_image` is
    // missing, the message reports `icon_image` and `body_text` is never checked.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
