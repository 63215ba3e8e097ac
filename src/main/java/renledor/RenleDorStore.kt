/*
 * Read side of member state: participants, event listener and audio levels.
 */
package renledor

import app.session.member.MemberState
import kotlinx.coroutines.flow.StateFlow

interface RenleDorStore {

    val participants: StateFlow<List<MemberState>>

    var listener: RenleDorCallback?

    val audioLevels: StateFlow<Map<String, Int>>
}
