package app.databinding5;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import inbox.conversation.messages.R;

/**
 * The banner telling that the member accepted calls (conversation_call_accepted_banner).
 */
public final class CallAcceptedBannerBinding implements ViewBinding {

  @NonNull
  public final View root;

  @NonNull
  public final TextView title;

  @NonNull
  public final Button acceptButton;

  @NonNull
  public final ImageButton closeButton;

  private CallAcceptedBannerBinding(@NonNull View root, @NonNull TextView title,
      @NonNull Button acceptButton, @NonNull ImageButton closeButton) {
    this.root = root;
    this.title = title;
    this.acceptButton = acceptButton;
    this.closeButton = closeButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static CallAcceptedBannerBinding bind(@NonNull View rootView) {
    return new CallAcceptedBannerBinding(rootView,
        rootView.findViewById(R.id.banner_title),
        rootView.findViewById(R.id.banner_accept_button),
        rootView.findViewById(R.id.banner_close_button));
  }
}
