package navoptions

import androidx.navigation.NavOptionsBuilder

/**
 * The transition of the code-built navigations: the new screen slides in from the right, and
 * going back slides it out the same way.
 */
fun NavOptionsBuilder.applyDefaults() {
    anim {
        enter = R.anim.fragment_right_in
        exit = R.anim.fragment_left_out
        popEnter = R.anim.fragment_left_in
        popExit = R.anim.fragment_right_out
    }
}
