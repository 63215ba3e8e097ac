/*
 * Binds the loading layout, whose root is a ViewFlipper holding retry, alternate and action
 * buttons, a loading-button layout, a message text and two linear layouts. bind looks each child
 * up by id and throws with the id of the first one missing; otherwise it returns one holder.
 * inflate creates the layout and routes its root through bind. The same root flipper object backs
 * both rootFlipper and buttonFlipper.
 */
package app.skeleton.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.jalvivia.android.loading.layout.ButtonLoadingLayout;

import skeleton.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LoadingBinding implements ViewBinding {

  @NonNull
  public final Button retryButton;

  @NonNull
  public final ButtonLoadingLayout loadingButton;

  /**
   * Holds the root ViewFlipper itself rather than a separate child, so it is always the same
   * object as rootFlipper.
   */
  @NonNull
  public final ViewFlipper buttonFlipper;

  @NonNull
  public final Button alternateButton;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final LinearLayout footerLayout;

  /**
   * The binding root, returned by both getRoot and getRootFlipper.
   */
  @NonNull
  public final ViewFlipper rootFlipper;

  /**
   * rootFlipper comes first here although it is declared last, and bind passes the root flipper
   * for both flipper arguments.
   */
  public LoadingBinding(@NonNull final ViewFlipper rootFlipper,
      @NonNull final Button retryButton,
      @NonNull final ButtonLoadingLayout loadingButton,
      @NonNull final ViewFlipper buttonFlipper,
      @NonNull final Button alternateButton,
      @NonNull final TextView messageText,
      @NonNull final LinearLayout contentContainer,
      @NonNull final Button actionButton,
      @NonNull final LinearLayout footerLayout) {
    this.rootFlipper = rootFlipper;
    this.retryButton = retryButton;
    this.loadingButton = loadingButton;
    this.buttonFlipper = buttonFlipper;
    this.alternateButton = alternateButton;
    this.messageText = messageText;
    this.contentContainer = contentContainer;
    this.actionButton = actionButton;
    this.footerLayout = footerLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return this.rootFlipper;
  }

  @NonNull
  public static LoadingBinding bind(@NonNull final View rootView) {
    // Keeps the id of the lookup now under way, which the code after the block turns into the
    // error message.
    int id;
    missingId:
    {
      id =
          R.id.retry_button;
      final Button retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton != null) {
        id =
            R.id.loading_button;
        final ButtonLoadingLayout loadingButton = ViewBindings.findChildViewById(rootView, id);
        if (loadingButton != null) {
          // Cast as soon as the first two children are found, so a root that is not a ViewFlipper
          // fails here with ClassCastException before the remaining lookups run.
          final ViewFlipper flipper = (ViewFlipper) rootView;
          id =
              R.id.alternate_button;
          final Button alternateButton = ViewBindings.findChildViewById(rootView, id);
          if (alternateButton != null) {
            id =
                R.id.message_text;
            final TextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText != null) {
              id =
                  R.id.content_container;
              final LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
              if (contentContainer != null) {
                id =
                    R.id.action_button;
                final Button actionButton = ViewBindings.findChildViewById(rootView, id);
                if (actionButton != null) {
                  id =
                      R.id.footer_layout;
                  final LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
                  if (footerLayout != null) {
                    // The one flipper fills the first and fourth arguments, which makes
                    // rootFlipper and buttonFlipper the same view.
                    return new LoadingBinding(flipper, retryButton, loadingButton, flipper, alternateButton, messageText, contentContainer, actionButton, footerLayout);
                  }
                  break missingId;
                }
                break missingId;
              }
              break missingId;
            }
            break missingId;
          }
          break missingId;
        }
        break missingId;
      }
      break missingId;
    }
    // Reached only through a break. getResourceName expands the saved id, so a missing
    // footer_layout is reported with its full resource name.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LoadingBinding inflate(@NonNull final LayoutInflater inflater) {
    // Same as inflate with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent supplies layout params only. Attaching is done by hand below and needs a non-null
    // parent when attachToParent is true.
    final View root = inflater.inflate(R.layout.loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public ViewFlipper getRootFlipper() {
    return this.rootFlipper;
  }
}
