package invitations3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import invitations.R;

/**
 * The received invitations list (layout invitations_list_fragment): loading, list and message pages.
 */
public final class InvitationsListFragmentBinding implements ViewBinding {

  @NonNull
  private final ViewFlipper rootView;

  @NonNull
  public final TextView invitationsTitle;

  @NonNull
  public final LinearLayout invitationsContainer;

  @NonNull
  public final TextView invitationsMessage;

  private InvitationsListFragmentBinding(@NonNull ViewFlipper rootView, @NonNull TextView invitationsTitle,
      @NonNull LinearLayout invitationsContainer, @NonNull TextView invitationsMessage) {
    this.rootView = rootView;
    this.invitationsTitle = invitationsTitle;
    this.invitationsContainer = invitationsContainer;
    this.invitationsMessage = invitationsMessage;
  }

  @Override
  @NonNull
  public ViewFlipper getRoot() {
    return rootView;
  }

  @NonNull
  public static InvitationsListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.invitations_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InvitationsListFragmentBinding bind(@NonNull View rootView) {
    return new InvitationsListFragmentBinding((ViewFlipper) rootView,
        rootView.findViewById(R.id.invitations_title),
        rootView.findViewById(R.id.invitations_container),
        rootView.findViewById(R.id.invitations_message));
  }
}
