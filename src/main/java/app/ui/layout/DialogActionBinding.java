/*
 * Holds typed references to the title, message text and action button of a dialog layout whose
 * root is a ConstraintLayout. inflate builds the view tree from the layout resource and passes it
 * to bind. bind looks up each child by ID and either returns a complete binding or throws, naming
 * the first ID it could not find.
 */
package app.ui.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogActionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView title;

  public DialogActionBinding(@NonNull ConstraintLayout rootView, @NonNull Button actionButton,
      @NonNull TextView messageText, @NonNull TextView title) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.messageText = messageText;
    this.title = title;
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogActionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view by hand makes the returned view the layout
    // root rather than the parent. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(res.AppResources.Layout2.dialog_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogActionBinding bind(@NonNull View rootView) {
    // id tracks the current lookup for the error message.
    int id = res.AppResources.Id.action_button;
    // Any failed lookup breaks out of this labelled block to the throw below, with id still
    // holding the ID that failed. For example, a missing message_text leaves id at that value, and
    // the error names it.
    missingId: {
      Button actionButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = res.AppResources.Id.message_text;
      TextView messageText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = res.AppResources.Id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new DialogActionBinding((ConstraintLayout) rootView, actionButton, messageText, title);
    }
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
