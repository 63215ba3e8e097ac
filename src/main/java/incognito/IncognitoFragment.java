/*
 * Shows a promotion layer that reacts to states from a view model and is capped by a display
 * count. Dependencies come through the constructor, and onAttach builds the view model before
 * onViewCreated observes its liveData, so the view model exists whenever a state arrives. A
 * Visible state shows the view while under the limit, reports a display event and increments the
 * counter; over the limit, or on a Dismissed state, closeFragment runs. A tap reports a click
 * event and starts an activity for result, and an OK result with the matching request code also
 * calls closeFragment.
 */
package incognito;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import core.events.IncognitoPromotionState;
import app.incognito2.IncognitoViewModel;
import layer.R;
import app.navigation.AppRouter;
import remoteconfig.RemoteConfigProvider;
import app.tracker.EventTracker;

public class IncognitoFragment extends Fragment {

    public static final String INCOGNITO_KEY = "incognito";

    public static final int DEFAULT_DISPLAY_COUNT = 10;

    /**
     * Used both to start the activity and to recognise its result in onActivityResult.
     */
    private static final int INCOGNITO_REQUEST_CODE = 9093;

    public final AppRouter navigator;
    public final EventTracker tracker;
    public final RemoteConfigProvider settings;
    public final DisplayCounter displayCounter;
    public final ViewModelProvider.Factory viewModelFactory;

    public IncognitoViewModel viewModel;

    public IncognitoFragment(
            AppRouter navigator,
            EventTracker tracker,
            RemoteConfigProvider settings,
            DisplayCounter displayCounter,
            ViewModelProvider.Factory viewModelFactory
    ) {
        this.navigator = navigator;
        this.tracker = tracker;
        this.settings = settings;
        this.displayCounter = displayCounter;
        this.viewModelFactory = viewModelFactory;
    }

    /**
     * A null count is treated as under the limit. With a limit of 10, a count of 9 passes and a
     * count of 10 does not.
     */
    public final boolean isUnderDisplayLimit() {
        Integer currentDisplayCount = displayCounter.getIncognitoDisplayCount();
        return currentDisplayCount == null || currentDisplayCount < getDisplayLimit();
    }

    /**
     * Does nothing unless a parent fragment exists, that parent has not saved its state, and
     * fm.e1() returns false.
     */
    public final void closeFragment() {
        Fragment parent = getParentFragment();
        if (parent != null && !parent.isStateSaved()) {
            FragmentManager fm = getParentFragmentManager();
            if (!fm.e1()) {
                fm.u().x(this).m();
            }
        }
    }

    /**
     * States other than Visible and Dismissed are ignored.
     */
    private void handleState(IncognitoPromotionState state) {
        if (state instanceof IncognitoPromotionState.Visible) {
            showIfAllowed();
        } else if (state instanceof IncognitoPromotionState.Dismissed) {
            closeFragment();
        }
    }

    private void onButtonClick(View view) {
        openIncognitoPage();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == INCOGNITO_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            closeFragment();
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Scoped to this fragment and built with the injected factory.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(IncognitoViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.incognito_layer, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Bound to the view lifecycle, so handleState runs only while a view exists, which
        // requireView in showIfAllowed needs.
        viewModel.liveData.observe(getViewLifecycleOwner(), this::handleState);

        // The listener sits on the root view, so a tap anywhere on the layer opens the page.
        requireView().setOnClickListener(this::onButtonClick);
    }

    /**
     * Reads "incognito_display_count" from the "defaults" namespace and falls back to 10 when that
     * value is null.
     */
    public final int getDisplayLimit() {
        Integer displayCount = settings.getNamespace("defaults").getInteger("incognito_display_count");
        return displayCount != null ? displayCount : DEFAULT_DISPLAY_COUNT;
    }

    public final void openIncognitoPage() {
        tracker.reportEvent("Layer", "Click", "Incognito");
        startActivityForResult(navigator.getProductNavigation().buildIntent("NRC_INCOGNITO", "1068"), INCOGNITO_REQUEST_CODE);
    }

    /**
     * Visibility is set, the event is reported and the count is incremented only on this branch.
     */
    public final void showIfAllowed() {
        if (isUnderDisplayLimit()) {
            requireView().setVisibility(View.VISIBLE);
            tracker.reportEvent("Layer", "Display", "Incognito");
            displayCounter.incrementDisplayCount();
        } else {
            closeFragment();
        }
    }

}
