/*
 * On confirm, loads the rights for an abo id and has the view show them or a missing-rights
 * notice. A ConversationException thrown anywhere inside goes to the view as an error.
 */
package abo.action

import account.AccountGateway
import conversation2.RightsRepository
import gender.Gender
import net.jalvivia.android.inbox.messages.core.ConversationException

class AboActionHandler(
  private val presenter: AboActionView,
  private val accountGateway: AccountGateway,
  private val rightsRepository: RightsRepository
) : AboActionListener {

  override fun onConfirm(aboId: String, nickname: String, gender: Gender?) {
    try {
      val rights = rightsRepository.get(aboId)
      // Rights are missing only when cannot-write reasons exist and the rights are also not
      // writable.
      val missingRights = !rights.hasNoCannotWriteReasons && !rights.isWritable
      if (missingRights) {
        presenter.showRightsMissing()
      } else {
        presenter.showAboRights(
          rights,
          accountGateway.account?.gender,
          gender,
          nickname
        )
      }
    } catch (e: ConversationException) {
      presenter.showError(e)
    }
  }
}
