/*
 * Binds the switch layout, a ConstraintLayout root with one required SwitchMaterial child found by
 * id. inflate creates the layout and hands its root to bind. bind returns the holder, or throws
 * naming the switch id if it is absent.
 */
package app.skeleton.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.switchmaterial.SwitchMaterial;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import skeleton.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SwitchBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final SwitchMaterial switchToggle;

  public SwitchBinding(@NonNull final ConstraintLayout rootLayout,
      @NonNull final SwitchMaterial switchToggle) {
    this.rootLayout = rootLayout;
    this.switchToggle = switchToggle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return this.rootLayout;
  }

  @NonNull
  public static SwitchBinding bind(@NonNull final View rootView) {
    // Final works here because id is assigned exactly once, before the only lookup.
    final int id;
    missingId:
    {
      id =
          R.id.switch_toggle;
      final SwitchMaterial switchToggle = ViewBindings.findChildViewById(rootView, id);
      if (switchToggle == null) {
        break missingId;
      }

      // Cast to ConstraintLayout after the switch is found, so another root type throws
      // ClassCastException.
      return new SwitchBinding((ConstraintLayout) rootView, switchToggle);
    }
    // Only reached when switch_toggle is missing, so the message always names that id.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static SwitchBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwitchBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Attaching is done after inflation and needs a non-null parent when requested.
    final View root = inflater.inflate(R.layout.switch_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return this.rootLayout;
  }
}
