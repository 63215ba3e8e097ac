/*
 * Data holder for one bottom link: label text, optional URL, icon resource id.
 */
package bottomLink

data class BottomLink (
    val text: String,
    val url: String?,
    val iconId: Int
)
