package giphyadapter

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.giphy.model.GiphyItem
import coil.load
import giphycommon.OnGiphyClickListener

/**
 * The GIFs found by a search, one image each; a tap picks the GIF.
 */
class GiphyAdapter(private val listener: OnGiphyClickListener) : RecyclerView.Adapter<GiphyAdapter.GiphyHolder>() {

    private var items: List<GiphyItem> = emptyList()

    fun setItems(items: List<GiphyItem>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GiphyHolder {
        val size = parent.resources.getDimensionPixelSize(R.dimen.giphy_preview_size)
        return GiphyHolder(ImageView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(size, size)
            scaleType = ImageView.ScaleType.CENTER_CROP
        })
    }

    override fun onBindViewHolder(holder: GiphyHolder, position: Int) {
        val item = items[position]
        holder.image.load(item.url)
        holder.image.setOnClickListener { listener.onGiphyClick(item) }
    }

    class GiphyHolder(val image: ImageView) : RecyclerView.ViewHolder(image)
}
