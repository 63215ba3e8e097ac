package renledor

import net.jalvivia.android.video.rooms.RenleDorView

/**
 * Extends RenleDorStore with view binding and user actions.
 */
interface RenleDorPresenter : RenleDorStore {

    fun bindView(view: RenleDorView)

    fun bindViewWithId(view: RenleDorView, userId: String)

    fun onUserSelected(userId: String)

    fun unbindViewWithId(userId: String)
}
