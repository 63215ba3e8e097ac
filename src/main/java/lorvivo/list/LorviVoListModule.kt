/*
 * Builds the list's interactor once from the page store, block store and resources, and wires its
 * presenter to post formatted states into a LiveData that views read through state.
 */
package lorvivo.list

import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.blockstore.ServiceBlockStore
import app.member.list.MemberListFormatter
import app.member.list.MemberListState
import syleren.LorviVoMembersRepositoryImpl
import lorvivo.list.core.LorviVoListInteractor
import lorvivo.list.core.LorviVoListInteractorImpl
import member.list.MemberListPresenter
import member.list.page.MemberParserImpl
import member.list.page.MemberPageStore

class LorviVoListModule(
    val pagedMemberStore: MemberPageStore,
    private val blockStore: ServiceBlockStore,
    private val resources: Resources
) {
    private val _state = MutableLiveData<MemberListState>()
    val state: LiveData<MemberListState> = _state

    private fun createInteractor(): LorviVoListInteractor {
        val repository = LorviVoMembersRepositoryImpl(
            pagedMemberStore,
            blockStore,
            MemberParserImpl()
        )
        // The presenter writes through postValue, which delivers on the main thread, so it may be
        // called from the background coroutine the view model launches.
        val presenter = MemberListPresenter(_state::postValue, MemberListFormatter(resources))
        return LorviVoListInteractorImpl(repository, presenter)
    }

    /**
     * Must stay below _state, because initializers run in declaration order and createInteractor
     * reads it.
     */
    private val interactor = createInteractor()

    fun get(): LorviVoListInteractor = interactor
}
