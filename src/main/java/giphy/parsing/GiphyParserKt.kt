/*
 * Converts raw gif data into GiphyItem values, keeping the fixed-height url and dropping entries
 * that have no id.
 */
@file:JvmName("GiphyParserKt")

package giphy.parsing

import app.giphy.model.GiphyItem
import net.jalvivia.android.inboxplugin.giphy.common.repository.GifData

/**
 * Parse raw gif data into simple object
 */
public fun GifData.parse(defaultId: String? = null): GiphyItem? {
    val id = id ?: defaultId
    val url = images?.fixed_height?.url
    return id?.let { GiphyItem(it, url) }
}

/**
 * No default id is passed here, so entries without their own id are skipped.
 */
public fun List<GifData>.parseAll(): List<GiphyItem> = mapNotNull { it.parse() }
