/*
 * Titled list section whose title comes from the ProfileReflistH2LView styleable title attribute
 * in XML. Its items are shown through a fresh GroupAdapter on each setRefList call. Unlike
 * ProfileReflistAboutH2LView, it hides itself when given an empty list.
 */
package net.jalvivia.android.common.profile.reflist.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding20.RecyclerTextBinding
import reflist.R
import app.referential.GroupAdapter
import profile.reflist.ProfileReferentialItemH2LViewData

class ProfileReflistH2LView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = RecyclerTextBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // The typed array is recycled after the title is read. A missing title attribute gives
        // null, which leaves the title empty.
        context.obtainStyledAttributes(attrs, R.styleable.ProfileReflistH2LView).apply {
            val titleText = getString(R.styleable.ProfileReflistH2LView_title)
            binding.titleText.text = titleText
            recycle()
        }
    }

    /**
     * An empty list hides the whole view, and a later non-empty list makes it visible again.
     */
    fun setRefList(refList: List<ProfileReferentialItemH2LViewData>) {
        if (refList.isNotEmpty()) {
            binding.root.visibility = View.VISIBLE
            binding.recyclerList.adapter = GroupAdapter().apply {
                submitList(refList)
            }
        } else {
            // The previously attached adapter stays in place while the view is hidden.
            binding.root.visibility = View.GONE
        }
    }
}
