/*
 * A linear layout that inflates a logo, a title and a description, then reads their resource ids
 * from XML attributes when it is built. Each setter writes only when given a usable value, meaning
 * a non-empty string or an id other than NO_ID, and then makes that view VISIBLE. Passing null, an
 * empty string or NO_ID leaves the current content and visibility unchanged, so no setter ever
 * hides a view.
 */
package net.jalvivia.android.payment.auto.renewal.cancellation

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import net.jalvivia.android.legacy.arc.ARCancellationAttrs
import net.jalvivia.android.legacy.arc.databinding.ARCancellationTopBinding

class ARCancellationTopView : LinearLayoutCompat {

    private val binding: ARCancellationTopBinding

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {

        // Passing attachToParent as true makes the inflated views children of this layout.
        binding = ARCancellationTopBinding.inflate(LayoutInflater.from(getContext()), this, true)

        // This form passes no defStyleAttr, so these attributes come only from the XML set and the
        // theme.
        val a = context.obtainStyledAttributes(attrs, ARCancellationAttrs.ARCancellationTopView)
        // A missing attribute gives NO_ID, which the matching setter ignores, so that view keeps
        // its inflated visibility.
        try {
            setLogoResource(a.getResourceId(ARCancellationAttrs.ARCancellationTopView_logo, NO_ID))
            setTitle(a.getResourceId(ARCancellationAttrs.ARCancellationTopView_title, NO_ID))
            setDescription(a.getResourceId(ARCancellationAttrs.ARCancellationTopView_description, NO_ID))
        } finally {
            // The finally block recycles the array even if a setter throws, for example on an id
            // that matches no resource.
            a.recycle()
        }
    }

    fun setTitle(title: String?) {
        if (!TextUtils.isEmpty(title)) {
            binding.title.text = title
            binding.title.visibility = View.VISIBLE
        }
    }

    fun setTitle(text: Int) {
        if (text != NO_ID) {
            binding.title.setText(text)
            binding.title.visibility = View.VISIBLE
        }
    }

    fun setDescription(description: String?) {
        if (!TextUtils.isEmpty(description)) {
            binding.description.text = description
            binding.description.visibility = View.VISIBLE
        }
    }

    fun setDescription(text: Int) {
        if (text != NO_ID) {
            binding.description.setText(text)
            binding.description.visibility = View.VISIBLE
        }
    }

    fun setLogoResource(resId: Int) {
        if (resId != NO_ID) {
            binding.logo.setImageResource(resId)
            binding.logo.visibility = View.VISIBLE
        }
    }

    companion object
}
