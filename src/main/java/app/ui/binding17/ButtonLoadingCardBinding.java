/*
 * Inflates the button_loading_card layout and wraps its views in one object. inflate creates the
 * view tree and hands it to bind. bind looks up the button and the loading layout by id and throws
 * a NullPointerException naming the first id it cannot find. The root card is held twice, as
 * rootView and as container.
 */
package app.ui.binding17;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.google.android.material.card.MaterialCardView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.search.R;

import net.jalvivia.android.loading.layout.ButtonLoadingLayout;

public final class ButtonLoadingCardBinding implements ViewBinding {

  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final ButtonLoadingLayout loadingButton;

  @NonNull
  public final MaterialCardView container;

  public ButtonLoadingCardBinding(@NonNull MaterialCardView rootView, @NonNull Button button,
      @NonNull ButtonLoadingLayout loadingButton, @NonNull MaterialCardView container) {
    this.rootView = rootView;
    this.button = button;
    this.loadingButton = loadingButton;
    this.container = container;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonLoadingCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonLoadingCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach the root, and addView does that only when asked. With
    // attachToParent true the parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.button_loading_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonLoadingCardBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id holding the lookup that failed, so the exception message names that
    // view. The button is looked up first, so when both views are absent only loading_card_button
    // is reported.
    MISSING_ID: {
      id = R.id.loading_card_button;
      Button button = (Button) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break MISSING_ID;
      }
      id = R.id.loading_card_layout;
      ButtonLoadingLayout loadingButton = (ButtonLoadingLayout) ViewBindings.findChildViewById(rootView, id);
      if (loadingButton == null) {
        break MISSING_ID;
      }

      // The same root object fills both rootView and container. The cast throws ClassCastException
      // if the root is not a MaterialCardView.
      return new ButtonLoadingCardBinding((MaterialCardView) rootView, button, loadingButton,
          (MaterialCardView) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
