/*
 * Builds and fills member rows in a horizontal RecyclerView list. createViewHolder inflates a
 * MemberViewHolder, and bindViewHolder fills it only when the item is a DiscoverItemUi and the
 * holder is a MemberViewHolder. It pushes the name, subtitle, online flag and picture into the
 * holder's views, then picks which constructor callback a click on the row calls.
 */
package discoverlist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.imageLoader
import coil.request.ImageRequest
import discover.lists.R
import discover.lists.databinding.MemberBinding
import discover.items.DiscoverItemUi
import logging.Logger

/**
 * Classic delegate.
 * This class creates viewholder for a Member item on the horizontal discover list.
 */
class MemberDelegate(
  private val onMoreClick: ((aboId: String) -> Unit)?,
  private val onItemClick: (() -> Unit)?
) : ItemDelegate {

  class MemberViewHolder(
    parent: ViewGroup
  ) :
    RecyclerView.ViewHolder(
      LayoutInflater.from(parent.context).inflate(
        R.layout.item_discover_member, parent,
        false
      )
    ) {

    /**
     * Bound once per holder, so every later set call on a recycled holder reuses the same views.
     */
    private val binding = MemberBinding.bind(itemView)

    fun setNickname(nickname: String) {
      // An empty string hides the view with GONE, so it takes no space. A non-empty one sets
      // VISIBLE again because a recycled holder may have been hidden by an earlier item.
      if (nickname.isEmpty()) {
        binding.horizontalListNicknameTextView.visibility = View.GONE
      } else {
        binding.horizontalListNicknameTextView.visibility = View.VISIBLE
        binding.horizontalListNicknameTextView.text =
          nickname
      }
    }

    fun setAgeCity(ageCity: String) {
      if (ageCity.isEmpty()) {
        binding.horizontalListAgeCityTextView.visibility = View.GONE
      } else {
        binding.horizontalListAgeCityTextView.visibility = View.VISIBLE
        binding.horizontalListAgeCityTextView.text = ageCity
      }
    }

    fun setOnline(isOnline: Boolean) {
      binding.horizontalListOnlineDot.visibility =
        if (isOnline) View.VISIBLE else View.GONE
    }

    /**
     * The request is queued on the context's shared Coil loader, so the picture arrives
     * asynchronously and the placeholder resource shows until then.
     */
    fun loadPicture(url: String?, placeholder: Int) {
      val imageView = binding.horizontalListUserPictureImageView
      val imageLoader = imageView.context.imageLoader
      imageLoader.enqueue(
        ImageRequest.Builder(imageView.context)
          .data(url)
          .target(imageView).apply {
            placeholder(placeholder)
          }
          .build()
      )
    }

    fun setClickListener(listener: View.OnClickListener) {
      binding.root.setOnClickListener(listener)
    }
  }

  override fun createViewHolder(
    parent: ViewGroup
  ): RecyclerView.ViewHolder {
    return MemberViewHolder(parent)
  }

  override fun bindViewHolder(
    viewHolder: RecyclerView.ViewHolder,
    viewModel: Any?
  ) {
    // Any other item or holder type is skipped silently, leaving whatever the holder showed
    // before.
    if (viewModel is DiscoverItemUi && viewHolder is MemberViewHolder) {
      viewHolder.setNickname(viewModel.name)
      viewHolder.setAgeCity(viewModel.subtitle)
      viewHolder.setOnline(viewModel.online)
      viewHolder.loadPicture(viewModel.imageUrl, viewModel.placeHolder)
      // When fade is true, a click calls onItemClick with no id. Otherwise onMoreClick receives
      // this item's id. Because invoke returns Unit, the log line runs only when the callback is
      // null.
      if (viewModel.fade) {
        // The listener is replaced on every bind, so a recycled holder never keeps the previous
        // item's click target.
        viewHolder.setClickListener {
          onItemClick?.invoke() ?: Logger.d("Listener not set")
        }
      } else {
        viewHolder.setClickListener {
          onMoreClick?.invoke(viewModel.id)
            ?: Logger.d("Listener not set")
        }
      }
    }
  }

}
