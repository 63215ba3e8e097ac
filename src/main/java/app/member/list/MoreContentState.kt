/*
 * Whether more list content follows: NONE when complete, else LOADING or FAILED.
 */
package app.member.list

enum class MoreContentState() {
    NONE,
    LOADING,
    FAILED
}
