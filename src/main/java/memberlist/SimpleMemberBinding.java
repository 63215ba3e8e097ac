package memberlist;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.search.R;

/**
 * Holds the views of a blurred member card (layout V2): the picture and the verified badge.
 */
public final class SimpleMemberBinding implements ViewBinding {

  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView simpleMemberImageView;

  @NonNull
  public final ImageView profileVerified;

  private SimpleMemberBinding(@NonNull View rootView, @NonNull ImageView simpleMemberImageView,
      @NonNull ImageView profileVerified) {
    this.rootView = rootView;
    this.simpleMemberImageView = simpleMemberImageView;
    this.profileVerified = profileVerified;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleMemberBinding bind(@NonNull View rootView) {
    int id = R.id.simpleMemberImageView;
    ImageView simpleMemberImageView = ViewBindings.findChildViewById(rootView, id);
    if (simpleMemberImageView != null) {
      id = R.id.profileVerified;
      ImageView profileVerified = ViewBindings.findChildViewById(rootView, id);
      if (profileVerified != null) {
        return new SimpleMemberBinding(rootView, simpleMemberImageView, profileVerified);
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
