package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.jalvivia.android.R;

/**
 * Views of the payment screen (layout payment): the flipper `subhead` switches between loading,
 * error (`title`, with its retry button) and completed (`subhead_strong`, with the product icon).
 */
public final class PaymentBinding implements ViewBinding {
  @NonNull private final View rootView;

  @NonNull public final Title title;

  @NonNull public final ViewFlipper subhead;

  @NonNull public final SubheadStrong subheadStrong;

  private PaymentBinding(@NonNull View rootView, @NonNull Title title,
      @NonNull ViewFlipper subhead, @NonNull SubheadStrong subheadStrong) {
    this.rootView = rootView;
    this.title = title;
    this.subhead = subhead;
    this.subheadStrong = subheadStrong;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      id = R.id.retry_button;
      Button retryButton = ViewBindings.findChildViewById(title, id);
      if (retryButton == null) {
        break missingId;
      }
      id = R.id.subhead;
      ViewFlipper subhead = ViewBindings.findChildViewById(rootView, id);
      if (subhead == null) {
        break missingId;
      }
      id = R.id.subhead_strong;
      View subheadStrong = ViewBindings.findChildViewById(rootView, id);
      if (subheadStrong == null) {
        break missingId;
      }
      id = R.id.headline;
      ImageView headline = ViewBindings.findChildViewById(subheadStrong, id);
      if (headline == null) {
        break missingId;
      }
      return new PaymentBinding(rootView, new Title(title, retryButton), subhead,
          new SubheadStrong(subheadStrong, headline));
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /** The error page of the flipper. */
  public static final class Title {
    @NonNull public final View root;

    @NonNull public final Button retryButton;

    Title(@NonNull View root, @NonNull Button retryButton) {
      this.root = root;
      this.retryButton = retryButton;
    }
  }

  /** The completed page of the flipper. */
  public static final class SubheadStrong {
    @NonNull public final View root;

    @NonNull public final ImageView headline;

    SubheadStrong(@NonNull View root, @NonNull ImageView headline) {
      this.root = root;
      this.headline = headline;
    }
  }
}
