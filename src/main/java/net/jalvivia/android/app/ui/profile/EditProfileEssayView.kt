/*
 * Shows an essay inside an AnswerView: a non-null essay, even an empty one, is shown as the answer
 * with no title, and null shows the empty prompt. The two listener setters forward to the inner
 * AnswerView.
 */
package net.jalvivia.android.app.ui.profile

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding4.AnswerViewBinding2

class EditProfileEssayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = AnswerViewBinding2.inflate(LayoutInflater.from(context), this)

    fun bindEssay(essay: String?) = with(binding.answerView) {
        // Leaving out the title makes showAnswer hide the title row.
        essay?.let { showAnswer(answer = essay) }
            ?: showEmptyState()
    }

    fun setEssayActionOnClickListener(onActionClick: () -> Unit) {
        binding.answerView.setActionOnClickListener { onActionClick() }
    }

    fun setEssayOnClickListener(onEssayClick: () -> Unit) {
        binding.answerView.setAnswerOnClickListener { onEssayClick() }
    }
}
