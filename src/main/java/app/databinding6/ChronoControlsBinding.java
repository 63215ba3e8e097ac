/*
 * Wraps the chronometer, four floating action buttons, a loading layout and a text view of
 * layout_chrono_controls in final fields. inflate builds the view tree and then calls bind. bind
 * looks up all seven child views in a fixed order and fails on the first one that is absent.
 * ScreenWithLoaderBinding also builds one of these from an included view, so a missing view here
 * also stops that outer bind.
 */
package app.databinding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import net.jalvivia.android.loading.layout.FloatingActionButtonLoadingLayout;

/**
 * Liaison typée des vues du layout layout_chrono_controls : remplace les appels
 * findViewById par des champs typés.
 */
public final class ChronoControlsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final Chronometer chronometer;

  /**
   * Holds the view with id start_button, as passed by bind.
   */
  @NonNull
  public final FloatingActionButton mainFab;

  /**
   * Holds the view with id stop_button.
   */
  @NonNull
  public final FloatingActionButton littleMainFab;

  @NonNull
  public final FloatingActionButton pauseButton;

  @NonNull
  public final FloatingActionButton resumeButton;

  @NonNull
  public final FloatingActionButtonLoadingLayout loadingLayout;

  /**
   * Holds the view with id status_text.
   */
  @NonNull
  public final TextView startExplainText;

  /**
   * Parameters are stored under other names: startButton goes to mainFab, stopButton goes to
   * littleMainFab and statusText goes to startExplainText. Code that reads the fields has to
   * follow that mapping rather than the parameter names.
   */
  public ChronoControlsBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull Chronometer chronometer,
      @NonNull FloatingActionButton startButton,
      @NonNull FloatingActionButton stopButton,
      @NonNull FloatingActionButton pauseButton,
      @NonNull FloatingActionButton resumeButton,
      @NonNull FloatingActionButtonLoadingLayout loadingLayout,
      @NonNull TextView statusText) {
    this.rootLayout = rootLayout;
    this.chronometer = chronometer;
    this.mainFab = startButton;
    this.littleMainFab = stopButton;
    this.pauseButton = pauseButton;
    this.resumeButton = resumeButton;
    this.loadingLayout = loadingLayout;
    this.startExplainText = statusText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootLayout;
  }

  @NonNull
  public static ChronoControlsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChronoControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here, because attachToRoot is false. When
    // attachToParent is true, the root is added explicitly, so parent must be non-null in that
    // case.
    View root = inflater.inflate(R.layout.layout_chrono_controls, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChronoControlsBinding bind(@NonNull View rootView) {
    int id;
    // The lookups are nested, so each one runs only if every earlier one succeeded. For example,
    // if stop_button is absent, id still equals R.id.stop_button when control reaches the throw,
    // and pause_button is never searched.
    id = R.id.chronometer;
    Chronometer chronometer = ViewBindings.findChildViewById(rootView, id);
    if (chronometer != null) {
      id = R.id.start_button;
      FloatingActionButton startButton = ViewBindings.findChildViewById(rootView, id);
      if (startButton != null) {
        id = R.id.stop_button;
        FloatingActionButton stopButton = ViewBindings.findChildViewById(rootView, id);
        if (stopButton != null) {
          id = R.id.pause_button;
          FloatingActionButton pauseButton = ViewBindings.findChildViewById(rootView, id);
          if (pauseButton != null) {
            id = R.id.resume_button;
            FloatingActionButton resumeButton = ViewBindings.findChildViewById(rootView, id);
            if (resumeButton != null) {
              id = R.id.loading_layout;
              FloatingActionButtonLoadingLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
              if (loadingLayout != null) {
                id = R.id.status_text;
                TextView statusText = ViewBindings.findChildViewById(rootView, id);
                if (statusText != null) {
                  // The cast requires the root to be a ConstraintLayout; any other root type
                  // throws ClassCastException instead of the exception below.
                  return new ChronoControlsBinding((ConstraintLayout) rootView, chronometer, startButton, stopButton, pauseButton, resumeButton, loadingLayout, statusText);
                }
              }
            }
          }
        }
      }
    }
    // getResourceName turns the last attempted id into its resource name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
