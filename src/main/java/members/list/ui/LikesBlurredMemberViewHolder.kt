/*
 * Row holder for a blurred member: binds the photo, the verified badge and a click that carries no
 * member data.
 */
package members.list.ui

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.member.list.SimpleMemberViewData
import affinity2.ImageLoading
import coil.Coil
import coil.request.ImageRequest
import members.list.R

internal class LikesBlurredMemberViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    fun bind(item: SimpleMemberViewData, memberListener: MemberListListener) {
        // Loads item.image into the view through Coil's shared image loader and passes
        // item.placeholder along with the request.
        itemView.findViewById<ImageView>(R.id.simpleMemberImageView).also { imageView ->
            ImageLoading.load(
                ImageRequest.Builder(imageView.context).also {
                    it.data(item.image)
                    it.target(imageView)
                }, item.placeholder, Coil.imageLoader(imageView.context)
            )
        }
        itemView.findViewById<View>(R.id.profileVerified).also { profileVerifiedView ->
            profileVerifiedView.visibility =
                if (item.isProfileVerified) View.VISIBLE else View.GONE
        }
        // Every row reports the same onBlurredMemberClick, so the listener cannot tell which
        // member was tapped.
        itemView.setOnClickListener { memberListener.onBlurredMemberClick() }
    }
}
