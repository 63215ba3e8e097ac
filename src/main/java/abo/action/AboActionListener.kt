/*
 * Callback for confirming an abo action with its id, nickname and optional gender.
 */
package abo.action

import gender.Gender

interface AboActionListener {
  fun onConfirm(aboId: String, nickname: String, gender: Gender?)
}
