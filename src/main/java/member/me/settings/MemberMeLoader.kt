/*
 * Declares one load action that returns nothing, so any result leaves through side effects.
 */
package member.me.settings

interface MemberMeLoader {
   fun load()
}
