package contract

import conversation2.Rights
import gender.Gender

/**
 * What the mutual-match popup's "can write" check reports: the conversation rights with the
 * matched member, that writing is not possible, or a failure.
 */
interface MutualMatchContract {

    fun onError(throwable: Throwable)

    fun onRights(rights: Rights, gender: Gender?, memberGender: Gender?, nickname: String)

    fun onDismiss()
}
