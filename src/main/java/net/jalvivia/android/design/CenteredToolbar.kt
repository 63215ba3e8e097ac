/*
 * Material toolbar whose title lives in an inflated label view rather than in the toolbar's own
 * title handling: both setTitle overloads write to that label, and getTitle reads from it. The
 * init block applies the XML title again once binding exists, and reads the navigation description
 * using the given default style.
 */
package net.jalvivia.android.design

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.google.android.material.appbar.MaterialToolbar
import app.binding3.LabelBinding
import design.R

class CenteredToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = R.attr.centeredToolbarStyle
) : MaterialToolbar(context, attrs, defStyle) {

    private val binding = LabelBinding.inflate(LayoutInflater.from(context), this)

    init {
        with(context.theme.obtainStyledAttributes(attrs, R.styleable.CenteredToolbar, 0, 0)) {
            // Assigning title goes through setTitle(CharSequence?), so a missing attribute gives
            // null and an empty label.
            title = getString(R.styleable.CenteredToolbar_title)
            recycle()
        }

        with(context.theme.obtainStyledAttributes(attrs, R.styleable.Toolbar, defStyle, 0)) {
            navigationContentDescription = getString(R.styleable.Toolbar_navigationContentDescription)
            recycle()
        }
    }

    override fun getTitle(): CharSequence? = binding.textView.text

    override fun setTitle(resId: Int) {
        binding.textView.setText(resId)
    }

    override fun setTitle(title: CharSequence?) {
        // The parent constructor can call this before binding is assigned; the init block sets it again.
        @Suppress("UNNECESSARY_SAFE_CALL")
        binding?.textView?.text = title
    }
}
