/*
 * The four stateless outcomes of the splash checks, emitted by SplashViewModel.
 */
package unlogged.splash

sealed class SplashViewState {

    object ConsentNeeded : SplashViewState()
    object ConfigurationUnavailable : SplashViewState()
    object UpdateRequired : SplashViewState()
    object Ready : SplashViewState()

}
