package app.filter

import androidx.fragment.app.Fragment
import app.navigation.AppRouter
import filterview.LeaveListener
import locator.ServiceLocator

/**
 * "Leave without saving" in the not-saved alert: the filter screen is left as the back button
 * leaves it, through the router, and the pending changes are dropped.
 */
class ContactFilterLeaveListener(private val screen: Fragment) : LeaveListener {

    override fun onLeave() {
        ServiceLocator.get(AppRouter::class.java).navigateBack(screen.activity)
    }
}
