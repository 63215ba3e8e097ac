/*
 * Widens a view's touch target by installing a TouchDelegate on its parent, which defaults to the
 * direct parent and must be a ViewGroup.
 */
package view.extensions

import android.graphics.Rect
import android.view.TouchDelegate
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Px

/**
 * Used to schedule the view's hit area expansion
 */
fun View.expandViewHitAreaBy(
  @Px left: Int = 0,
  @Px top: Int = 0,
  @Px right: Int = 0,
  @Px bottom: Int = 0,
  parentView: ViewGroup = parent as ViewGroup
) {
  // Posting defers the work until after layout, so getHitRect reads laid-out bounds in parent
  // coordinates. Each side then grows outward by its pixel amount.
  parentView.post {
    val rect = Rect()
    this.getHitRect(rect)

    rect.left -= left
    rect.top -= top
    rect.right += right
    rect.bottom += bottom

    // A parent holds a single delegate, so expanding another child of the same parent replaces
    // this one.
    parentView.touchDelegate = TouchDelegate(rect, this)
  }
}
