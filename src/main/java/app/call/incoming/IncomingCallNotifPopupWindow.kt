/*
 * Shows an in-app incoming-call banner as a PopupWindow that takes no focus, pinned to the top of
 * an anchor view. Construction inflates the layout and sizes the window from the anchor's measured
 * width, so the anchor must already be measured. showPopup then fills the views from a CallData
 * and places the window below the status bar. The two buttons dismiss the window before reporting
 * decline or accept to the optional listener, which also hears onShown once the window is
 * displayed.
 */
package app.call.incoming

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import coil.transform.CircleCropTransformation
import coil.load
import com.google.android.material.button.MaterialButton

class IncomingCallNotifPopupWindow(
    private val activity: AppCompatActivity,
    private val anchorView: View
) : PopupWindow(activity) {

  companion object {
    const val NOTIFICATION_ID = 9095
  }

  /**
   * Optional receiver of button and display events; while null the popup still shows and dismisses
   * but reports nothing.
   */
  var listener: CallNotifListener? = null

  init {
    configureWindow()
  }

  /**
   * The first button means decline; the window is dismissed before the listener is told.
   */
  private fun onFirstButtonClick(view: View) {
    dismiss()
    listener?.onDecline()
  }

  private fun onSecondButtonClick(view: View) {
    dismiss()
    listener?.onAccept()
  }

  fun dismissPopup() {
    dismiss()
  }

  fun showPopup(callNotifData: CallData) {
    val popupContentView = contentView

    val imageView = popupContentView.findViewById<ImageView>(R.id.senderPhoto)
    imageView.load(callNotifData.photoUrl) {
      error(callNotifData.fallbackCallerImage)
      transformations(CircleCropTransformation())
    }
    popupContentView
        .findViewById<TextView>(R.id.title)
        .apply {
          text = callNotifData.title
        }

    // The decline button gets the call's icon drawable; getDrawable throws if the resource id does
    // not exist.
    popupContentView.findViewById<MaterialButton>(R.id.button).apply {
      setOnClickListener(::onFirstButtonClick)
      icon = context.resources.getDrawable(callNotifData.icon, context.theme)
    }

    popupContentView.findViewById<MaterialButton>(R.id.secondButton).apply {
      setOnClickListener(::onSecondButtonClick)
    }
    // The same icon is shown again here, tinted with the iconTint color.
    popupContentView.findViewById<ImageView>(R.id.icon).apply {
      setImageDrawable(
          context.resources.getDrawable(callNotifData.icon, context.theme)
      )
      val color = ContextCompat.getColor(context, R.color.iconTint)
      setColorFilter(color)
    }
    popupContentView.findViewById<TextView>(R.id.subtitle).apply {
      text = callNotifData.subtitle
    }

    // Placed at the top, centred horizontally in the anchor's window and pushed down by
    // computeYOffset; onShown fires right after the show call.
    showAtLocation(anchorView, Gravity.TOP.or(Gravity.CENTER_HORIZONTAL), 0, computeYOffset())
    listener?.onShown()
  }

  /**
   * Adds the top margin to the stable top inset, e.g. 16px margin plus a 72px status bar gives 88.
   * rootWindowInsets is null while the anchor is detached, and then only the margin is used.
   */
  fun computeYOffset(): Int {
    val topMargin = activity.resources.getDimensionPixelOffset(R.dimen.popupTopMargin)
    val rootWindowInsets = anchorView.rootWindowInsets
    val statusBarHeight = rootWindowInsets?.stableInsetTop ?: 0
    return topMargin + statusBarHeight
  }

  @SuppressLint("InflateParams")
  fun configureWindow() {
    val popupLayout = LayoutInflater.from(activity).inflate(R.layout.popupLayout, null)
    contentView = popupLayout
    height = WRAP_CONTENT
    val sideMargin = activity.resources.getDimensionPixelOffset(R.dimen.popupSideMargin)
    // Anchor width minus one side margin on each side, e.g. 1080 - 2 * 32 = 1016.
    width = anchorView.measuredWidth - sideMargin * 2
    // Taking neither outside touches nor focus lets the activity underneath keep receiving input
    // while the banner is up.
    isOutsideTouchable = false
    isFocusable = false
    setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

    elevation = activity.resources.getDimension(R.dimen.popupElevation)
    animationStyle = R.style.popupAnimationStyle
  }

  interface CallNotifListener {
    fun onAccept()
    fun onShown()
    fun onDecline()
  }
}
