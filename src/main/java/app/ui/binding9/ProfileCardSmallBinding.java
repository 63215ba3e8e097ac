/*
 * Wraps a profile_card_small layout with a ConstraintLayout root. It holds a ProfilePicture, a
 * name text, a card view and an image view. The inflate methods create the views and pass the root
 * to bind. bind finds each child by id in a fixed order and throws on the first one absent.
 */
package app.ui.binding9;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;

import telrinex.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.jalvivia.android.design.ProfilePicture;

public final class ProfileCardSmallBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ProfilePicture profilePicture;

  @NonNull
  public final TextView nameText;

  /**
   * Parameter order matches the lookups in bind (picture, name, card, image), not the field order.
   */
  public ProfileCardSmallBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProfilePicture profilePicture, @NonNull TextView nameText,
      @NonNull MaterialCardView cardView, @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.profilePicture = profilePicture;
    this.nameText = nameText;
    this.cardView = cardView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileCardSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileCardSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached by the inflater. A true attachToParent adds it through addView,
    // so parent must then be non-null.
    View root = inflater.inflate(R.layout.profile_card_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileCardSmallBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // The id is set before each lookup, so a break carries the failing id out to the error message
    // below.
    missingId: {
      id = R.id.picture;
      // The result of findChildViewById is cast to the declared ProfilePicture type. A view with
      // this id but another class fails with ClassCastException, not with the missing-view error.
      ProfilePicture profilePicture = ViewBindings.findChildViewById(rootView, id);
      if (profilePicture == null) {
        break missingId;
      }

      id = R.id.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.card_view;
      // Unlike the larger card layout, the card view here is a child found by id. The root is a
      // ConstraintLayout, cast only after all four children are found.
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      return new ProfileCardSmallBinding((ConstraintLayout) rootView, profilePicture, nameText,
          cardView, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
