/*
 * Binds the conversation screen layout to typed fields, with a root that detects the keyboard. The
 * fields cover two keyboard views, a flipper pair, a progress bar, the message RecyclerView, a
 * toolbar, a Lottie animation and a not-active member view. Several fields are nested bindings for
 * included layouts: the input card, status, member list, header and two banners. Each is built by
 * handing the view found under the include id to that layout's own bind. inflate builds the layout
 * and delegates to bind. bind walks the ids in a fixed order and throws NullPointerException
 * naming the first one it cannot find.
 */
package app.databinding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;

import app.binding7.MaterialCardBinding;
import app.status.StatusBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.MaterialToolbar;

import inbox.conversation.messages.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.jalvivia.android.inbox.conversation.views.MemberNotActiveView;
import net.jalvivia.android.inbox.write.view.KeyboardCustomView;
import net.jalvivia.android.keyboard.detector.KeyboardDetectorLinearLayout;

public final class ConversationBinding implements ViewBinding {

  @NonNull
  public final KeyboardDetectorLinearLayout rootView;

  @NonNull
  public final KeyboardCustomView firstKeyboard;

  @NonNull
  public final KeyboardCustomView secondKeyboard;

  /**
   * inputBinding, statusBinding, memberBinding, headerBinding and the two banner fields are
   * bindings of included layouts, not views. Reach their children through those objects' own
   * fields.
   */
  @NonNull
  public final MaterialCardBinding inputBinding;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final StatusBinding statusBinding;

  @NonNull
  public final ViewFlipper flipper;

  /**
   * A ScrollListBinding, which itself nests an AvatarBinding, so binding this screen also binds
   * the avatar views inside the member include.
   */
  @NonNull
  public final ScrollListBinding memberBinding;

  @NonNull
  public final ViewFlipper secondFlipper;

  @NonNull
  public final MemberNotActiveView notActiveView;

  /**
   * Not looked up by id. It is the root view itself, so it and rootView refer to the same object.
   */
  @NonNull
  public final KeyboardDetectorLinearLayout keyboardLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final AvatarCardBinding headerBinding;

  @NonNull
  public final CallAcceptedBannerBinding callMemberAcceptCallConsentBanner;

  @NonNull
  public final DateSpotBannerBinding dateSpotBanner;

  public ConversationBinding(@NonNull KeyboardDetectorLinearLayout rootView,
      @NonNull KeyboardCustomView firstKeyboard, @NonNull KeyboardCustomView secondKeyboard,
      @NonNull MaterialCardBinding inputBinding, @NonNull FrameLayout frameLayout,
      @NonNull LottieAnimationView animationView, @NonNull StatusBinding statusBinding,
      @NonNull ViewFlipper flipper, @NonNull ScrollListBinding memberBinding,
      @NonNull ViewFlipper secondFlipper, @NonNull MemberNotActiveView notActiveView,
      @NonNull KeyboardDetectorLinearLayout keyboardLayout, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView, @NonNull MaterialToolbar toolbar,
      @NonNull AvatarCardBinding headerBinding,
      @NonNull CallAcceptedBannerBinding callMemberAcceptCallConsentBanner,
      @NonNull DateSpotBannerBinding dateSpotBanner) {
    this.rootView = rootView;
    this.firstKeyboard = firstKeyboard;
    this.secondKeyboard = secondKeyboard;
    this.inputBinding = inputBinding;
    this.frameLayout = frameLayout;
    this.animationView = animationView;
    this.statusBinding = statusBinding;
    this.flipper = flipper;
    this.memberBinding = memberBinding;
    this.secondFlipper = secondFlipper;
    this.notActiveView = notActiveView;
    this.keyboardLayout = keyboardLayout;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.headerBinding = headerBinding;
    this.callMemberAcceptCallConsentBanner = callMemberAcceptCallConsentBanner;
    this.dateSpotBanner = dateSpotBanner;
  }

  @Override
  @NonNull
  public KeyboardDetectorLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConversationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, not parent. Attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.conversation, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConversationBinding bind(@NonNull View rootView) {

    // Holds the id of the current lookup, so after a break the message below names the view that
    // was not found.
    int id;
    missingId: {
      id = R.id.first_keyboard;
      // findChildViewById searches rootView's descendants and returns null when the id is absent.
      KeyboardCustomView firstKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (firstKeyboard == null) {
        break missingId;
      }

      id = R.id.second_keyboard;
      KeyboardCustomView secondKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (secondKeyboard == null) {
        break missingId;
      }

      id = R.id.input;
      // The include is found first as a plain View. MaterialCardBinding.bind then resolves its
      // children inside that subtree, so whatever that bind does with a missing child happens
      // there, not on this method's missing-id path.
      View inputBinding = ViewBindings.findChildViewById(rootView, id);
      if (inputBinding == null) {
        break missingId;
      }
      MaterialCardBinding binding_inputBinding = MaterialCardBinding.bind(inputBinding);

      id = R.id.frame_layout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.animation_view;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.status;
      View statusBinding = ViewBindings.findChildViewById(rootView, id);
      if (statusBinding == null) {
        break missingId;
      }
      // Like the other includes, status is bound right after its presence check, before the later
      // ids are searched.
      StatusBinding binding_statusBinding = StatusBinding.bind(statusBinding);

      id = R.id.flipper;
      ViewFlipper flipper = ViewBindings.findChildViewById(rootView, id);
      if (flipper == null) {
        break missingId;
      }

      id = R.id.member;
      View memberBinding = ViewBindings.findChildViewById(rootView, id);
      if (memberBinding == null) {
        break missingId;
      }
      // ScrollListBinding.bind in turn calls AvatarBinding.bind on its avatar include, so lookups
      // here go two levels down.
      ScrollListBinding binding_memberBinding = ScrollListBinding.bind(memberBinding);

      id = R.id.second_flipper;
      ViewFlipper secondFlipper = ViewBindings.findChildViewById(rootView, id);
      if (secondFlipper == null) {
        break missingId;
      }

      id = R.id.not_active_view;
      MemberNotActiveView notActiveView = ViewBindings.findChildViewById(rootView, id);
      if (notActiveView == null) {
        break missingId;
      }

      // The root serves as keyboardLayout. This cast runs before the remaining lookups, so a root
      // of another type throws ClassCastException even if every later id would resolve.
      KeyboardDetectorLinearLayout keyboardLayout = (KeyboardDetectorLinearLayout) rootView;

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.header;
      View headerBinding = ViewBindings.findChildViewById(rootView, id);
      if (headerBinding == null) {
        break missingId;
      }
      AvatarCardBinding binding_headerBinding = AvatarCardBinding.bind(headerBinding);

      id = R.id.call_member_accept_call_consent_banner;
      // The two banners are only checked for presence here. Their bind calls run inside the
      // constructor arguments below, after every lookup has passed.
      View callAcceptedBanner = ViewBindings.findChildViewById(rootView, id);
      if (callAcceptedBanner == null) {
        break missingId;
      }

      id = R.id.date_spot_banner;
      View dateSpotBanner = ViewBindings.findChildViewById(rootView, id);
      if (dateSpotBanner == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Several parameters share a type
      // (two KeyboardCustomView, two ViewFlipper, two KeyboardDetectorLinearLayout), so a swap
      // between them would still compile.
      return new ConversationBinding((KeyboardDetectorLinearLayout) rootView, firstKeyboard,
          secondKeyboard, binding_inputBinding, frameLayout, animationView, binding_statusBinding,
          flipper, binding_memberBinding, secondFlipper, notActiveView, keyboardLayout, progressBar,
          recyclerView, toolbar, binding_headerBinding,
          CallAcceptedBannerBinding.bind(callAcceptedBanner), DateSpotBannerBinding.bind(dateSpotBanner));
    }
    // Example: if every id up to flipper resolves but R.id.flipper does not, id still holds
    // R.id.flipper here, and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
