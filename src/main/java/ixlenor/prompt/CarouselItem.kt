package ixlenor.prompt

import androidx.lifecycle.ViewModelProvider
import app.tracker.EventTracker
import remoteconfig.RemoteConfigProvider

/**
 * The prompt step (ADD_PROMPT) without the capture's redesign (h2l_match_redesign_pc off): the same
 * step as [PromptFragment], whose cards MultiPromptAdapter draws in the design the flag picks.
 */
class CarouselItem(
    appTracker: EventTracker,
    remoteConfig: RemoteConfigProvider,
    viewModelFactory: () -> ViewModelProvider.Factory
) : PromptFragment(appTracker, remoteConfig, viewModelFactory)
