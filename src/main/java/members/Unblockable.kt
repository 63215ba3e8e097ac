/*
 * Marks a presentable command that carries its own unblock state.
 */
package members

import app.proto.support.Presentable
import core.Command
import core.UnblockInfo

interface Unblockable : Command, Presentable {
    val unblockState: UnblockInfo
}
