package bindings.screens;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import l0.o0_2;
import l0.q0_2;

import lb.b_2;
import lb.c_2;

import screensmodule.R;

/**
 * Binding for the linear_layout layout: a LinearLayout root holding two TextViews.
 */
public final class LinearLayoutBinding implements b_2 {
  @o0_2
  public final LinearLayout rootView;

  @o0_2
  public final TextView text6;

  @o0_2
  public final TextView text7;

  public LinearLayoutBinding(@o0_2 LinearLayout rootView, @o0_2 TextView text6,
      @o0_2 TextView text7) {
    this.rootView = rootView;
    this.text6 = text6;
    this.text7 = text7;
  }

  @o0_2
  public LinearLayout getRootView() {
    return rootView;
  }

  @Override
  @o0_2
  public View getRoot() {
    return rootView;
  }

  @o0_2
  public static LinearLayoutBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static LinearLayoutBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so that the single addView below is the only attachment;
    // passing parent still lets its layout params apply.
    View root = inflater.inflate(R.layout.linear_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static LinearLayoutBinding bind(@o0_2 View rootView) {

    int id;
    // Each lookup stores its id before the search, so a break reports exactly the first missing
    // view.
    missingId: {
      id = R.id.text6;
      TextView text6 = (TextView) c_2.a(rootView, id);
      if (text6 == null) {
        break missingId;
      }

      id = R.id.text7;
      TextView text7 = (TextView) c_2.a(rootView, id);
      if (text7 == null) {
        break missingId;
      }

      return new LinearLayoutBinding((LinearLayout) rootView, text6, text7);
    }
    // Looks the id up by resource name to give a readable error message rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
