/*
 * Callback that receives a view and a JSON string, and may throw JSONException.
 */
package app.callbacks

import android.view.View
import org.json.JSONException

interface JsonActionListener {

	@Throws(JSONException::class)
	fun onAction(viewTransitionInfo : View, json : String)

}
