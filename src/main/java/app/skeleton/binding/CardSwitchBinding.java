/*
 * Binds the card_switch layout: a MaterialCardView root with a ConstraintLayout container, an icon
 * ImageView, a SwitchMaterial and a title TextView. The inflate overloads inflate it detached,
 * optionally attach it, and pass the root to bind. bind resolves the four ids in order and throws
 * a NullPointerException naming the first absent one.
 */
package app.skeleton.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.switchmaterial.SwitchMaterial;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.filter.ChatMessage;

public final class CardSwitchBinding implements androidx.viewbinding.ViewBinding {
   /**
    * bind casts the received root to MaterialCardView, so whatever view is passed must be one.
    */
   @NonNull
   public final MaterialCardView rootView;

   @NonNull
   public final ConstraintLayout switchContainer;

   @NonNull
   public final ImageView switchIconIv;

   @NonNull
   public final SwitchMaterial switchSm;

   @NonNull
   public final TextView switchTitleTv;

   public CardSwitchBinding(@NonNull MaterialCardView rootView,
       @NonNull ConstraintLayout switchContainer, @NonNull ImageView switchIconIv,
       @NonNull SwitchMaterial switchSm, @NonNull TextView switchTitleTv) {
     this.rootView = rootView;
     this.switchContainer = switchContainer;
     this.switchIconIv = switchIconIv;
     this.switchSm = switchSm;
     this.switchTitleTv = switchTitleTv;
   }

   @NonNull
   public MaterialCardView getRootView() {
     return rootView;
   }

   @Override
   @NonNull
   public View getRoot() {
     return rootView;
   }

   @NonNull
   public static CardSwitchBinding inflate(@NonNull LayoutInflater inflater) {
     return inflate(inflater, null, false);
   }

   @NonNull
   public static CardSwitchBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     // attachToRoot stays false so the returned view is the card itself. A true attachToParent
     // with a null parent throws at addView below.
     View root = inflater.inflate(ChatMessage.layout.card_switch, parent, false);
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   @NonNull
   public static CardSwitchBinding bind(@NonNull View rootView) {
     // Each missing view breaks out with its id so the exception can name it.
     int id;
     missingId: {
       // Ids are resolved in this order, so if both switch_container and switch_title_tv are
       // missing, only switch_container is named.
       id = ChatMessage.id.switch_container;
       ConstraintLayout switchContainer = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
       if (switchContainer == null) {
         break missingId;
       }

       id = ChatMessage.id.switch_icon_iv;
       ImageView switchIconIv = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
       if (switchIconIv == null) {
         break missingId;
       }

       id = ChatMessage.id.switch_sm;
       // The cast throws ClassCastException if the switch_sm view exists but is not a
       // SwitchMaterial.
       SwitchMaterial switchSm = (SwitchMaterial) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
       if (switchSm == null) {
         break missingId;
       }

       id = ChatMessage.id.switch_title_tv;
       TextView switchTitleTv = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
       if (switchTitleTv == null) {
         break missingId;
       }

       return new CardSwitchBinding((MaterialCardView) rootView, switchContainer, switchIconIv,
           switchSm, switchTitleTv);
     }
     // For example, a missing title view gives "Missing required view with ID: " followed by a
     // name ending in ":id/switch_title_tv".
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
 }
