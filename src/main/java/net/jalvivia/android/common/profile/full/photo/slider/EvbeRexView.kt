/*
 * Hosts a ComposeView that draws EvbeRex inside a FrameLayout, so classic view code can use the
 * Compose slider. Callers push pictures with updateProfilePictures and can move the slider through
 * position. Both values live in Compose state, so each change recomposes the content. When the
 * user navigates back or forward, the listener is notified first and then the shared position
 * state is updated.
 */
package net.jalvivia.android.common.profile.full.photo.slider

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import locator.ServiceLocator
import app.evberex.EvbeRexH2l as EvbeRex
import app.evberex.VoiceCallListener
import app.profile.picture.ProfilePicturesViewState
import remoteconfig.RemoteConfigProvider

class EvbeRexView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val remoteConfig: RemoteConfigProvider by lazy {
        ServiceLocator.get(RemoteConfigProvider::class.java)
    }

    private val enabled: Boolean

    private val composeView: ComposeView

    /**
     * Starts with an empty picture list until updateProfilePictures runs. Each assignment
     * recomposes EvbeRex.
     */
    private var profilePicturesViewState: ProfilePicturesViewState by mutableStateOf(
        ProfilePicturesViewState("", emptyList(), 0)
    )

    /**
     * The state object itself, not its value, is passed to EvbeRex, so the position setter and the
     * composable read and write the same state.
     */
    private var positionState = mutableStateOf(0)
    var position: Int
        get() = positionState.value
        set(value) {
            positionState.value = value
        }

    private var interactionListener: VoiceCallListener? = null

    init {

        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.EvbeRexView,
            0, 0
        ).apply {

            // Falls back to true when the attribute is absent from the XML.
            enabled = getBoolean(R.styleable.EvbeRexView_enabled, true)

        }

        composeView = ComposeView(context)
        composeView.apply {
            // The composition is disposed when the view tree's lifecycle is destroyed, not on
            // detach, so it survives detach and reattach.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed,
            )
            setContent {
                EvbeRex(
                    profilePicturesViewState = profilePicturesViewState,
                    currentPosition = positionState,
                    onPrevious = { previousPosition ->
                        // the listener receives 1-based positions
                        interactionListener?.onStepFailed(previousPosition + 1)
                        positionState.value = previousPosition
                    },
                    onNext = { nextPosition ->
                        interactionListener?.onStepCompleted(nextPosition + 1)
                        positionState.value = nextPosition
                    },
                )
            }
        }

        addView(composeView)
    }

    fun updateProfilePictures(state: ProfilePicturesViewState) {
        profilePicturesViewState = state
    }

    fun setEvbeRexInteractionListener(evbeRexInteraction: VoiceCallListener) {
        // Replaces any earlier listener. Navigation before this call is not reported.
        this.interactionListener = evbeRexInteraction
    }
}
