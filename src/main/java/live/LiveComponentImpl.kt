package live

import live.store.LiveStore

/**
 * One live store per process, built on first request.
 */
class LiveComponentImpl(private val module: LiveModule) : LiveComponent {

    private val liveStoreValue: LiveStore by lazy { module.provideLiveStore() }

    override fun getLiveStore(): LiveStore = liveStoreValue
}
