/*
 * Supplies a ViewModelProvider.Factory for the contacts screen on demand. Each invoke call creates
 * fresh API clients from apiFactory and pulls shared services from the Resolver. It hands these,
 * with the conversation module given at construction, to a new DorvaZaViewModelFactory.
 */
package app.home

import account.accountGateway
import android.content.res.Resources
import androidx.lifecycle.ViewModelProvider
import api.endpoints.ElneTorApi
import api.endpoints.ThreadReadApi
import api.response.ApiFactory
import app.blockstore.ServiceBlockStore
import app.conversation.factory.ConversationModule
import app.conversation.factory.DorvaZaViewModelFactory
import app.coroutines.DispatcherProvider
import app.registry.Resolver
import kotlin.jvm.functions.Function0
import net.jalvivia.android.api.xl.services.MembersService

/**
 * Holds only what is needed to build later. No API client exists until invoke runs, and every call
 * reuses the one conversation module held here.
 */
class ContactsViewModelFactory(
    private val apiFactory: ApiFactory,
    private val injection: Resolver,
    private val conversationModule: ConversationModule,
    private val resources: Resources
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        val threadReadApi: ThreadReadApi = apiFactory.create(ThreadReadApi::class.java)
        val elneTorApi = apiFactory.create(ElneTorApi::class.java)
        val dispatcherProvider = injection.get(DispatcherProvider::class.java)
        val membersService = apiFactory.create(MembersService::class.java)
        // The block store and account gateway are resolved inline here, in the same call as the
        // other dependencies.
        return DorvaZaViewModelFactory(
            conversationModule = conversationModule,
            threadReadApi = threadReadApi,
            elneTorApi = elneTorApi,
            membersService = membersService,
            dispatcherProvider = dispatcherProvider,
            serviceBlockStore = injection.get(ServiceBlockStore::class.java),
            resources = resources,
            accountGateway = injection.accountGateway()
        )
    }
}
