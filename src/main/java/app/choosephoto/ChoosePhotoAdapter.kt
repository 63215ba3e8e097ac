package app.choosephoto

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.choosephoto.dialog.PhotoSelectionListener
import app.choosephoto.presentation.ChoosePhotoViewData
import app.tracker.EventTracker
import coil.load

/**
 * Photo grid of the photo screen: a photo tile opens its actions, an empty tile (no picture id)
 * shows its drawable and asks to add a photo.
 */
class ChoosePhotoAdapter(
    private val items: List<ChoosePhotoViewData>,
    private val appTracker: EventTracker,
    private val listener: PhotoSelectionListener
) : RecyclerView.Adapter<ChoosePhotoAdapter.ViewHolder>() {

    class ViewHolder(val binding: ItemChoosePhotoBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ItemChoosePhotoBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        with(holder.binding) {
            if (item.pictureId.isEmpty()) {
                photo.setImageResource(item.resourceId)
                moderationLabel.visibility = View.GONE
                mainLabel.visibility = View.GONE
                root.setOnClickListener {
                    appTracker.reportEvent("PHOTOS_UPLOAD_Q12018", "AddPhoto_tap_Q12018", "")
                    listener.onAddPhotoClick()
                }
            } else {
                photo.load(item.photoUrl)
                moderationLabel.visibility = if (item.isInModeration) View.VISIBLE else View.GONE
                mainLabel.visibility = if (item.isMainPicture) View.VISIBLE else View.GONE
                root.setOnClickListener { listener.onItemClick(item.pictureId, item.isSettableAsMain) }
            }
        }
    }
}
