/*
 * The members value may be null, so callers must handle missing data.
 */
package app.brarevex

interface MembersSource {
    val members: BrareVexMembers?
}
