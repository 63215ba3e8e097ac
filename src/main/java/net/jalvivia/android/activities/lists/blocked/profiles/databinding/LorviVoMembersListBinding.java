package net.jalvivia.android.activities.lists.blocked.profiles.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.jalvivia.android.R;
import net.jalvivia.android.members.list.ui.ErrorListLayout;
import net.jalvivia.android.members.list.ui.LoaderLayout;
import net.jalvivia.android.members.list.ui.MembersListLayout;

/**
 * Binds lorvivo_members_list: the blocked profiles list with its empty card, error and loader
 * states.
 */
public final class LorviVoMembersListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /** The member card shown when no profile is blocked. */
  @NonNull
  public final View view;

  @NonNull
  public final ErrorListLayout errorList;

  @NonNull
  public final LoaderLayout loader;

  @NonNull
  public final MembersListLayout membersList;

  private LorviVoMembersListBinding(@NonNull FrameLayout rootView, @NonNull View view,
      @NonNull ErrorListLayout errorList, @NonNull LoaderLayout loader,
      @NonNull MembersListLayout membersList) {
    this.rootView = rootView;
    this.view = view;
    this.errorList = errorList;
    this.loader = loader;
    this.membersList = membersList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LorviVoMembersListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lorvivo_members_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LorviVoMembersListBinding bind(@NonNull View rootView) {
    int id = R.id.view;
    View view = ViewBindings.findChildViewById(rootView, id);
    if (view != null) {
      id = R.id.error_list;
      ErrorListLayout errorList = ViewBindings.findChildViewById(rootView, id);
      if (errorList != null) {
        id = R.id.loader;
        LoaderLayout loader = ViewBindings.findChildViewById(rootView, id);
        if (loader != null) {
          id = R.id.members_list;
          MembersListLayout membersList = ViewBindings.findChildViewById(rootView, id);
          if (membersList != null) {
            return new LorviVoMembersListBinding((FrameLayout) rootView, view, errorList, loader,
                membersList);
          }
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
