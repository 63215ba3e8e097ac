package navigation.defaults

import androidx.navigation.NavOptions
import navoptions.R

/**
 * The default transition of the code-built navigations (navoptions.applyDefaults) for callers
 * that build NavOptions themselves.
 */
object NavOptionDefaults {
    @JvmStatic
    fun apply(builder: NavOptions.Builder): NavOptions.Builder = builder
        .setEnterAnim(R.anim.fragment_right_in)
        .setExitAnim(R.anim.fragment_left_out)
        .setPopEnterAnim(R.anim.fragment_left_in)
        .setPopExitAnim(R.anim.fragment_right_out)
}
