/*
 * Lays out six photo slots, binds them from a ProfilePhotosViewState and routes every tap to one
 * shared SelectionListener. bindState fills the slots, while setPhotoListener wires the separate
 * add button.
 */
package net.jalvivia.android.app.ui.profile

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding4.EditProfilePhotosBinding
import kotlin.jvm.JvmOverloads
import app.profile.tracking.SelectionListener
import app.format.ProfilePhotosViewState

class EditProfilePhotoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = EditProfilePhotosBinding.inflate(LayoutInflater.from(context), this)

    fun bindState(
        profilePhotosViewState: ProfilePhotosViewState,
        onClickPhotoListener: SelectionListener
    ) {
        // Slot index 0 holds the main photo, and photosListUrl positions 0 to 4 fill slots 1 to 5,
        // so each slot index is one more than its list position.
        binding.photoItem1.setProfilePhoto(profilePhotosViewState.mainPhoto, 0)
        binding.photoItem1.setListener(onClickPhotoListener)
        // getOrNull returns null past the end of the list, which turns that slot into an empty add
        // tile; for example, with two URLs, slots 3 to 5 are empty.
        binding.photoItem2.setProfilePhoto(profilePhotosViewState.photosListUrl.getOrNull(0), 1)
        binding.photoItem2.setListener(onClickPhotoListener)
        binding.photoItem3.setProfilePhoto(profilePhotosViewState.photosListUrl.getOrNull(1), 2)
        binding.photoItem3.setListener(onClickPhotoListener)
        binding.photoItem4.setProfilePhoto(profilePhotosViewState.photosListUrl.getOrNull(2), 3)
        binding.photoItem4.setListener(onClickPhotoListener)
        binding.photoItem5.setProfilePhoto(profilePhotosViewState.photosListUrl.getOrNull(3), 4)
        binding.photoItem5.setListener(onClickPhotoListener)
        // The last slot also takes extraPhotoNum, and when that is non-null it shows the text
        // instead of the fifth list photo.
        binding.photoItem6.setExtraProfilePhoto(profilePhotosViewState.photosListUrl.getOrNull(4), 5, profilePhotosViewState.extraPhotoNum)
        binding.photoItem6.setListener(onClickPhotoListener)
    }

    /**
     * The button reuses onAddPhotoSelected, the same callback as tapping an empty slot.
     */
    fun setPhotoListener(onClickPhotoListener: SelectionListener) {
        binding.button.setOnClickListener { onClickPhotoListener.onAddPhotoSelected() }
    }
}
