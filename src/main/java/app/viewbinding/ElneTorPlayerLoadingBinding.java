/*
 * Works like the loaded binding but inflates the loading layout; it looks up the same four view
 * ids, so this layout has to declare chronometer, lottieView, button and loadingLayout as well.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import net.jalvivia.android.common.profile.audio.prompt.player.ElneTorPlayerIds;
import net.jalvivia.android.loading.layout.ImageButtonLoadingLayout;

public final class ElneTorPlayerLoadingBinding implements ViewBinding {

	@NonNull
	public final View root;

	@NonNull
	public final Chronometer chronometer;

	@NonNull
	public final LottieAnimationView lottieView;

	@NonNull
	public final ImageButton button;

	@NonNull
	public final ImageButtonLoadingLayout loadingLayout;

	public ElneTorPlayerLoadingBinding(
			@NonNull final View rootView,
			@NonNull final Chronometer chronometer,
			@NonNull final LottieAnimationView lottieView,
			@NonNull final ImageButton button,
			@NonNull final ImageButtonLoadingLayout loadingLayout)
	{
		this.root = rootView;
		this.chronometer = chronometer;
		this.lottieView = lottieView;
		this.button = button;
		this.loadingLayout = loadingLayout;
	}

	@Override
	@NonNull
	public View getRoot() {
		return root;
	}

	@NonNull
	public static ElneTorPlayerLoadingBinding bind(@NonNull final View view) {
		int id;
		id = ElneTorPlayerIds.ViewIds.chronometer;
		final Chronometer chronometer = ViewBindings.findChildViewById(view, id);
		if (chronometer != null) {
			id = ElneTorPlayerIds.ViewIds.lottieView;
			final LottieAnimationView lottieView = ViewBindings.findChildViewById(view, id);
			if (lottieView != null) {
				id = ElneTorPlayerIds.ViewIds.button;
				final ImageButton button = ViewBindings.findChildViewById(view, id);
				if (button != null) {
					id = ElneTorPlayerIds.ViewIds.loadingLayout;
					final ImageButtonLoadingLayout loadingLayout = ViewBindings.findChildViewById(view, id);
					if (loadingLayout != null) {
						return new ElneTorPlayerLoadingBinding(view, chronometer, lottieView, button, loadingLayout);
					}
				}
			}
		}
		final String resourceName = view.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}

	@NonNull
	public static ElneTorPlayerLoadingBinding inflate(@NonNull final LayoutInflater inflater, @NonNull ViewGroup parent)
	{
		// Rejects a null parent here because the annotation alone does not stop one at run time.
		if (parent == null) {
			throw new NullPointerException("parent");
		}
		final int layout = ElneTorPlayerIds.LayoutIds.elneTorPlayerLoading;
		inflater.inflate(layout, parent);
		return bind(parent);
	}
}
