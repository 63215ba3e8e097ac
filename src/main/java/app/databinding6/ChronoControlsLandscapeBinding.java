/*
 * Wraps the views of layout_chrono_controls_landscape in final fields. bind looks up the same
 * seven ids as ChronoControlsBinding, but here each field keeps the name of its constructor
 * parameter. inflate creates the landscape layout and passes its root to bind. bind checks each
 * view in a fixed order and stops at the first one it cannot find.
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
 * Liaison typée des vues du layout layout_chrono_controls_landscape : remplace les appels
 * findViewById par des champs typés.
 */
public final class ChronoControlsLandscapeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final Chronometer chronometer;

  /**
   * Holds the view with id start_button; the field in ChronoControlsBinding that holds this view
   * is named mainFab.
   */
  @NonNull
  public final FloatingActionButton startButton;

  /**
   * Holds the view with id stop_button; the field in ChronoControlsBinding that holds this view is
   * named littleMainFab.
   */
  @NonNull
  public final FloatingActionButton stopButton;

  @NonNull
  public final FloatingActionButton pauseButton;

  @NonNull
  public final FloatingActionButton resumeButton;

  @NonNull
  public final FloatingActionButtonLoadingLayout loadingLayout;

  /**
   * Holds the view with id status_text; the field in ChronoControlsBinding that holds this view is
   * named startExplainText.
   */
  @NonNull
  public final TextView statusText;

  public ChronoControlsLandscapeBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull Chronometer chronometer,
      @NonNull FloatingActionButton startButton,
      @NonNull FloatingActionButton stopButton,
      @NonNull FloatingActionButton pauseButton,
      @NonNull FloatingActionButton resumeButton,
      @NonNull FloatingActionButtonLoadingLayout loadingLayout,
      @NonNull TextView statusText) {
    this.rootLayout = rootLayout;
    this.chronometer = chronometer;
    this.startButton = startButton;
    this.stopButton = stopButton;
    this.pauseButton = pauseButton;
    this.resumeButton = resumeButton;
    this.loadingLayout = loadingLayout;
    this.statusText = statusText;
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
  public static ChronoControlsLandscapeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChronoControlsLandscapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false and any attaching happens below, so a null parent is only
    // acceptable when attachToParent is false.
    View root = inflater.inflate(R.layout.layout_chrono_controls_landscape, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChronoControlsLandscapeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup runs only after all earlier ones succeed, and id records the one being tried.
    // If, for example, loading_layout is missing, the thrown message names loading_layout and
    // status_text is never looked up.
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
                  // The root must be a ConstraintLayout; any other type fails this cast with
                  // ClassCastException.
                  return new ChronoControlsLandscapeBinding((ConstraintLayout) rootView, chronometer, startButton, stopButton, pauseButton, resumeButton, loadingLayout, statusText);
                }
              }
            }
          }
        }
      }
    }
    // Reached only when one of the seven lookups returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
