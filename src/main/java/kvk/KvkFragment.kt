package kvk

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.tracker.EventTracker
import brand.BrandResources
import net.jalvivia.android.reg.form.R
import net.jalvivia.android.reg.form.regFormViewModel
import net.jalvivia.android.reg.form.showNextStep
import regform.binding.ChipSelectionBinding

/**
 * First step: the member's gender (chip1 man / chip2 woman) and the gender searched (chip3 men /
 * chip4 women); stored as the form's consent (true = man) and genderSearch ("M"/"F").
 */
class KvkFragment(
    private val appTracker: EventTracker,
    private val brandResources: BrandResources,
) : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = ChipSelectionBinding.inflate(inflater, container, false)
        binding.questionLayout.setQuestionMessage(linkedMapOf(getString(R.string.regform_kvk_question) to false))
        binding.secondQuestionLayout.setQuestionMessage(linkedMapOf(getString(R.string.regform_kvk_search_question) to false))
        binding.chip1.setText(R.string.regform_kvk_man)
        binding.chip2.setText(R.string.regform_kvk_woman)
        binding.chip3.setText(R.string.regform_kvk_men)
        binding.chip4.setText(R.string.regform_kvk_women)
        binding.chip5.visibility = View.GONE
        listOf(binding.chip1, binding.chip2).forEach { chip ->
            chip.isCheckable = true
            chip.setOnClickListener { binding.chip1.isChecked = chip == binding.chip1; binding.chip2.isChecked = chip == binding.chip2 }
        }
        listOf(binding.chip3, binding.chip4).forEach { chip ->
            chip.isCheckable = true
            chip.setOnClickListener { binding.chip3.isChecked = chip == binding.chip3; binding.chip4.isChecked = chip == binding.chip4 }
        }
        binding.actionButton.setOnClickListener {
            val me = binding.chip1.isChecked || binding.chip2.isChecked
            val search = binding.chip3.isChecked || binding.chip4.isChecked
            if (me && search) {
                regFormViewModel().setConsent(binding.chip1.isChecked)
                regFormViewModel().setGenderSearch(if (binding.chip3.isChecked) "M" else "F")
                showNextStep()
            }
        }
        return binding.root
    }
}
