/*
 * Two-page flipper for a profile answer: an empty prompt page with a hint and an icon, and a
 * filled page with an optional title and the answer text. The hint and icon come from XML
 * attributes at inflation, and the setters can replace them later. Callers switch pages with
 * showAnswer or showEmptyState and attach click handlers for the action button and the whole view.
 */
package net.jalvivia.android.app.ui.profile

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ViewFlipper
import androidx.annotation.DrawableRes
import app.binding4.ProfileFlipperBinding
import view.extensions.expandViewHitAreaBy as applyHitAreaDelegate
import profile.R

class AnswerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewFlipper(context, attrs) {

    companion object {
        const val EMPTY_STATE = 0
        const val FILLED_STATE = 1
    }

    private val binding: ProfileFlipperBinding =
        ProfileFlipperBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // Attributes must be read before the recycle below; missing attributes give a null hint
        // and a null drawable.
        val typedArray: TypedArray = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.AnswerView, 0, 0
        )
        with(binding.prompt) {
            emptyHintTextView.text = typedArray.getString(R.styleable.AnswerView_emptyAnswerHint)
            emptyIconImageView.setImageDrawable(typedArray.getDrawable(R.styleable.AnswerView_emptyAnswerIcon))
        }

        typedArray.recycle()
        // Grows the action button's touch area by 16 on each side, so the small icon is easier to
        // hit.
        binding.profileAnswerView.actionButtonImageView.applyHitAreaDelegate(16, 16, 16, 16)
    }

    fun showAnswer(title: String? = null, answer: String) {
        // A null title hides the title row rather than leaving a gap; any non-null title, even an
        // empty one, keeps it visible.
        title?.let {
            binding.profileAnswerView.titleTextView.setText(title)
            binding.profileAnswerView.titleTextView.visibility = VISIBLE
        } ?: kotlin.run {
            binding.profileAnswerView.titleTextView.visibility = GONE
        }

        binding.profileAnswerView.answerTextView.text = answer
        // Index 1 is the filled page, the same value as FILLED_STATE.
        binding.flipperSecond.displayedChild = 1
    }

    fun showEmptyState() {
        binding.flipperSecond.displayedChild = 0
    }

    fun setActionOnClickListener(onActionClick: () -> Unit) {
        binding.profileAnswerView.actionButtonImageView.setOnClickListener { onActionClick() }
    }

    fun setAnswerOnClickListener(onEssayClick: () -> Unit) {
        this.setOnClickListener { onEssayClick() }
    }

    fun setEmptyAnswerHint(hint: String) {
        binding.prompt.emptyHintTextView.text = hint
    }

    fun setEmptyAnswerIcon(@DrawableRes iconRes: Int) {
        binding.prompt.emptyIconImageView.setImageResource(iconRes)
    }
}
