/*
 * Moshi maps a JSON object whose pictures key holds one JsonPicture object.
 */
package net.jalvivia.android.api.xl.models.pictures

import com.squareup.moshi.JsonClass
import net.jalvivia.android.api.xl.models.apixl.pictures.JsonPicture

@JsonClass(generateAdapter = true)
data class JsonPictures(
        val pictures: JsonPicture
)
