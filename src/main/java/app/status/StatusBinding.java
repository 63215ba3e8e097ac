package app.status;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The status slot of the conversation screen; it holds no child the screen reads.
 */
public final class StatusBinding implements ViewBinding {

  @NonNull
  private final View rootView;

  private StatusBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static StatusBinding bind(@NonNull View rootView) {
    return new StatusBinding(rootView);
  }
}
