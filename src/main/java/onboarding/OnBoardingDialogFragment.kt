package onboarding

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment

/**
 * Full-screen tutorial tooltip: dims the screen except a cut-out around the target (circle or
 * rounded rectangle) and shows the text under it. Tapping the cut-out runs onCutClick, tapping
 * anywhere else onCloseClick; both close the tooltip.
 */
class OnBoardingDialogFragment : DialogFragment() {

    var onCutClick: () -> Unit = {}
    var onCloseClick: () -> Unit = {}

    private val onBoarding: OnBoarding
        get() = requireNotNull(requireArguments().getParcelable(ONBOARDING_ARG))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        return FrameLayout(context).apply {
            addView(CutOutView(context, onBoarding) { insideCut ->
                if (insideCut) onCutClick() else onCloseClick()
                dismissAllowingStateLoss()
            })
            addView(TextView(context).apply {
                text = onBoarding.text
                setTextColor(Color.WHITE)
                gravity = Gravity.CENTER_HORIZONTAL
            }, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                topMargin = onBoarding.locationOnScreen.y + onBoarding.height
            })
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    @SuppressLint("ViewConstructor")
    private class CutOutView(
        context: Context,
        private val onBoarding: OnBoarding,
        private val onTap: (insideCut: Boolean) -> Unit
    ) : View(context) {

        private val dim = Paint().apply { color = DIM_COLOR }
        private val clear = Paint(Paint.ANTI_ALIAS_FLAG).apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR) }
        private val cut = RectF()

        init {
            setLayerType(LAYER_TYPE_SOFTWARE, null)
        }

        override fun onDraw(canvas: Canvas) {
            canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), dim)
            val location = IntArray(2).also { getLocationOnScreen(it) }
            val left = (onBoarding.locationOnScreen.x - location[0]).toFloat()
            val top = (onBoarding.locationOnScreen.y - location[1]).toFloat()
            cut.set(left, top, left + onBoarding.width, top + onBoarding.height)
            when (val form = onBoarding.form) {
                is OnBoarding.Shape.Circle -> canvas.drawCircle(cut.centerX(), cut.centerY(), form.radius.toFloat(), clear)
                is OnBoarding.Shape.Rect -> canvas.drawRoundRect(cut, form.corner, form.corner, clear)
            }
        }

        @SuppressLint("ClickableViewAccessibility")
        override fun onTouchEvent(event: MotionEvent): Boolean {
            if (event.action == MotionEvent.ACTION_UP) {
                onTap(cut.contains(event.x, event.y))
            }
            return true
        }
    }

    companion object {
        private const val ONBOARDING_ARG = "onboarding"
        private const val DIM_COLOR = 0xB3000000.toInt()

        fun newInstance(onBoarding: OnBoarding) = OnBoardingDialogFragment().apply {
            arguments = bundleOf(ONBOARDING_ARG to onBoarding)
        }
    }
}
