/*
 * Binds a ViewFlipper layout that holds three child layouts, each wrapped by its own binding
 * class. bind looks up the children in a fixed order (error, empty, loading) and hands each one to
 * the matching nested bind. It fails on the first child it cannot find. The root is cast once and
 * stored as both rootView and myViewFlipper. inflate differs from bind only in creating the tree
 * first.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import spotify.R;

public final class ErrorFlipperBinding implements ViewBinding {
  @NonNull
  public final ViewFlipper rootView;

  /**
   * Wraps the child with id my_error_view. ErrorViewBinding.bind casts that child, so the child
   * must be an ErrorView.
   */
  @NonNull
  public final ErrorViewBinding myErrorView;

  @NonNull
  public final ShimmerCardBinding myEmptyView;

  @NonNull
  public final PlayerCardBinding myLoadingView;

  @NonNull
  public final ViewFlipper myViewFlipper;

  public ErrorFlipperBinding(@NonNull ViewFlipper rootView, @NonNull ErrorViewBinding myErrorView,
      @NonNull ShimmerCardBinding myEmptyView, @NonNull PlayerCardBinding myLoadingView,
      @NonNull ViewFlipper myViewFlipper) {
    this.rootView = rootView;
    this.myErrorView = myErrorView;
    this.myEmptyView = myEmptyView;
    this.myLoadingView = myLoadingView;
    this.myViewFlipper = myViewFlipper;
  }

  @Override
  @NonNull
  public ViewFlipper getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorFlipperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrorFlipperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here with false lets it supply layout params while the flag below controls
    // attachment. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.error_flipper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorFlipperBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set.
    int id;
    // Every lookup that succeeds falls through to the return inside the block, so the code after
    // the block runs only after a break, with id naming the view that was not found. For example,
    // if the error and empty views exist but the loading view does not, id equals
    // R.id.my_loading_view when the throw runs.
    missingId: {
      id = R.id.my_error_view;
      View myErrorView = ViewBindings.findChildViewById(rootView, id);
      if (myErrorView == null) {
        break missingId;
      }
      // Nested binds run as soon as each child is found. A child of the wrong type can therefore
      // throw before the later ids are even looked up.
      ErrorViewBinding binding_myErrorView = ErrorViewBinding.bind(myErrorView);

      id = R.id.my_empty_view;
      View myEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (myEmptyView == null) {
        break missingId;
      }
      ShimmerCardBinding binding_myEmptyView = ShimmerCardBinding.bind(myEmptyView);

      id = R.id.my_loading_view;
      View myLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (myLoadingView == null) {
        break missingId;
      }
      PlayerCardBinding binding_myLoadingView = PlayerCardBinding.bind(myLoadingView);

      // This is the same object as rootView. A root that is not a ViewFlipper throws
      // ClassCastException.
      ViewFlipper myViewFlipper = (ViewFlipper) rootView;

      return new ErrorFlipperBinding((ViewFlipper) rootView, binding_myErrorView, binding_myEmptyView, binding_myLoadingView, myViewFlipper);
    }
    // getResourceName returns a string of the form package:type/entry, so the message names the
    // absent id by its readable name rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
