/*
 * Display callbacks for the outcome of an abo action: an error, the rights, or missing rights.
 */
package abo.action

import conversation2.Rights
import gender.Gender

interface AboActionView {
  fun showError(throwable: Throwable)
  fun showAboRights(rights: Rights, loggedInMemberGender: Gender?, aboGender: Gender?, nickname: String)
  fun showRightsMissing()
}
