/*
 * Adapts SpotifyDialogBinding.inflate to a plain function type, so SpotifyDialogFragment can pass
 * it to ViewBindingFragment as its binding inflater.
 */
package app.zentevan

import android.view.LayoutInflater
import android.view.ViewGroup
import net.jalvivia.android.spotify.databinding.SpotifyDialogBinding

internal object BindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> SpotifyDialogBinding {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ) = SpotifyDialogBinding.inflate(inflater, parent, attachToParent)
}
