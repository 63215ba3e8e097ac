/*
 * Shows a fixed row of photo slots in a RecyclerView. The slot count comes from the constructor.
 * Stored photos fill the first slots in insertion order, and every remaining slot shows the add
 * icon and calls onClick when tapped. setPhotos, addPhoto and updatePhotoState change the data and
 * then call notifyDataSetChanged, so every bound row is rebound. A SUCCESS item also moves itself
 * to DONE on a main-thread timer.
 */
package multiphoto

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.load
import app.ixlenor.binding.IxleNorFlipperBinding
import net.jalvivia.android.ixlenor.R
import java.util.UUID
import multiphoto.MultiPhotoStatus as UploadState
import view.extensions.setTintColorRes

class MnmMultiPhotoAdapter(
    private val itemCount: Int,
    private val onClick: () -> Unit
) : RecyclerView.Adapter<MnmMultiPhotoAdapter.MnmMultiPhotoViewHolder>() {

    /**
     * Entries are unique by uuid, because MultiPhotoState equality looks only at uuid. Adding a
     * state whose uuid is already present keeps the older element, with its old photo and state.
     */
    val photos = LinkedHashSet<MultiPhotoState>()

    /**
     * A null argument leaves the slots and the display untouched, while an empty set clears every
     * slot. The new order is the HashSet's iteration order.
     */
    fun setPhotos(photosMaybeEmpty: HashSet<MultiPhotoState>?) {
        photosMaybeEmpty?.let {
            photos.clear()
            photos.addAll(it)
            notifyDataSetChanged()
        }
    }

    fun addPhoto(item: MultiPhotoState) {
        photos.add(item)
        notifyDataSetChanged()
    }

    /**
     * Positions past the stored photos bind a new NONE state with a random uuid. With itemCount 4
     * and two photos, positions 2 and 3 become add slots, and photos beyond itemCount are never
     * shown.
     */
    private fun photoAt(index: Int): MultiPhotoState {
        return if (index < photos.size) photos.elementAt(index) else MultiPhotoState(UUID.randomUUID(), UploadState.NONE)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MnmMultiPhotoViewHolder {
        return MnmMultiPhotoViewHolder(
            IxleNorFlipperBinding.inflate(LayoutInflater.from(parent.context))
        )
    }

    override fun onBindViewHolder(holder: MnmMultiPhotoViewHolder, position: Int) {
        holder.bind(photoAt(position))
    }

    /**
     * The matching item is changed in place. An unknown uuid changes nothing but still triggers a
     * full refresh.
     */
    fun updatePhotoState(uuid: UUID, state: UploadState) {
        photos.firstOrNull { it.uuid == uuid }?.state = state
        notifyDataSetChanged()
    }

    /**
     * This uses the constructor value, not photos.size, which is why trailing empty slots exist.
     */
    override fun getItemCount(): Int {
        return itemCount
    }

    inner class MnmMultiPhotoViewHolder(val binding: IxleNorFlipperBinding) :
        RecyclerView.ViewHolder(binding.rootView) {
        // Layout defaults of a freshly inflated holder, restored for empty slots.
        private val emptyPhoto = binding.photo.drawable
        private val addIcon = binding.image.drawable
        private val addIconTint = binding.image.imageTintList
        private val addIconFilter = binding.image.colorFilter

        /**
         * Holders are recycled, so each content branch resets the click listener and the
         * visibility of the icon and progress. ERROR only flips the page and leaves the content
         * views as last bound.
         */
        fun bind(item: MultiPhotoState) {

            when (item.state) {

                UploadState.NONE -> {
                    showPage(PAGE_CONTENT)
                    binding.rootView.setOnClickListener { onClick() }
                    binding.photo.load(emptyPhoto)
                    binding.image.setImageDrawable(addIcon)
                    binding.image.imageTintList = addIconTint
                    binding.image.colorFilter = addIconFilter
                    binding.image.visibility = View.VISIBLE
                    binding.progress.visibility = View.GONE
                }

                UploadState.LOADING -> {
                    showPage(PAGE_CONTENT)
                    binding.photo.load(item.photo) { placeholder(R.drawable.photo_placeholder) }
                    binding.rootView.setOnClickListener(null)
                    binding.image.visibility = View.GONE
                    binding.progress.visibility = View.VISIBLE
                }
                UploadState.SUCCESS -> {
                    showPage(PAGE_CONTENT)
                    binding.photo.load(item.photo) { placeholder(R.drawable.photo_placeholder) }
                    binding.rootView.setOnClickListener(null)
                    binding.image.setImageResource(R.drawable.ic_photo_uploaded)
                    binding.image.setTintColorRes(R.color.photo_uploaded_tint)
                    binding.image.visibility = View.VISIBLE
                    binding.progress.visibility = View.GONE

                    // Switch to the final state once the success icon has been shown
                    Handler(Looper.getMainLooper()).postDelayed({
                        // The runnable keeps this item object, so after 1000 ms it updates the
                        // stored state even if the holder was rebound. The following refresh then
                        // binds it through the DONE branch.
                        item.state = UploadState.DONE
                        notifyDataSetChanged()
                    }, 1000)
                }
                UploadState.DONE -> {
                    showPage(PAGE_CONTENT)
                    binding.photo.load(item.photo) { placeholder(R.drawable.photo_placeholder) }
                    binding.rootView.setOnClickListener(null)
                    binding.image.visibility = View.GONE
                    binding.progress.visibility = View.GONE
                }
                UploadState.ERROR ->
                    showPage(PAGE_ERROR)
            }
        }

        /**
         * The child is assigned only when it differs, so rebinding the same state leaves the
         * current page as it is.
         */
        fun showPage(position: Int) {
            if (binding.flipper.displayedChild != position) {
                binding.flipper.displayedChild = position
            }
        }
    }

    companion object {
        const val PAGE_CONTENT = 0
        const val PAGE_ERROR = 1
    }
}
