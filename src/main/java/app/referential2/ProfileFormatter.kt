package app.referential2

/**
 * Writes two profile items of a toString: the item, the next label, the next item and the label
 * after it, in that order; a null item is written as "null".
 */
object ProfileFormatter {
    @JvmStatic
    fun display(builder: StringBuilder, item: Any?, separator: String, next: Any?, ending: String) {
        builder.append(item).append(separator).append(next).append(ending)
    }
}
