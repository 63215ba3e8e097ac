/*
 * Turns off the over-scroll effect of the RecyclerView that ViewPager2 keeps as its first child.
 * The call does nothing if that child is not a RecyclerView.
 */
package view.extensions

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

fun ViewPager2.disableRecyclerOverScroll() {
  (this.getChildAt(0) as? RecyclerView)?.overScrollMode = View.OVER_SCROLL_NEVER
}
