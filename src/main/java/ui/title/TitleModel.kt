/*
 * Resolved title text, where every variant carries a title, a highlight shown with it, and a
 * subtitle.
 */
package ui.title

sealed class TitleModel {
    abstract val title: String
    abstract val titleHighlight: String
    abstract val subtitle: String

    data class V1(override val title: String, override val titleHighlight: String, override val subtitle: String): TitleModel()
    data class V2(override val title: String, override val titleHighlight: String, override val subtitle: String): TitleModel()
}
