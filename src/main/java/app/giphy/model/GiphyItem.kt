/*
 * Pairs an item id with an optional url, printed in compact form.
 */
package app.giphy.model

data class GiphyItem(val id: String, val url: String? = null) {
    override fun toString(): String = "Giphy(id=$id, url=$url)"
}
