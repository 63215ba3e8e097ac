/*
 * Starts member loading in viewModelScope on the injected context. Results reach callers only
 * through state, which the loader feeds.
 */
package me.fragment

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import member.me.settings.MemberMeLoader
import memberme.presentation.MemberMeState
import kotlin.coroutines.CoroutineContext

class MemberMeViewModel(
  private val coroutineContext: CoroutineContext,
  val state: LiveData<MemberMeState>,
  private val interactor: MemberMeLoader
) : ViewModel() {

  /**
   * The returned Job lets callers join or cancel the load. Clearing the view model also cancels
   * it.
   */
  fun getMemberMe(): Job =
    viewModelScope.launch(coroutineContext) {
      interactor.load()
    }

}
