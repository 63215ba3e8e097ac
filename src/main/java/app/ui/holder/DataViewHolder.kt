/*
 * Shows a ChatEvent.Typing item as a Lottie animation: bindData sets the accessibility description
 * and starts playback, and release cancels it.
 */
package app.ui.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.chat.event.ChatEvent
import app.databinding5.LottieLayoutBinding

class DataViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    val binding = LottieLayoutBinding.bind(itemView)

    fun bindData(data: ChatEvent.Typing) {
        binding.animationView.contentDescription = data.contentDescription
        binding.animationView.playAnimation()
    }

    fun release() {
        binding.animationView.cancelAnimation()
    }
}
