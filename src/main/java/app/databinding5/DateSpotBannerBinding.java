package app.databinding5;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import inbox.conversation.messages.R;

/**
 * The banner that points to the date spots (conversation_date_spot_banner).
 */
public final class DateSpotBannerBinding implements ViewBinding {

  @NonNull
  public final View root;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final Button discoverButton;

  @NonNull
  public final ImageButton closeButton;

  private DateSpotBannerBinding(@NonNull View root, @NonNull TextView subtitle,
      @NonNull Button discoverButton, @NonNull ImageButton closeButton) {
    this.root = root;
    this.subtitle = subtitle;
    this.discoverButton = discoverButton;
    this.closeButton = closeButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static DateSpotBannerBinding bind(@NonNull View rootView) {
    return new DateSpotBannerBinding(rootView,
        rootView.findViewById(R.id.banner_subtitle),
        rootView.findViewById(R.id.banner_discover_button),
        rootView.findViewById(R.id.banner_close_button));
  }
}
