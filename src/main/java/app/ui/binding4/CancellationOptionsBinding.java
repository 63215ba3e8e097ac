/*
 * Wraps the views of the cancellation options layout in typed final fields. The root is a
 * ScrollView holding five radio buttons, a radio group, two buttons, a progress bar, a top view
 * and a view flipper. Callers get an instance from inflate, which builds the layout and then calls
 * bind, or from bind directly on a view that is already inflated. bind resolves every child by id
 * before the constructor runs, so a returned binding has all eleven child fields set; otherwise it
 * throws instead of returning.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.ViewFlipper;

import com.google.android.material.radiobutton.MaterialRadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.jalvivia.android.payment.auto.renewal.cancellation.olddesign.ARCancellationTopView;

import resources.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds the cancellation options layout, which shares view ids with the radio options layout.
 */
public final class CancellationOptionsBinding implements ViewBinding {
  /**
   * Root of the layout. bind casts the passed view to ScrollView only after every child is found,
   * so a root of another type that still has all the children fails at that cast with
   * ClassCastException.
   */
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final MaterialRadioButton radioOne;

  @NonNull
  public final Button cancellationButton;

  @NonNull
  public final MaterialRadioButton radioThree;

  @NonNull
  public final MaterialRadioButton radioFour;

  @NonNull
  public final MaterialRadioButton radioFive;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RadioGroup radioGroup;

  /**
   * Its id, optionsSecondButton, is also looked up by RadioOptionsBinding, where the field is
   * named secondButton.
   */
  @NonNull
  public final Button optionsSecondButton;

  @NonNull
  public final MaterialRadioButton radioSix;

  /**
   * Filled from the view id cancellationTopView; flipper below likewise comes from the id
   * viewFlipper.
   */
  @NonNull
  public final ARCancellationTopView cancellationView;

  @NonNull
  public final ViewFlipper flipper;

  public CancellationOptionsBinding(@NonNull ScrollView rootView,
      @NonNull MaterialRadioButton radioOne, @NonNull Button cancellationButton,
      @NonNull MaterialRadioButton radioThree, @NonNull MaterialRadioButton radioFour,
      @NonNull MaterialRadioButton radioFive, @NonNull ProgressBar progressBar,
      @NonNull RadioGroup radioGroup, @NonNull Button optionsSecondButton,
      @NonNull MaterialRadioButton radioSix, @NonNull ARCancellationTopView cancellationView,
      @NonNull ViewFlipper flipper) {
    this.rootView = rootView;
    this.radioOne = radioOne;
    this.cancellationButton = cancellationButton;
    this.radioThree = radioThree;
    this.radioFour = radioFour;
    this.radioFive = radioFive;
    this.progressBar = progressBar;
    this.radioGroup = radioGroup;
    this.optionsSecondButton = optionsSecondButton;
    this.radioSix = radioSix;
    this.cancellationView = cancellationView;
    this.flipper = flipper;
  }

  /**
   * Gives the root with its concrete ScrollView type; getRoot below returns the same object typed
   * as View, as the ViewBinding interface requires.
   */
  @NonNull
  public ScrollView getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so no parent layout params are generated and the
   * caller must add the root to a hierarchy.
   */
  @NonNull
  public static CancellationOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CancellationOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated against parent but never attached by the inflater, so it can take
    // layout params from parent; adding happens on the next lines. When attachToParent is true,
    // parent must be non-null, because addView is called on it directly.
    View root = inflater.inflate(ResourceIds.LayoutIds.cancellationOptions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CancellationOptionsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the id of the first missing one ends up in the exception.
    int id;
    // The label shares its name with a String local further down, which Java allows because labels
    // and variables live in separate namespaces. Any break skips the return and leaves id holding
    // the lookup that failed. For example, if radioOne and cancellationButton resolve but
    // radioThree does not, id is radioThree's value at the throw.
    missingId: {
      // The radio ids skip radioTwo.
      id = ResourceIds.ViewIds.radioOne;
      MaterialRadioButton radioOne = ViewBindings.findChildViewById(rootView, id);
      if (radioOne == null) {
        break missingId;
      }

      id = ResourceIds.ViewIds.cancellationButton;
      Button cancellationButton = ViewBindings.findChildViewById(rootView, id);
      if (cancellationButton == null) {
        break missingId;
      }

      id = ResourceIds.ViewIds.radioThree;
      MaterialRadioButton radioThree = ViewBindings.findChildViewById(rootView, id);
      if (radioThree == null) {
        break missingId;
      }

      id = ResourceIds.ViewIds.radioFour;
      MaterialRadioButton radioFour = ViewBindings.findChildViewById(rootView, id);
      if (radioFour == null) {
        break missingId;
      }

      id = ResourceIds.ViewIds.radioFive;
      MaterialRadioButton radioFive = ViewBindings.findChildViewById(rootView, id);
      if (radioFive == null) {
        break missingId;
      }

      id = ResourceIds.ViewIds.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ResourceIds.ViewIds.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = ResourceIds.ViewIds.optionsSecondButton;
      Button optionsSecondButton = ViewBindings.findChildViewById(rootView, id);
      if (optionsSecondButton == null) {
        break missingId;
      }

      id = ResourceIds.ViewIds.radioSix;
      MaterialRadioButton radioSix = ViewBindings.findChildViewById(rootView, id);
      if (radioSix == null) {
        break missingId;
      }

      id = ResourceIds.ViewIds.cancellationTopView;
      ARCancellationTopView cancellationView = ViewBindings.findChildViewById(rootView, id);
      if (cancellationView == null) {
        break missingId;
      }

      id = ResourceIds.ViewIds.viewFlipper;
      ViewFlipper flipper = ViewBindings.findChildViewById(rootView, id);
      if (flipper == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null.
      return new CancellationOptionsBinding((ScrollView) rootView, radioOne, cancellationButton, radioThree,
          radioFour, radioFive, progressBar, radioGroup, optionsSecondButton, radioSix,
          cancellationView, flipper);
    }
    // getResourceName turns the int id into its full resource name (package:type/entry), so the
    // message names the missing view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
