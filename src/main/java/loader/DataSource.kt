/*
 * Supplies a member list on demand for a loader.
 */
package loader

import member.model.MemberList

interface DataSource {

    fun get(): MemberList

}
