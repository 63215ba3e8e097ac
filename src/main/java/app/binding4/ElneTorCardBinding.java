/*
 * Binds the audio_prompt_card layout, a MaterialCardView root with an action button, a player
 * view, two text views and a content layout, to final fields. inflate loads that layout and passes
 * the root to bind; AudioFlipperBinding also calls bind directly on its audio_card child, so bind
 * runs on views inflated as part of another layout too. bind checks five ids in a fixed order and
 * throws NullPointerException naming the first one absent.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.jalvivia.android.common.profile.audio.prompt.player.ElneTorPlayerView;

import app.R2;

public final class ElneTorCardBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final ImageButton actionButton;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ElneTorPlayerView playerView;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * Positional parameters: titleText and subtitleText are both TextView, so swapping them compiles
   * but stores each in the other's field.
   */
  public ElneTorCardBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageButton actionButton, @NonNull ElneTorPlayerView playerView,
      @NonNull TextView titleText, @NonNull TextView subtitleText,
      @NonNull LinearLayout contentLayout) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.playerView = playerView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ElneTorCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElneTorCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached for correct layout params; a true attachToParent with a null parent
    // fails at addView.
    View root = inflater.inflate(R2.LayoutId.audio_prompt_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElneTorCardBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R2.ViewId.audio_action_button;
      ImageButton actionButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R2.ViewId.player_view;
      // A child under player_view that is not an ElneTorPlayerView throws ClassCastException,
      // not the missing-view error.
      ElneTorPlayerView playerView =
          (ElneTorPlayerView) ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R2.ViewId.audio_title_text;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R2.ViewId.audio_subtitle_text;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // content_layout is checked last, so its absence is only reported once the other four
      // children exist.
      id = R2.ViewId.content_layout;
      LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // The root is cast after every lookup, so a root that is not a MaterialCardView fails only
      // after all five children were found.
      return new ElneTorCardBinding((MaterialCardView) rootView, actionButton, playerView,
          titleText, subtitleText, contentLayout);
    }
    // The message names the id held when the block exited; if audio_action_button is absent, no
    // later id is checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
