/*
 * Connects a members service to a loader. The loader's presenter posts each state into a private
 * MutableLiveData, which is exposed read-only as state. Callers hold state and interactor, so a
 * load through the interactor reaches state observers.
 */
package me.fragment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import member.me.settings.MemberMeLoader
import member.me.settings.MemberMeLoaderImpl
import member.me.settings.MemberMePresenter
import member.me.settings.MemberMeRepository
import memberme.presentation.MemberMePresenterImpl
import memberme.presentation.MemberMeState
import memberme.repository.MemberMeRepositoryImpl
import net.jalvivia.android.api.xl.services.MembersService

/**
 * The name the Me tab's provider (app/home/MeFragmentProvider) builds this module under.
 */
typealias MeMembersService = MemberMeModule

class MemberMeModule(membersService: MembersService) {
  private val meState = MutableLiveData<MemberMeState>()
  val state: LiveData<MemberMeState> = meState

  /**
   * postValue lets the presenter be called from any thread. meState is declared above, so it is
   * initialized before this lambda captures it.
   */
  val interactor: MemberMeLoader = createInteractor(
    MemberMePresenterImpl { meState.postValue(it) },
    createRepository(membersService)
  )

  fun createInteractor(
    memberMePresenter: MemberMePresenter,
    membersGateway: MemberMeRepository
  ): MemberMeLoader =
    MemberMeLoaderImpl(membersGateway, memberMePresenter)

  fun createRepository(membersService: MembersService): MemberMeRepository =
    MemberMeRepositoryImpl(membersService)

}
