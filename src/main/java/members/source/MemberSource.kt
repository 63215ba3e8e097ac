/*
 * Supplies a MemberFlow through getMembers, and is Disposable so it can be released.
 */
package members.source

import disposable.Disposable
import members.stream.MemberFlow

interface MemberSource : Disposable {

    fun getMembers(): MemberFlow
}
