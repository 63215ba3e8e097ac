/*
 * Gives callers fixed references to the views of the card_frame layout so they do not repeat id
 * lookups. Both inflate overloads end in bind. bind finds each required child by id and hands the
 * header_binding and content_binding children to CheckableCardBinding.bind and
 * MultiFlipperBinding.bind, so one call builds the whole tree of nested bindings. The root
 * FrameLayout fills two fields, rootFrame and contentFrame, so both point at the same view.
 */
package app.binding.card;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.videocall.R;

/**
 * View binding for `CardFrameBinding`, mapping layout resource ids to view handles.
 */
public final class CardFrameBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootFrame;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView label;

  @NonNull
  public final CheckableCardBinding headerBinding;

  /**
   * Holds the same FrameLayout as rootFrame, because bind passes the root for both constructor
   * arguments.
   */
  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final MultiFlipperBinding contentBinding;

  public CardFrameBinding(@NonNull final FrameLayout rootFrame, @NonNull final ImageView icon,
      @NonNull final TextView label, @NonNull final CheckableCardBinding headerBinding,
      @NonNull final FrameLayout contentFrame,
      @NonNull final MultiFlipperBinding contentBinding) {
    this.rootFrame = rootFrame;
    this.icon = icon;
    this.label = label;
    this.headerBinding = headerBinding;
    this.contentFrame = contentFrame;
    this.contentBinding = contentBinding;
  }

  /**
   * Inflates and binds the matching layout into a new Java binding instance.
   */
  @NonNull
  public static CardFrameBinding inflate(@NonNull final LayoutInflater inflater) {
    return CardFrameBinding.inflate(inflater, null, false);
  }

  /**
   * Inflates and binds the matching layout into a new Java binding instance.
   */
  @NonNull
  public static CardFrameBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The inflater is told not to attach, so the view is added here only when asked. parent is
    // still passed so the root gets layout params from it. attachToParent true with a null parent
    // fails at addView.
    final View root = inflater.inflate(R.layout.card_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return CardFrameBinding.bind(root);
  }

  /**
   * Binds the matching layout into a new Java binding instance.
   */
  @NonNull
  public static CardFrameBinding bind(@NonNull final View root) {
    // id always holds the resource id of the lookup in progress, so after a break it names the
    // view that was not found.
    int id;
    missingId: {
      id = R.id.icon;
      final ImageView icon = ViewBindings.findChildViewById(root, id);
      if (icon == null) {
        break missingId;
      }
      id = R.id.label;
      final TextView label = ViewBindings.findChildViewById(root, id);
      if (label == null) {
        break missingId;
      }
      id = R.id.header_binding;
      final View headerBinding = ViewBindings.findChildViewById(root, id);
      if (headerBinding == null) {
        break missingId;
      }
      // The nested bind runs its own lookups inside the header view and can throw its own
      // missing-id exception before this method reaches content_binding.
      final CheckableCardBinding headerBindingBinding = CheckableCardBinding.bind(headerBinding);
      // Throws ClassCastException, not the missing-id exception, if the inflated root is not a
      // FrameLayout.
      final FrameLayout rootFrame = (FrameLayout) root;
      id = R.id.content_binding;
      final View contentBinding = ViewBindings.findChildViewById(root, id);
      if (contentBinding == null) {
        break missingId;
      }
      final MultiFlipperBinding contentBindingBinding = MultiFlipperBinding.bind(contentBinding);
      // rootFrame fills both the rootFrame and the contentFrame slots.
      return new CardFrameBinding(rootFrame, icon, label, headerBindingBinding, rootFrame,
          contentBindingBinding);
    }
    // Reached only through a break. getResourceName turns the numeric id into its resource name
    // for the exception message.
    final String missingResourceName = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
  }

  @NonNull
  public FrameLayout getRootFrame() {
    return rootFrame;
  }

  @NonNull
  @Override
  public View getRoot() {
    // Returns the same object as getRootFrame.
    return rootFrame;
  }
}
