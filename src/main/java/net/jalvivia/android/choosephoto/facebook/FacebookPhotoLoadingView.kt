/*
 * Wraps an inflated progress indicator whose visibility callers set through setLoadingVisible.
 */
package net.jalvivia.android.choosephoto.facebook

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import net.jalvivia.android.photo.databinding.FacebookPhotoLoadingBinding

/**
 *
 *    Facebook Photo Loading view
 *
 */

class FacebookPhotoLoadingView @JvmOverloads constructor(
  context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

  /**
   * Inflated with attachToRoot true, so the layout's views become children of this RelativeLayout
   * on construction.
   */
  private val binding = FacebookPhotoLoadingBinding.inflate(LayoutInflater.from(context), this, true)

  fun setLoadingVisible(visibility: Int) {
    // Passing View.VISIBLE shows the progress; any other value hides it.
    binding.progress.visibility = if (visibility == View.VISIBLE) View.VISIBLE else View.GONE
  }

}
