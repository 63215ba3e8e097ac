package supermessagebinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mimetia.R;
import net.jalvivia.android.design.layer.LottieLayer;

/**
 * Binds mime_tia_layer: the super message promo layer, one LottieLayer in a FrameLayout root.
 */
public final class MimeTiaLayerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LottieLayer animationLayer;

  private MimeTiaLayerBinding(@NonNull FrameLayout rootView, @NonNull LottieLayer animationLayer) {
    this.rootView = rootView;
    this.animationLayer = animationLayer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MimeTiaLayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MimeTiaLayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mime_tia_layer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MimeTiaLayerBinding bind(@NonNull View rootView) {
    int id = R.id.animation_layer;
    LottieLayer animationLayer = ViewBindings.findChildViewById(rootView, id);
    if (animationLayer == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new MimeTiaLayerBinding((FrameLayout) rootView, animationLayer);
  }
}
