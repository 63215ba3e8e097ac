/*
 * Callback contract whose single method receives one MemberInfo value.
 */
package profile.member

interface MemberInfoCallback {
    fun onMemberInfo(memberInfo: MemberInfo)
}
