package extensions

import android.view.LayoutInflater
import android.view.ViewGroup

/**
 * The inflater of the parent's context, for item views inflated into this parent.
 */
val ViewGroup.layoutInflater: LayoutInflater
    get() = LayoutInflater.from(context)
