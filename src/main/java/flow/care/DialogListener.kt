/*
 * Callback that reports a dialog's boolean result and, separately, its dismissal.
 */
package flow.care

import android.content.DialogInterface

interface DialogListener {

    fun onResult(result: Boolean)

    fun onDismiss(dialog: DialogInterface)

}
