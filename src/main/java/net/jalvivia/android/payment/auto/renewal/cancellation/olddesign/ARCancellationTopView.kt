/*
 * Inflates an info row with an icon and two text views into this LinearLayoutCompat and fills them
 * from XML attributes or from setter calls. The init block reads the logo, title and description
 * resource ids and routes each one through the same setters used at runtime. Each setter writes
 * and shows its view only when given a real value. NO_RESOURCE, null or empty text leaves the view
 * unchanged, so no setter can clear or hide a view that is already shown.
 */
package net.jalvivia.android.payment.auto.renewal.cancellation.olddesign

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.LinearLayoutCompat
import app.ui.binding4.InfoRowBinding
import cancellationres.ResourceIds
import kotlin.jvm.JvmOverloads

class ARCancellationTopView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    /**
     * Declared before init because Kotlin runs initializers in order and the init setters need
     * binding; true attaches the row as this layout's children.
     */
    private val binding = InfoRowBinding.inflate(
        LayoutInflater.from(context),
        this, true
    )

    init {
        context.obtainStyledAttributes(
            attrs,
            ResourceIds.styleable.ARCancellationTopView
        ).apply {
            try {
                // An absent attribute yields NO_RESOURCE, which the setter ignores, leaving the
                // view as inflated.
                setLogoResource(getResourceId(ResourceIds.styleable.ARCancellationTopView_logo, NO_RESOURCE))
                setTitle(getResourceId(ResourceIds.styleable.ARCancellationTopView_title, NO_RESOURCE))
                setDescription(getResourceId(ResourceIds.styleable.ARCancellationTopView_description, NO_RESOURCE))
            } finally {
                // Placed in finally so the TypedArray is recycled even if a setter throws.
                recycle()
            }
        }
    }

    fun setDescription(@StringRes description: Int) {
        if (description != NO_RESOURCE) {
            binding.titleText.setText(description)
            binding.titleText.visibility = View.VISIBLE
        }
    }

    fun setTitle(@StringRes title: Int) {
        if (title != NO_RESOURCE) {
            binding.subtitleText.setText(title)
            binding.subtitleText.visibility = View.VISIBLE
        }
    }

    fun setDescription(description: String?) {
        // isEmpty is true for both null and "", so either one is ignored.
        if (!TextUtils.isEmpty(description)) {
            binding.titleText.text = description
            binding.titleText.visibility = View.VISIBLE
        }
    }

    fun setLogoResource(@DrawableRes logoResId: Int) {
        if (logoResId != NO_RESOURCE) {
            binding.icon.setImageResource(logoResId)
            binding.icon.visibility = View.VISIBLE
        }
    }

    fun setTitle(title: String?) {
        if (!TextUtils.isEmpty(title)) {
            binding.subtitleText.text = title
            binding.subtitleText.visibility = View.VISIBLE
        }
    }

    companion object {

        const val NO_RESOURCE = -1
    }
}
