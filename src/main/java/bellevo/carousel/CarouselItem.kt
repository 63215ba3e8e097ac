/*
 * Defines the closed set of page kinds a member carousel can show. Each kind is a parcelable data
 * class, so pages can travel in a Bundle and compare by value, as the diff callback requires.
 * Picture pages pair a nullable URL with a fallback resource id.
 */
package bellevo.carousel

import android.os.Parcelable
import app.audio.prompt.ElneTorViewData
import kotlinx.parcelize.Parcelize

sealed class CarouselItem : Parcelable {

    @Parcelize
    data class BelleVoCarouselDescription(
        val description: String
    ) : CarouselItem()

    @Parcelize
    data class BelleVoCarouselPicture(
        val picture: String?,
        val pictureFallback: Int
    ) : CarouselItem()

    @Parcelize
    data class BelleVoCarouselTextPrompt(
        val title: String,
        val description: String
    ) : CarouselItem()

    @Parcelize
    data class BelleVoCarouselElneTor(
        val aboId: String,
        val elneTor: ElneTorViewData
    ) : CarouselItem()

    @Parcelize
    data class BelleVoCarouselAccessProfile(
        val aboId: String,
        val picture: String?,
        val pictureFallback: Int
    ) : CarouselItem()
}
