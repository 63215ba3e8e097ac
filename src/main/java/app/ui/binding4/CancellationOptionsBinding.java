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
 * Binds the cancellation options layout, which shares view ids with the radio options layout but
 * maps them to differently named fields.
 */
public final class CancellationOptionsBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final MaterialRadioButton radioFirst;

  @NonNull
  public final Button button;

  @NonNull
  public final MaterialRadioButton radioSecond;

  @NonNull
  public final MaterialRadioButton radioThird;

  @NonNull
  public final MaterialRadioButton radioFourth;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final Button secondButton;

  @NonNull
  public final MaterialRadioButton radioFifth;

  @NonNull
  public final ARCancellationTopView cancellationView;

  @NonNull
  public final ViewFlipper flipper;

  public CancellationOptionsBinding(@NonNull ScrollView rootView,
      @NonNull MaterialRadioButton radioFirst, @NonNull Button button,
      @NonNull MaterialRadioButton radioSecond, @NonNull MaterialRadioButton radioThird,
      @NonNull MaterialRadioButton radioFourth, @NonNull ProgressBar progressBar,
      @NonNull RadioGroup radioGroup, @NonNull Button secondButton,
      @NonNull MaterialRadioButton radioFifth, @NonNull ARCancellationTopView cancellationView,
      @NonNull ViewFlipper flipper) {
    this.rootView = rootView;
    this.radioFirst = radioFirst;
    this.button = button;
    this.radioSecond = radioSecond;
    this.radioThird = radioThird;
    this.radioFourth = radioFourth;
    this.progressBar = progressBar;
    this.radioGroup = radioGroup;
    this.secondButton = secondButton;
    this.radioFifth = radioFifth;
    this.cancellationView = cancellationView;
    this.flipper = flipper;
  }

  @NonNull
  public ScrollView getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CancellationOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CancellationOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; the explicit addView below is what attaches it when requested.
    View root = inflater.inflate(ResourceIds.LayoutIds.cancellationOptions, parent, false);
    if (attachToParent) {
      // With attachToParent true a non-null parent is required, otherwise this throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CancellationOptionsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the id of the first missing one ends up in the exception.
    int id;
    missingId: {
      // radioFirst uses the radioOne id, and the next radio fields skip radioTwo: radioSecond to
      // radioFifth map to radioThree through radioSix.
      id = ResourceIds.ViewIds.radioOne;
      MaterialRadioButton radioFirst = ViewBindings.findChildViewById(rootView, id);
      if (radioFirst == null) {
        break missingId;
      }

      // The main button is found by cancellationButton, while secondButton reuses
      // optionsSecondButton from the radio options layout.
      id = ResourceIds.ViewIds.cancellationButton;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = ResourceIds.ViewIds.radioThree;
      MaterialRadioButton radioSecond = ViewBindings.findChildViewById(rootView, id);
      if (radioSecond == null) {
        break missingId;
      }

      id = ResourceIds.ViewIds.radioFour;
      MaterialRadioButton radioThird = ViewBindings.findChildViewById(rootView, id);
      if (radioThird == null) {
        break missingId;
      }

      id = ResourceIds.ViewIds.radioFive;
      MaterialRadioButton radioFourth = ViewBindings.findChildViewById(rootView, id);
      if (radioFourth == null) {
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
      Button secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = ResourceIds.ViewIds.radioSix;
      MaterialRadioButton radioFifth = ViewBindings.findChildViewById(rootView, id);
      if (radioFifth == null) {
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

      // The root must be a ScrollView for this cast to succeed.
      return new CancellationOptionsBinding((ScrollView) rootView, radioFirst, button, radioSecond,
          radioThird, radioFourth, progressBar, radioGroup, secondButton, radioFifth,
          cancellationView, flipper);
    }
    // Only reached through a break, so id is the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
