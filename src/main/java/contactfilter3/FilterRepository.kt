/*
 * Pushes four filter flags to remote storage and reports failure by throwing
 * UpdateContactFiltersException.
 */
package contactfilter3

import net.jalvivia.android.contact.filter.home.legacy.updatefilters.core.UpdateContactFiltersException

interface FilterRepository {

    /**
     * The Throws annotation declares the checked exception, so Java callers must handle it too.
     */
    @Throws(UpdateContactFiltersException::class)
    fun updateRemote(
        onlyFree: Boolean,
        onlyPaywall: Boolean,
        footInTbPic: Boolean,
        createdRecently: Boolean
    )

}
