/*
 * Placeholder callback that also exposes the view it targets, typed covariantly.
 */
package drawablecallback

import android.view.View

interface ViewPlaceholderCallback<out T : View> : PlaceholderCallback {

    fun getView(): T

}
