/*
 * Builds the fetch pipeline for the Venus member list. A repository built from the members API,
 * account gateway, interactions store and a fresh parser feeds a presenter. The presenter pushes
 * each MemberListState into a private MutableLiveData, which is exposed read-only as state.
 */
package venus.presentation

import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api.endpoints.MembersApi
import app.member.list.MemberListFormatter
import account.AccountGateway
import member.list.page.MemberParserImpl
import memberlist.MemberListPresenter
import memberlist.MemberListState
import venus.VenusResultsFetcher
import venus.repository.VenusRepositoryImpl
import interactions.InteractionsStore

internal class VenusModule(
  venusService: MembersApi,
  accountGateway: AccountGateway,
  interactionsStore: InteractionsStore,
  resources: Resources,
) {

  private val mutableState = MutableLiveData<MemberListState>()
  val state: LiveData<MemberListState> = mutableState

  /**
   * The presenter gets postValue rather than setValue, so it may publish from a background thread.
   * Rapid posts before the main thread runs may coalesce into only the latest one.
   */
  val component = VenusResultsFetcher(
    VenusRepositoryImpl(
      venusService,
      accountGateway,
      interactionsStore,
      MemberParserImpl(),
    ),
    MemberListPresenter(
      mutableState::postValue,
      resources,
      MemberListFormatter(resources),
    ),
  )
}
