/*
 * Wraps a list of Similarity read from the key similarities, empty by default.
 */
package net.jalvivia.android.api.xl.models.similarities

import com.squareup.moshi.Json

class Similarities {

    @Json(name = "similarities")
    var similarityList: List<Similarity> = listOf()

}
