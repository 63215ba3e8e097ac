package app.ui.refresh

import coroutines.Immutable

/**
 * Defines edge insets.
 */
@Immutable
class EdgeInsets(
    /**
     * The start edge inset.
     */
    val start: Float,
    /**
     * The top edge inset.
     */
    val top: Float,
    /**
     * The end edge inset.
     */
    val end: Float,
    /**
     * The bottom edge inset.
     */
    val bottom: Float,
)
