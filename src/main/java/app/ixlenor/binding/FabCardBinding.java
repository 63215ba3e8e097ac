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
 * Binding for fab_card; bind guarantees fab, title, image and subtitle are all present.
 */
public final class FabCardBinding implements b_2 {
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
   * Constructor parameter order is fab, title, image, subtitle, not field order.
   */
  public FabCardBinding(@o0_2 ConstraintLayout rootView, @o0_2 FloatingActionButton fab,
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
  public static FabCardBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static FabCardBinding inflate(@o0_2 LayoutInflater inflater, @q0_2 ViewGroup parent,
      boolean attachToParent) {
    // Detached inflate so root is added once; attachToParent true requires a parent.
    View root = inflater.inflate(R2.Layout.fab_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static FabCardBinding bind(@o0_2 View rootView) {
    int id;
    // Views are checked in order fab, title, image, subtitle; the first absent one is reported.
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

      // Casting the root throws ClassCastException if the layout root changes type.
      return new FabCardBinding((ConstraintLayout) rootView, fab, titleView, imageView,
          subtitleView);
    }
    // getResourceName throws if id has no resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
