package optin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import net.jalvivia.android.reg.form.R
import net.jalvivia.android.reg.form.regFormViewModel
import net.jalvivia.android.reg.form.showNextStep
import regform.binding.ButtonsQuestionBinding

/**
 * Asks whether the member wants the brand's offers by e-mail (first button yes, second no).
 */
class OptinFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = ButtonsQuestionBinding.inflate(inflater, container, false)
        binding.questionLayout.setQuestionMessage(linkedMapOf(getString(R.string.regform_optin_question) to false))
        binding.firstButton.setText(R.string.regform_yes)
        binding.secondButton.setText(R.string.regform_no)
        binding.firstButton.setOnClickListener { answer(true) }
        binding.secondButton.setOnClickListener { answer(false) }
        return binding.root
    }

    private fun answer(optIn: Boolean) {
        regFormViewModel().setOptIn(optIn)
        showNextStep()
    }
}
