/*
 * Loads the member synchronously from the repository and hands it to the presenter; a
 * MemberMeException thrown by either call goes to showError instead.
 */
package member.me.settings

import net.jalvivia.android.me.core.MemberMeException

class MemberMeLoaderImpl(
   private val repository: MemberMeRepository,
   private val presenter: MemberMePresenter
) : MemberMeLoader {

   override fun load() {
      try {
         presenter.showMemberMe(repository.getMemberMe())
      } catch (exception: MemberMeException) {
         presenter.showError(exception)
      }
   }
}
