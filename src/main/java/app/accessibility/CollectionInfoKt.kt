/*
 * Fills Android accessibility collection data for carousel nodes from their semantics
 * configuration. An explicit collection info or item info entry is converted directly through
 * toCollectionInfo and toCollectionItemInfo. Otherwise, for a node marked with the collection key,
 * the children carrying the selected key are treated as the collection. isSpacedUniformly then
 * picks the layout: uniform spacing gives one row of columns, anything else gives one column of
 * rows. Both setters write into the passed AccessibilityNodeInfoCompat, and they return without
 * setting the inferred info when no children qualify.
 */
package app.accessibility

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat.CollectionInfoCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat.CollectionItemInfoCompat
import semantics.AppComponent
import semantics.AudioRecordViewModel
import semantics.CarouselItem
import semantics.SemanticsKeys
import semantics.getOrNull
import util.hash.PackedOffset
import util.hash.packOffset
import kotlin.math.abs

/**
 * Returns true when the summed vertical gap between consecutive item centers stays below the
 * tolerance derived from that summed offset. Fewer than two items always count as uniform.
 */
private fun isSpacedUniformly(items: List<CarouselItem>): Boolean {
    if (items.size < 2) {
        return true
    }

    val distanceBetween: List<PackedOffset> = (if ((items.size == 0) || (items.size == 1))
        emptyList()
    else
        ArrayList<PackedOffset>().apply {
            var previousItem = items.first()
            for (it in items.drop(1)) {
                val currentItem = it
                // Each step records the absolute center distance from the previous item. For
                // example, centers (0,0), (10,0) and (20,1) give the distances (10,0) and (10,1).
                val deltaX = abs(PackedOffset.xOf(previousItem.bounds().center()) - PackedOffset.xOf(currentItem.bounds().center()))
                val deltaY = abs(PackedOffset.yOf(previousItem.bounds().center()) - PackedOffset.yOf(currentItem.bounds().center()))

                add(
                    PackedOffset(
                       packOffset(deltaX, deltaY)
                    )
                )

                previousItem = currentItem
            }
        })


    val sumDistance = distanceBetween.let {
        if (it.size == 1) {
            it.first()
        } else {
            if (it.isEmpty()) {
                throw UnsupportedOperationException("Empty collection can't be reduced.")
            }
            // Folds each later distance into the first one with the PackedOffset plus operator,
            // and only the vertical part of the total is compared.
            var accumulator = it.first()
            for (index in 1..it.lastIndex) {
                accumulator += it[index].packed
            }
            accumulator
        }
    }



    return PackedOffset.yOf(sumDistance.packed) < PackedOffset.tolerance(sumDistance.packed)
}

/**
 * True if the node carries either an explicit collection info entry or the collection marker key.
 */
fun CarouselItem.hasCollectionInfo(): Boolean =
    (config().getOrNull(SemanticsKeys.collectionInfoKey) != null) ||
        (config().getOrNull(SemanticsKeys.collectionKey) != null)

/**
 * Negative row or column counts on the parent's info stop any item position from being computed.
 */
private fun hasNegativeIndex(collectionInfo: AppComponent): Boolean =
    (collectionInfo.rowCount < 0) || (collectionInfo.columnCount < 0)

fun setCollectionInfo(
    node: CarouselItem,
    info: AccessibilityNodeInfoCompat
) {
    val collectionInfo = node.config().getOrNull(SemanticsKeys.collectionInfoKey)
    // An explicit entry takes precedence and skips the inferred layout below.
    if (collectionInfo != null) {
        info.setCollectionInfo(collectionInfo.toCollectionInfo())
        return
    }

    val collectionSelectedItems = mutableListOf<CarouselItem>().apply {
        if (node.config().getOrNull(SemanticsKeys.collectionKey) != null) {
            // Only children whose configuration contains the selected key count, whatever value
            // that key holds.
            node.children().filter { it.config().contains(SemanticsKeys.selectedKey) }.let { addAll(it) }
        }
    }

    if (collectionSelectedItems.isEmpty()) {
        return
    }

    val areSpacedUniformly = isSpacedUniformly(collectionSelectedItems)

    // For example, three evenly spaced children give 1 row and 3 columns, and three unevenly
    // spaced ones give 3 rows and 1 column.
    val rows = if (areSpacedUniformly) 1 else collectionSelectedItems.size
    val columns = if (areSpacedUniformly) collectionSelectedItems.size else 1

    info.setCollectionInfo(
        CollectionInfoCompat.obtain(
            /* rowCount = */ rows,
            /* columnCount = */ columns,
            /* hierarchical = */ false,
            /* selectionMode = */ 0
        )
    )
}

fun setCollectionItemInfo(
    node: CarouselItem,
    info: AccessibilityNodeInfoCompat
) {

    // An explicit item info is applied first, but the function does not return here, so the
    // position computed below replaces it when the parent qualifies.
    node.config().getOrNull(SemanticsKeys.collectionItemInfoKey)?.let {
        info.setCollectionItemInfo(
            it.toCollectionItemInfo(node)
        )
    }

    val collectionNode = node.parent() ?: return

    if ((collectionNode.config().getOrNull(SemanticsKeys.collectionKey) == null)) {
        return
    }

    val collectionInfo = collectionNode.config().getOrNull(SemanticsKeys.collectionInfoKey)

    if (collectionInfo != null) {
        if (hasNegativeIndex(collectionInfo)) return
    }

    if (!(node.config().contains(SemanticsKeys.selectedKey))) {
        return
    }

    var itemIndexX = 0
    var itemIndexY = 0

    val collectionSelectedItems = mutableListOf<CarouselItem>().apply {
        collectionNode.children().filter { it.config().contains(SemanticsKeys.selectedKey) }
            .also {
                it.forEach {
                    // The row index is the number of qualifying siblings ordered before this node,
                    // while every qualifying sibling, this node included, goes into the list.
                    if (it.layout.order < node.layout.order) {
                        itemIndexY++
                    }
                }; addAll(it)
            }
    }

    if (collectionSelectedItems.isEmpty()) {
        return
    }

    val areSpacedUniformly = isSpacedUniformly(collectionSelectedItems)

    // Uniform spacing means a single row, as in setCollectionInfo, so the count moves to the
    // column index. For example, the third item becomes row 0, column 2.
    if (areSpacedUniformly) {
        itemIndexX = itemIndexY
        itemIndexY = 0
    }

    CollectionItemInfoCompat.obtain(
        /* rowIndex = */ itemIndexY,
        /* rowSpan = */ 1,
        /* columnIndex = */ itemIndexX,
        /* columnSpan = */ 1,
        /* heading = */ false,
        /* selected = */ node.config().getOrElse(SemanticsKeys.selectedKey) { false }
    )?.let {
        info.setCollectionItemInfo(
            it
        )
    }
}

/**
 * Copies the row and column counts as a non-hierarchical collection with selection mode 0.
 */
fun AppComponent.toCollectionInfo(): CollectionInfoCompat {
    return CollectionInfoCompat.obtain(
        /* rowCount = */ this.rowCount,
        /* columnCount = */ this.columnCount,
        /* hierarchical = */ false,
        /* selectionMode = */ 0
    )
}

/**
 * Copies the indices and spans, never marks a heading, and reads selected from the node,
 * defaulting to false.
 */
fun AudioRecordViewModel.toCollectionItemInfo(node: CarouselItem): CollectionItemInfoCompat {
    return CollectionItemInfoCompat.obtain(
        /* rowIndex = */          this.rowIndex,
        /* rowSpan = */           this.rowSpan,
        /* columnIndex = */      this.columnIndex,
        /* columnSpan = */       this.columnSpan,
        /* heading = */          false,
        /* selected = */          node.config().getOrElse(SemanticsKeys.selectedKey) { false }
    )
}
