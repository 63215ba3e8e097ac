package memberme.presentation

import member.me.settings.MemberMe

/**
 * What the Me screen shows of the member: the loaded member, or the failure to load it.
 */
sealed class MemberMeState {
    data class Loaded(val memberMe: MemberMe) : MemberMeState()
    object Error : MemberMeState()
}
