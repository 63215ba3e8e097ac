/*
 * Values checked in rights.cannotWriteReasons, each mapped by the interactor to one
 * MemberRestriction.
 */
package conversation2

enum class BlockReason {
  BLOCKED_BY_ME,
  BLOCKED_BY_OTHER,
  DECLINED,
  FILTERED_CRITERIA,
  FILTERED_PHOTO,
  UNAUTHORIZED
}
