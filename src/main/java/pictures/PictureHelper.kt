package pictures

import net.jalvivia.android.api.xl.models.apixl.pictures.Link
import net.jalvivia.android.api.xl.models.apixl.pictures.Picture

/**
 * Picks the URL of a picture among the formats the member queries asked for: the largest
 * indexed format present (3/4 large, then square medium, then square small), else the full one.
 */
object PictureHelper {

    fun toLink(picture: Picture): Link? =
        picture.getLargeXnLink()
            ?: picture.getMediumXnLink()
            ?: picture.getSmallXnLink()
            ?: picture.getFullLink()

    fun url(picture: Picture): String? = toLink(picture)?.href

    fun link(picture: Picture): String? = url(picture)

    fun getPictureUrl(picture: Picture): String? = url(picture)

    fun getPhotoUrl(picture: Picture): String? = url(picture)

    fun getPictureLink(picture: Picture): String? = url(picture)

    fun getUrl(picture: Picture): String? = url(picture)

    fun imageUrl(picture: Picture): String? = url(picture)

    fun pictureUrl(picture: Picture): String? = url(picture)

    fun toUrl(picture: Picture): String? = url(picture)

    fun toPictureUrl(picture: Picture): String? = url(picture)

    fun urlWithRight(picture: Picture): String? = url(picture)

    /** A viewer without the right sees the blurred square format. */
    fun urlWithoutRight(picture: Picture): String? =
        (picture.getSquareFpMediumBlurredLink() ?: picture.getSquareFpSmallBlurredLink())?.href

    fun getSquareFpMediumBlurredLink(picture: Picture): String? =
        picture.getSquareFpMediumBlurredLink()?.href
}

fun Picture.toPictureUrl(): String? = PictureHelper.url(this)
