/*
 * Gives transitions a view and an optional placeholder drawable.
 */
package ui.transition

import android.graphics.drawable.Drawable
import android.view.View

interface TransitionTarget : df.a_2 {
    val view: View
    val placeholder: Drawable?
}
