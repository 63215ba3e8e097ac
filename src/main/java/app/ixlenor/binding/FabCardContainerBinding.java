package app.ixlenor.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import l0.o0_2;
import l0.q0_2;
import lb.b_2;
import lb.c_2;
import net.jalvivia.android.ixlenor.R2;

/**
 * Binding for fab_card_container; the card is a nested FabCardBinding, so its inner views must
 * also exist.
 */
public final class FabCardContainerBinding implements b_2 {
  @o0_2
  public final ConstraintLayout rootView;

  @o0_2
  public final FabCardBinding fabCard;

  @o0_2
  public final TextView titleView;

  public FabCardContainerBinding(@o0_2 ConstraintLayout rootView,
      @o0_2 FabCardBinding fabCard, @o0_2 TextView titleView) {
    this.rootView = rootView;
    this.fabCard = fabCard;
    this.titleView = titleView;
  }

  @o0_2
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @Override
  @o0_2
  public View getRoot() {
    return rootView;
  }

  @o0_2
  public static FabCardContainerBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static FabCardContainerBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    // Attached manually after a detached inflate; needs a parent when attachToParent is true.
    View root = inflater.inflate(R2.Layout.fab_card_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static FabCardContainerBinding bind(@o0_2 View rootView) {
    int id;
    missingId: {
      id = R2.Id.fab_card;
      View fabCard = c_2.a(rootView, id);
      if (fabCard == null) {
        break missingId;
      }
      // Binding the card checks all four card views before section_title is looked up.
      FabCardBinding binding_fabCard = FabCardBinding.bind(fabCard);

      id = R2.Id.section_title;
      TextView titleView = (TextView) c_2.a(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new FabCardContainerBinding((ConstraintLayout) rootView, binding_fabCard, titleView);
    }
    // Reports whichever lookup set id last, inside the card or here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
