/*
 * Wraps the views of activity_screen in final fields: title and subtitle texts, a guideline, an
 * animation view, a toolbar, and the included control block as a nested ChronoControlsBinding.
 * bind walks the children in a fixed order and binds the included block by calling
 * ChronoControlsBinding.bind on the view found under content_include. A failure inside that nested
 * bind stops this bind as well.
 */
package app.databinding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

import com.airbnb.lottie.LottieAnimationView;

import net.jalvivia.android.design.CenteredToolbar;

/**
 * Liaison typée des vues du layout activity_screen : remplace les appels
 * findViewById par des champs typés.
 */
public final class ScreenWithLoaderBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * Holds the binding built from the view with id content_include, so its chronometer and buttons
   * are reached through this field.
   */
  @NonNull
  public final ChronoControlsBinding buttons;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final CenteredToolbar toolbar;

  public ScreenWithLoaderBinding(@NonNull FrameLayout rootLayout, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull ChronoControlsBinding contentBinding,
      @NonNull Guideline guideline, @NonNull LottieAnimationView animationView,
      @NonNull CenteredToolbar toolbar) {
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.buttons = contentBinding;
    this.guideline = guideline;
    this.animationView = animationView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public FrameLayout getRootLayout() {
    return rootLayout;
  }

  @NonNull
  public static ScreenWithLoaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenWithLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters because attachToRoot is false. The root is
    // added below when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenWithLoaderBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.title_text;
    TextView titleText = ViewBindings.findChildViewById(rootView, id);
    if (titleText != null) {
      id = R.id.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText != null) {
        // The include is first looked up as a plain View. Its null check only covers whether the
        // include exists; its contents are checked by the nested bind.
        id = R.id.content_include;
        View contentInclude = ViewBindings.findChildViewById(rootView, id);
        if (contentInclude != null) {
          // This call throws its own exception, naming an id from the included layout, when one of
          // that layout's seven views is missing. The include's root must also be a
          // ConstraintLayout. Either failure happens before guideline, animation_view and toolbar
          // are looked up.
          ChronoControlsBinding contentBinding = ChronoControlsBinding.bind(contentInclude);
          id = R.id.guideline30;
          Guideline guideline = ViewBindings.findChildViewById(rootView, id);
          if (guideline != null) {
            id = R.id.animation_view;
            LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
            if (animationView != null) {
              id = R.id.toolbar;
              CenteredToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
              if (toolbar != null) {
                // This outer root is cast to FrameLayout, unlike the other bindings, so a
                // different root type throws ClassCastException.
                return new ScreenWithLoaderBinding((FrameLayout) rootView, titleText, subtitleText, contentBinding, guideline, animationView, toolbar);
              }
            }
          }
        }
      }
    }
    // id names the first identifier in this method whose lookup returned null. Failures inside the
    // included layout never reach this line.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
