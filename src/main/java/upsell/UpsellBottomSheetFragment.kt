package upsell

import android.content.Intent
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The offer sheet over the conversation; its host starts the purchase intent it hands on.
 */
class UpsellBottomSheetFragment : BottomSheetDialogFragment() {
    var listener: ((Intent) -> Unit)? = null
}
