package members

import app.blockstore.ServiceBlockStore
import app.counters.CountersStore
import app.di.AppComponent
import app.members.MembersComponent
import app.members.MembersModule
import app.timestamp.Timestamp
import interactions.InteractionsStore
import net.jalvivia.android.api.xl.services.InteractionsService
import net.jalvivia.android.api.xl.services.MembersService
import net.jalvivia.android.app.network.webservices.NetworkComponents
import net.jalvivia.android.membersstore.MembersStore

/**
 * The member stores, each built once from [module] on first use and shared afterwards.
 */
class MembersComponentImpl(
    private val module: MembersModule,
    private val appComponent: AppComponent,
    private val networkComponents: NetworkComponents
) : MembersComponent {

    private val interactionsService by lazy {
        networkComponents.factory().create(InteractionsService::class.java)
    }

    private val interactionsStoreInstance: InteractionsStore by lazy {
        module.provideInteractionsStore(interactionsService, appComponent.eventBus())
    }

    private val blockStoreInstance: ServiceBlockStore by lazy {
        module.provideBlockStore(interactionsService, appComponent.clock())
    }

    private val membersStoreInstance: MembersStore by lazy {
        module.provideMembersStore(
            networkComponents.factory().create(MembersService::class.java),
            interactionsStoreInstance,
            blockStoreInstance,
            appComponent.clock()
        )
    }

    private val countersInstance: CountersStore by lazy {
        module.provideCounters(appComponent.executorFactory().backgroundExecutorService(), interactionsService)
    }

    private val timeProviderInstance: Timestamp by lazy { module.provideTimeProvider(appComponent.clock()) }

    override fun getMembersStore(): MembersStore = membersStoreInstance

    override fun getCounters(): CountersStore = countersInstance

    override fun getInteractionsStore(): InteractionsStore = interactionsStoreInstance

    override fun getBlockStore(): ServiceBlockStore = blockStoreInstance

    override fun getTimeProvider(): Timestamp = timeProviderInstance
}
