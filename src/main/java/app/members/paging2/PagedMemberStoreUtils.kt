/*
 * Declares an empty class with no members or behavior.
 */
package app.members.paging2

class PagedMemberStoreUtils
