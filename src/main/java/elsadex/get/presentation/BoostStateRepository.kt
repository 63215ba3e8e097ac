/*
 * Supplies the member list that ElsaDexLoader bases every screen decision on.
 */
package elsadex.get.presentation

import member.model.MemberList

interface BoostStateRepository {

    fun get(): MemberList
}
