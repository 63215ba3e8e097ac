/*
 * Three screen events, back, done and close, carried by CancellationViewModel.eventLiveData.
 */
package payment.webview

sealed class ScreenEvent {
    object BackEvent : ScreenEvent()

    object DoneEvent : ScreenEvent()

    object CloseEvent : ScreenEvent()
}
