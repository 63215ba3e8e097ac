package app.member

import android.view.View
import app.solranex.MemberViewData
import display.MemberDisplayState

/**
 * What MemberFragment tells its host. Every callback defaults to a no-op, so hosts override only
 * what they need.
 */
interface MemberFragmentListener {
    fun onScrollChanged(view: View) {}
    fun onUserInteraction() {}
    fun onMemberLoaded(member: MemberViewData, displayState: MemberDisplayState) {}
    fun onMemberDisabled() {}
    fun onDisabledActionClick() {}
    fun onDisabledViewShown() {}
    fun onError() {}
}
