package app.ixlenor.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import l0.o0_2;
import l0.q0_2;
import lb.b_2;
import lb.c_2;
import net.jalvivia.android.ixlenor.R2;

/**
 * Binding for fab_card_alt; same IDs as FabCardBinding, so both layouts must keep them.
 */
public final class FabCardAltBinding implements b_2 {
  @o0_2
  public final ConstraintLayout rootView;

  @o0_2
  public final FloatingActionButton fab;

  @o0_2
  public final ImageView imageView;

  @o0_2
  public final TextView subtitleView;

  @o0_2
  public final TextView titleView;

  /**
   * Parameters run fab, title, image, subtitle, differing from field order.
   */
  public FabCardAltBinding(@o0_2 ConstraintLayout rootView, @o0_2 FloatingActionButton fab,
      @o0_2 TextView titleView, @o0_2 ImageView imageView, @o0_2 TextView subtitleView) {
    this.rootView = rootView;
    this.fab = fab;
    this.titleView = titleView;
    this.imageView = imageView;
    this.subtitleView = subtitleView;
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
  public static FabCardAltBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static FabCardAltBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    // Detached inflate then addView; attachToParent true with a null parent fails.
    View root = inflater.inflate(R2.Layout.fab_card_alt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static FabCardAltBinding bind(@o0_2 View rootView) {
    int id;
    // Lookups run fab, title, image, subtitle; the first one absent is reported.
    missingId: {
      id = R2.Id.fab;
      FloatingActionButton fab = (FloatingActionButton) c_2.a(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R2.Id.card_title;
      TextView titleView = (TextView) c_2.a(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R2.Id.card_image;
      ImageView imageView = (ImageView) c_2.a(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R2.Id.card_subtitle;
      TextView subtitleView = (TextView) c_2.a(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new FabCardAltBinding((ConstraintLayout) rootView, fab, titleView, imageView,
          subtitleView);
    }
    // getResourceName throws if id is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
