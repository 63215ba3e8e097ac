package live

import live.store.LiveStore
import live.store.LiveStoreImpl

class LiveModule {
    fun provideLiveStore(): LiveStore = LiveStoreImpl()
}
