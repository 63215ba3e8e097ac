/*
 * Entry point that applies the four filter flags in one update.
 */
package contactfilter3

interface FilterUpdater {

    fun updateFilters(
        onlyFree: Boolean,
        onlyPaywall: Boolean,
        footInTbPic: Boolean,
        createdRecently: Boolean
    )

}
