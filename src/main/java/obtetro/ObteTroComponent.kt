/*
 * Builds the inbox thread loader and exposes the states it produces as observable LiveData. The
 * loader gets a repository over the threads store and a presenter whose callback posts each
 * ThreadListState into mutableThreads. Callers start loads through interactor and observe results
 * through threads.
 */
package obtetro

import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import inbox.threads.store.ThreadsProvider
import inbox.threads.store.ThreadsStore
import app.subscriptions.RightChecker
import inbox.thread.InboxThreadLoader
import inbox.thread.InboxThreadLoaderImpl
import inbox.thread.InboxThreadRepository
import inbox.threads.parser.ObteTroRepository
import inbox.view.ObteTroPresenterImpl
import inbox.view.ThreadListState
import remoteconfig.RemoteConfigProvider
import eligibility.EligibilityChecker

class ObteTroComponent(
    private val apiStore: ThreadsStore,
    private val activator: RightChecker,
    private val eligibilityChecker: EligibilityChecker,
    private val remoteConfig: RemoteConfigProvider,
    val resources: Resources
) {

    /**
     * This is declared above interactor, so it is set up before the presenter can post to it.
     */
    private val mutableThreads = MutableLiveData<ThreadListState>()

    val threads: LiveData<ThreadListState> = mutableThreads

    val interactor: InboxThreadLoader = createInteractor()

    private fun createInteractor(): InboxThreadLoader = InboxThreadLoaderImpl(
        repository = createThreadsRepository(
            apiStore,
            activator
        ),
        eligibilityChecker = eligibilityChecker,
        presenter = ObteTroPresenterImpl(
            {
                // postValue lets the presenter emit from a background thread. If several states
                // are posted before the main thread handles them, only the last one is delivered.
                mutableThreads.postValue(it)
            },
            resources,
            remoteConfig = remoteConfig
        ),
        remoteConfig = remoteConfig
    )

    /**
     * The repository, the presenter and the loader all share the same remoteConfig instance.
     */
    private fun createThreadsRepository(
        threadsProvider: ThreadsProvider,
        rightChecker: RightChecker
    ): InboxThreadRepository = ObteTroRepository(
        store = threadsProvider,
        readReceiptRightChecker = rightChecker,
        remoteConfig = remoteConfig
    )
}
