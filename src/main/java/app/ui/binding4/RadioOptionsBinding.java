/*
 * Binds the radio options layout to typed fields: a ScrollView with six radio buttons, a radio
 * group, an image, a title text and two buttons. inflate builds the layout and hands its root to
 * bind. bind resolves the eleven children in a fixed order and constructs the binding only when
 * every lookup succeeds. The first id that finds nothing is reported in a NullPointerException.
 * Several of its ids, such as the radio ids, radioGroup and optionsSecondButton, are also looked
 * up by CancellationOptionsBinding.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.material.radiobutton.MaterialRadioButton;

import resources.ResourceIds;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RadioOptionsBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final Button optionsButton;

  /**
   * radioOne through radioSix are all MaterialRadioButton, each looked up by its own id. radioSix
   * comes last in the lookup order, after secondButton.
   */
  @NonNull
  public final MaterialRadioButton radioOne;

  @NonNull
  public final MaterialRadioButton radioTwo;

  @NonNull
  public final MaterialRadioButton radioThree;

  @NonNull
  public final MaterialRadioButton radioFour;

  @NonNull
  public final MaterialRadioButton radioFive;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final ImageView image;

  /**
   * Filled from the view id optionsTitle.
   */
  @NonNull
  public final TextView titleText;

  /**
   * Filled from optionsSecondButton, the id the cancellation options binding stores in its own
   * optionsSecondButton field.
   */
  @NonNull
  public final Button secondButton;

  @NonNull
  public final MaterialRadioButton radioSix;

  /**
   * Stores the twelve arguments as given; nothing here checks for null.
   */
  public RadioOptionsBinding(@NonNull ScrollView rootView, @NonNull Button optionsButton,
      @NonNull MaterialRadioButton radioOne, @NonNull MaterialRadioButton radioTwo,
      @NonNull MaterialRadioButton radioThree, @NonNull MaterialRadioButton radioFour,
      @NonNull MaterialRadioButton radioFive, @NonNull RadioGroup radioGroup,
      @NonNull ImageView image, @NonNull TextView titleText, @NonNull Button secondButton,
      @NonNull MaterialRadioButton radioSix) {
    this.rootView = rootView;
    this.optionsButton = optionsButton;
    this.radioOne = radioOne;
    this.radioTwo = radioTwo;
    this.radioThree = radioThree;
    this.radioFour = radioFour;
    this.radioFive = radioFive;
    this.radioGroup = radioGroup;
    this.image = image;
    this.titleText = titleText;
    this.secondButton = secondButton;
    this.radioSix = radioSix;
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

  /**
   * Inflates without a parent and without attaching; the caller must add getRoot to a hierarchy
   * itself.
   */
  @NonNull
  public static RadioOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RadioOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params. Attaching is done separately,
    // so a true flag with a null parent fails at addView.
    View root = inflater.inflate(ResourceIds.LayoutIds.radioOptions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadioOptionsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the id of the first missing one ends up in the exception.
    int id;
    // Each break skips the return and leaves id at the failed lookup. For example, a layout
    // without radioTwo passes optionsButton and radioOne, then breaks with id set to radioTwo.
    missingId: {
      id = ResourceIds.ViewIds.optionsButton;
      Button optionsButton = ViewBindings.findChildViewById(rootView, id);
      if (optionsButton == null) {
        break missingId;
      }

      id = ResourceIds.ViewIds.radioOne;
      MaterialRadioButton radioOne = ViewBindings.findChildViewById(rootView, id);
      if (radioOne == null) {
        break missingId;
      }

      id = ResourceIds.ViewIds.radioTwo;
      MaterialRadioButton radioTwo = ViewBindings.findChildViewById(rootView, id);
      if (radioTwo == null) {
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

      id = ResourceIds.ViewIds.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = ResourceIds.ViewIds.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = ResourceIds.ViewIds.optionsTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.ViewIds.optionsSecondButton;
      Button secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = ResourceIds.ViewIds.radioSix;
      MaterialRadioButton radioSix = ViewBindings.findChildViewById(rootView, id);
      if (radioSix == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; the ScrollView cast then throws
      // ClassCastException for any other root type.
      return new RadioOptionsBinding((ScrollView) rootView, optionsButton, radioOne, radioTwo, radioThree,
          radioFour, radioFive, radioGroup, image, titleText, secondButton, radioSix);
    }
    // Builds the message from the resource name of id, so it names the view entry instead of a raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
