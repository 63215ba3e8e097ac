/*
 * Callback that receives a view, an action code and a JsonActionListener to pass on.
 */
package app.callbacks

import android.view.View

interface MessageActionListener {

	fun onMessageAction(
		view : View,
		actionCode : String,
		actionListener : JsonActionListener
	)

}
