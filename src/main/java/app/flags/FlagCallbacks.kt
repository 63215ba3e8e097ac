/*
 * Listener for the accept, shown and decline outcomes of UI started by showWithCallbacks.
 */
package app.flags

interface FlagCallbacks {
  fun onAccept()
  fun onShown()
  fun onDecline()
}
