package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import feature.R;

/**
 * Binds super_header_invitation_bubble merged into the parent, so the parent serves as the root.
 */
public final class SuperHeaderInvitationBubbleBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final MaterialCardView card;

  public SuperHeaderInvitationBubbleBinding(@NonNull View rootView, @NonNull MaterialCardView card) {
    this.rootView = rootView;
    this.card = card;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SuperHeaderInvitationBubbleBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.super_header_invitation_bubble, parent);
    return SuperHeaderInvitationBubbleBinding.bind(parent);
  }

  @NonNull
  public static SuperHeaderInvitationBubbleBinding bind(@NonNull View rootView) {
    int id = R.id.card;
    MaterialCardView card = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
    if (card == null) {
      String resourceName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    return new SuperHeaderInvitationBubbleBinding(rootView, card);
  }
}
