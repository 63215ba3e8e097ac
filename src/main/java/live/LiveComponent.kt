package live

import live.store.LiveStore

/**
 * The live-room state shared by the live screens, the minified room view and the room service.
 */
interface LiveComponent {
    fun getLiveStore(): LiveStore
}
