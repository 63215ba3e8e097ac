package bindings.screens;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import l0.o0_2;
import l0.q0_2;

import lb.b_2;
import lb.c_2;

import screensmodule.R;

/**
 * Binding for button_text: a LinearLayout root with a title, a Button, and a second view typed
 * only as TextView.
 */
public final class ButtonTextBinding implements b_2 {
  @o0_2
  public final LinearLayout rootView;

  @o0_2
  public final TextView textTitle;

  @o0_2
  public final Button ui_auto_build_button;

  @o0_2
  public final TextView ui_auto_build_second_button;

  public ButtonTextBinding(@o0_2 LinearLayout rootView, @o0_2 TextView textTitle,
      @o0_2 Button ui_auto_build_button, @o0_2 TextView ui_auto_build_second_button) {
    this.rootView = rootView;
    this.textTitle = textTitle;
    this.ui_auto_build_button = ui_auto_build_button;
    this.ui_auto_build_second_button = ui_auto_build_second_button;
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
  public static ButtonTextBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static ButtonTextBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false, then added manually when requested; attachToParent true with a
    // null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.button_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static ButtonTextBinding bind(@o0_2 View rootView) {

    int id;
    // The first missing view breaks out of the block, and id keeps its value for the error
    // message.
    missingId: {
      id = R.id.text_title;
      TextView textTitle = (TextView) c_2.a(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.ui_auto_build_button;
      Button ui_auto_build_button = (Button) c_2.a(rootView, id);
      if (ui_auto_build_button == null) {
        break missingId;
      }

      id = R.id.ui_auto_build_second_button;
      // Declared as a TextView although the name says button; the cast accepts any TextView
      // subclass, Button included.
      TextView ui_auto_build_second_button = (TextView) c_2.a(rootView, id);
      if (ui_auto_build_second_button == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new ButtonTextBinding((LinearLayout) rootView, textTitle, ui_auto_build_button,
          ui_auto_build_second_button);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
