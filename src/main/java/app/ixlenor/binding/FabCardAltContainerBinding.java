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
 * Binding for fab_card_alt_container; looks up fab_card like FabCardContainerBinding but binds it
 * as FabCardAltBinding.
 */
public final class FabCardAltContainerBinding implements b_2 {
  @o0_2
  public final ConstraintLayout rootView;

  @o0_2
  public final FabCardAltBinding fabCardAlt;

  @o0_2
  public final TextView titleView;

  public FabCardAltContainerBinding(@o0_2 ConstraintLayout rootView,
      @o0_2 FabCardAltBinding fabCardAlt, @o0_2 TextView titleView) {
    this.rootView = rootView;
    this.fabCardAlt = fabCardAlt;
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
  public static FabCardAltContainerBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static FabCardAltContainerBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    // Inflated detached then added; needs a parent when attachToParent is true.
    View root = inflater.inflate(R2.Layout.fab_card_alt_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static FabCardAltContainerBinding bind(@o0_2 View rootView) {
    int id;
    // The card binding checks its four views before section_title.
    missingId: {
      id = R2.Id.fab_card;
      View fabCardAlt = c_2.a(rootView, id);
      if (fabCardAlt == null) {
        break missingId;
      }
      // Throws from inside if any card view is absent.
      FabCardAltBinding binding_fabCardAlt = FabCardAltBinding.bind(fabCardAlt);

      id = R2.Id.section_title;
      TextView titleView = (TextView) c_2.a(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new FabCardAltContainerBinding((ConstraintLayout) rootView, binding_fabCardAlt,
          titleView);
    }
    // Reports whichever ID was tried last, in the card or here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
