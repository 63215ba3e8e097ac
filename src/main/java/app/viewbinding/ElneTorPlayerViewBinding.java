/*
 * Binds the player card layout, whose root is a ConstraintLayout holding a content layout, cover
 * and icon images, title and subtitle texts, and the player view. Both inflate and inflateInto
 * create a new root view and pass it to bind, which resolves the six children and fails on the
 * first missing one.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.jalvivia.android.common.profile.audio.prompt.player.ElneTorPlayerIds;
import net.jalvivia.android.common.profile.audio.prompt.player.ElneTorPlayerView;

public final class ElneTorPlayerViewBinding implements ViewBinding {

	@NonNull
	public final ConstraintLayout rootLayout;

	@NonNull
	public final ConstraintLayout contentLayout;

	@NonNull
	public final ImageView coverImage;

	@NonNull
	public final TextView titleText;

	@NonNull
	public final ElneTorPlayerView playerView;

	@NonNull
	public final TextView subtitleText;

	@NonNull
	public final ImageView iconImage;

	public ElneTorPlayerViewBinding(
			@NonNull final ConstraintLayout rootLayout,
			@NonNull final ConstraintLayout contentLayout,
			@NonNull final ImageView coverImage,
			@NonNull final TextView titleText,
			@NonNull final ElneTorPlayerView playerView,
			@NonNull final TextView subtitleText,
			@NonNull final ImageView iconImage)
	{
		this.rootLayout = rootLayout;
		this.contentLayout = contentLayout;
		this.coverImage = coverImage;
		this.titleText = titleText;
		this.playerView = playerView;
		this.subtitleText = subtitleText;
		this.iconImage = iconImage;
	}

	@Override
	@NonNull
	public View getRoot() {
		return rootLayout;
	}

	/**
	 * Returns the same object as getRoot, typed as ConstraintLayout so callers need no cast.
	 */
	@NonNull
	public ConstraintLayout getRootLayout() {
		return rootLayout;
	}

	@NonNull
	public static ElneTorPlayerViewBinding bind(@NonNull final View view) {
		int id;
		id = ElneTorPlayerIds.ViewIds.contentLayout;
		final ConstraintLayout contentLayout = ViewBindings.findChildViewById(view, id);
		if (contentLayout != null) {
			id = ElneTorPlayerIds.ViewIds.coverImage;
			final ImageView coverImage = ViewBindings.findChildViewById(view, id);
			if (coverImage != null) {
				id = ElneTorPlayerIds.ViewIds.titleText;
				final TextView titleText = ViewBindings.findChildViewById(view, id);
				if (titleText != null) {
					id = ElneTorPlayerIds.ViewIds.playerView;
					final ElneTorPlayerView playerView = ViewBindings.findChildViewById(view, id);
					if (playerView != null) {
						id = ElneTorPlayerIds.ViewIds.subtitleText;
						final TextView subtitleText = ViewBindings.findChildViewById(view, id);
						if (subtitleText != null) {
							id = ElneTorPlayerIds.ViewIds.iconImage;
							final ImageView iconImage = ViewBindings.findChildViewById(view, id);
							if (iconImage != null) {
								return new ElneTorPlayerViewBinding((ConstraintLayout) view, contentLayout, coverImage, titleText, playerView, subtitleText, iconImage);
							}
						}
					}
				}
			}
		}
		final String resourceName = view.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}

	@NonNull
	public static ElneTorPlayerViewBinding inflate(@NonNull final LayoutInflater inflater) {
		return inflateInto(inflater, null, false);
	}

	@NonNull
	public static ElneTorPlayerViewBinding inflateInto(@NonNull final LayoutInflater inflater, @Nullable ViewGroup parent, final boolean attachToParent)
	{
		final int layout = ElneTorPlayerIds.LayoutIds.elneTorPlayerView;
		// parent is passed only so it can build layout params for the root, and attaching is
		// always false here, with addView doing it instead. With attachToParent true, parent has
		// to be non-null.
		final View v = inflater.inflate(layout, parent, false);
		if (attachToParent) {
			parent.addView(v);
		}
		// Binds the inflated root rather than parent, so getRoot returns the new view in both
		// branches.
		return bind(v);
	}
}
