/*
 * Declares an empty class with no members.
 */
package members.paging

class StoreUtils
