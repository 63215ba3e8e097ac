/*
 * Same slot adapter as the flipper variant, built on a different binding that adds an overlay view
 * over the photo. The constructor fixes the number of slots. Stored photos fill the leading slots
 * in insertion order, and trailing slots act as add buttons that call onClick. Callers change data
 * through setPhotos, addPhoto and updatePhotoState, which call notifyDataSetChanged. Each holder
 * styles its content page from the upload state or flips to the error page.
 */
package multiphoto

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.load
import app.ixlenor.binding.PhotoPreviewBinding
import net.jalvivia.android.ixlenor.R
import java.util.UUID
import multiphoto.MultiPhotoStatus as UploadState
import view.extensions.setTintColorRes

class MultiPhotoAdapter(
    private val itemCount: Int,
    private val onClick: () -> Unit
) : RecyclerView.Adapter<MultiPhotoAdapter.MultiPhotoViewHolder>() {

    /**
     * Iteration order is insertion order. Equality on uuid alone means re-adding a known uuid is
     * ignored rather than replacing the entry.
     */
    val photos = LinkedHashSet<MultiPhotoState>()

    /**
     * A null input is skipped without a refresh. The resulting slot order follows the given
     * HashSet's iteration.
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
     * An index at or beyond photos.size yields a throwaway NONE state. With itemCount 3 and one
     * photo, slots 1 and 2 bind as add slots, and elementAt walks the set up to the index.
     */
    private fun photoAt(index: Int): MultiPhotoState {
        return if (index < photos.size) photos.elementAt(index) else MultiPhotoState(UUID.randomUUID(), UploadState.NONE)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MultiPhotoViewHolder {
        return MultiPhotoViewHolder(
            PhotoPreviewBinding.inflate(LayoutInflater.from(parent.context))
        )
    }

    override fun onBindViewHolder(holder: MultiPhotoViewHolder, position: Int) {
        holder.bind(photoAt(position))
    }

    /**
     * Mutating the shared item means the next bind of its slot shows the new state. A refresh
     * happens even when no uuid matches.
     */
    fun updatePhotoState(uuid: UUID, state: UploadState) {
        photos.firstOrNull { it.uuid == uuid }?.state = state
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // This is fixed at construction, independent of how many photos are stored.
        return itemCount
    }

    inner class MultiPhotoViewHolder(val binding: PhotoPreviewBinding) :
        RecyclerView.ViewHolder(binding.rootView) {
        // Layout defaults of a freshly inflated holder, restored for empty slots.
        private val emptyPhoto = binding.photoView.drawable
        private val addIcon = binding.topIcon.drawable
        private val addIconTint = binding.topIcon.imageTintList
        private val addIconFilter = binding.topIcon.colorFilter

        /**
         * Only the NONE branch leaves the row clickable. The others clear the listener so a tapped
         * photo slot does nothing.
         */
        fun bind(item: MultiPhotoState) {

            when (item.state) {

                // SUCCESS swaps the top icon and applies a tint, so a recycled holder needs the
                // captured drawable, tint list and color filter put back here.
                UploadState.NONE -> {
                    showPage(PAGE_CONTENT)
                    binding.rootView.setOnClickListener { onClick() }
                    binding.photoView.load(emptyPhoto)
                    binding.overlayView.visibility = View.GONE
                    binding.topIcon.setImageDrawable(addIcon)
                    binding.topIcon.imageTintList = addIconTint
                    binding.topIcon.colorFilter = addIconFilter
                    binding.topIcon.visibility = View.VISIBLE
                    binding.progressBar.visibility = View.GONE
                }

                // The overlay stays visible while uploading and while the success icon shows, and
                // it is hidden for NONE and DONE.
                UploadState.LOADING -> {
                    showPage(PAGE_CONTENT)
                    binding.photoView.load(item.photo) { placeholder(R.drawable.photo_placeholder) }
                    binding.rootView.setOnClickListener(null)
                    binding.overlayView.visibility = View.VISIBLE
                    binding.topIcon.visibility = View.GONE
                    binding.progressBar.visibility = View.VISIBLE
                }
                UploadState.SUCCESS -> {
                    showPage(PAGE_CONTENT)
                    binding.photoView.load(item.photo) { placeholder(R.drawable.photo_placeholder) }
                    binding.rootView.setOnClickListener(null)
                    binding.topIcon.setImageResource(R.drawable.ic_photo_uploaded)
                    binding.topIcon.setTintColorRes(R.color.photo_uploaded_tint)
                    binding.overlayView.visibility = View.VISIBLE
                    binding.topIcon.visibility = View.VISIBLE
                    binding.progressBar.visibility = View.GONE

                    // Switch to the final state once the success icon has been shown
                    Handler(Looper.getMainLooper()).postDelayed({
                        // The captured item is the same object held in photos, so after 1000 ms
                        // the stored state becomes DONE. The refresh rebinds it with overlay and
                        // icon hidden.
                        item.state = UploadState.DONE
                        notifyDataSetChanged()
                    }, 1000)
                }
                UploadState.DONE -> {
                    showPage(PAGE_CONTENT)
                    binding.photoView.load(item.photo) { placeholder(R.drawable.photo_placeholder) }
                    binding.rootView.setOnClickListener(null)
                    binding.overlayView.visibility = View.GONE
                    binding.topIcon.visibility = View.GONE
                    binding.progressBar.visibility = View.GONE
                }
                UploadState.ERROR ->
                    showPage(PAGE_ERROR)
            }
        }

        /**
         * Reassigning the same child is skipped, so repeated refreshes do not re-set the page
         * already displayed.
         */
        fun showPage(position: Int) {
            if (binding.stateFlipper.displayedChild != position) {
                binding.stateFlipper.displayedChild = position
            }
        }
    }

    companion object {
        /**
         * These are the child indices in stateFlipper that showPage selects.
         */
        const val PAGE_CONTENT = 0
        const val PAGE_ERROR = 1
    }
}
