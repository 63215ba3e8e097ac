package app.ixlenor.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.jalvivia.android.ixlenor.R;

/**
 * Binds the fragment_safety_tips layouts (the plain one and the redesign): the two tips that
 * depend on the member, the tip with the link to the safety page and the button that goes on.
 */
public final class FragmentSafetyTipsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView label6;

  @NonNull
  public final TextView label7;

  @NonNull
  public final TextView safetyTipsItemText3;

  @NonNull
  public final Button backButton;

  private FragmentSafetyTipsBinding(@NonNull ScrollView rootView, @NonNull TextView label6,
      @NonNull TextView label7, @NonNull TextView safetyTipsItemText3, @NonNull Button backButton) {
    this.rootView = rootView;
    this.label6 = label6;
    this.label7 = label7;
    this.safetyTipsItemText3 = safetyTipsItemText3;
    this.backButton = backButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSafetyTipsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.label6;
      TextView label6 = ViewBindings.findChildViewById(rootView, id);
      if (label6 == null) break missingId;
      id = R.id.label7;
      TextView label7 = ViewBindings.findChildViewById(rootView, id);
      if (label7 == null) break missingId;
      id = R.id.safety_tips_item_text3;
      TextView safetyTipsItemText3 = ViewBindings.findChildViewById(rootView, id);
      if (safetyTipsItemText3 == null) break missingId;
      id = R.id.back_button;
      Button backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) break missingId;
      return new FragmentSafetyTipsBinding((ScrollView) rootView, label6, label7, safetyTipsItemText3, backButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
