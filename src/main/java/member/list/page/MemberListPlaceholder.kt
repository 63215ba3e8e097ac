/*
 * Declares an empty class with no members, constructor arguments or behaviour.
 */
package member.list.page

class MemberListPlaceholder
