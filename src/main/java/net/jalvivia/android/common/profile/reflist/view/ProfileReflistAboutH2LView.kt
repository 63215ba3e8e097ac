/*
 * Section combining an optional essay text with a list of items shown through a GroupAdapter.
 * Callers set the essay and the list independently, and neither call changes the other's
 * visibility.
 */
package net.jalvivia.android.common.profile.reflist.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding20.TextListTextBinding
import description.DescriptionViewState
import app.referential.GroupAdapter
import profile.reflist.ProfileReferentialItemH2LViewData

class ProfileReflistAboutH2LView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = TextListTextBinding.inflate(LayoutInflater.from(context), this, true)

    fun setEssayData(essayData: DescriptionViewState?) {
        // A null essay collapses only the essay text; the list keeps whatever it showed.
        if (essayData == null) {
            binding.essay.visibility = View.GONE
        } else {
            binding.essay.visibility = View.VISIBLE
            binding.essay.text = essayData.text
        }
    }

    fun setRefList(refList: List<ProfileReferentialItemH2LViewData>) {
        // A new adapter is built on each call rather than updating the attached one, so the
        // previous list is dropped along with its adapter.
        binding.recyclerList.adapter = GroupAdapter().apply {
            submitList(refList)
        }
    }
}
