/*
 * Observer that stores the members field of each received Members value in the manager, replacing
 * the previous value.
 */
package app.sync2

import app.members.MemberMeManager
import net.jalvivia.android.api.xl.models.apixl.members.Members
import observe.events.Observer

class MeUpdateListener(
    private val memberMeManager: MemberMeManager
): Observer<Members> {

    override fun accept(value: Members) {
        memberMeManager.member = value.members
    }
}
