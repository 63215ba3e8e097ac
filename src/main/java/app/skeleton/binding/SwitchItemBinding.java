/*
 * Wraps a layout whose root is itself a ListItemWithSwitchView, so there are no child lookups.
 * bind only checks and casts the root, and inflate creates the layout and passes its root to bind.
 */
package app.skeleton.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.jalvivia.android.design.ListItemWithSwitchView;

import skeleton.R;

import androidx.viewbinding.ViewBinding;

public final class SwitchItemBinding implements ViewBinding {

  @NonNull
  public final ListItemWithSwitchView rootView;

  public SwitchItemBinding(@NonNull final ListItemWithSwitchView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return this.rootView;
  }

  @NonNull
  public static SwitchItemBinding bind(@NonNull final View rootView) {
    // The explicit null check gives an error naming rootView, while a non-null root of another
    // type throws ClassCastException on the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SwitchItemBinding((ListItemWithSwitchView) rootView);
  }

  @NonNull
  public static SwitchItemBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwitchItemBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent is used for layout params only. Attaching happens afterwards and needs a non-null
    // parent.
    final View root = inflater.inflate(R.layout.switch_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public ListItemWithSwitchView getRootView() {
    return this.rootView;
  }
}
