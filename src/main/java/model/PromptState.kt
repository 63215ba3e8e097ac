package model

/** The answer to one prompt as it was read or saved ([Loaded]), or the save that failed. */
sealed class PromptState {
    data class Loaded(val type: PromptType, val text: String) : PromptState()

    object Failed : PromptState()
}
