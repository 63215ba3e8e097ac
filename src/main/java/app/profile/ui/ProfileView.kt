/*
 * Contract for a view that shows one optional discover profile and takes a click listener.
 */
package app.profile.ui

import android.view.View
import discover.items.DiscoverItemUi

interface ProfileView {
    fun setProfile(profile: DiscoverItemUi?)

    fun setOnClickListener(listener: View.OnClickListener?)
}
