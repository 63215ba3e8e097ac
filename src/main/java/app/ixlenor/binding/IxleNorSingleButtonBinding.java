/*
 * Wraps the profile_capture_single_button layout, exposing its ConstraintLayout root and the
 * Button under the singleButton id. The inflate overloads create the tree and call bind. bind
 * returns a binding only when the button is found, and otherwise throws with the id's resource
 * name. The same bind is also called by IxleNorFrameBinding on an included copy of this layout.
 */
package app.ixlenor.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IxleNorSingleButtonBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button button;

  public IxleNorSingleButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button button) {
    this.rootView = rootView;
    this.button = button;
  }

  @NonNull
  public ConstraintLayout root() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IxleNorSingleButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IxleNorSingleButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as this layout's root so bind can cast it;
    // attaching, when requested, is done by addView afterwards.
    View root = inflater.inflate(net.jalvivia.android.ixlenor.R.layout.profile_capture_single_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IxleNorSingleButtonBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so it is still in scope after break and can be
    // turned into a resource name for the message.
    int id;
    // A missing singleButton is reported through its resource name; IxleNorFrameBinding
    // relies on this exception when binding its nested buttons.
    missingId: {
      id = net.jalvivia.android.ixlenor.R.id.singleButton;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; for an included copy this is the view found under the
      // include's id, and any other type throws ClassCastException.
      return new IxleNorSingleButtonBinding((ConstraintLayout) rootView, button);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
