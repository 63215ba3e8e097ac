/*
 * Contract for saving contact filter form data keyed by string, with an optional save-as-default
 * flag; failures surface as PutContactFilterException.
 */
package contactfilter4

import app.filter.ContactFilterViewModel
import net.jalvivia.android.contact.filter.home.put.core.PutContactFilterException

interface PutFilterCallback {

    @Throws(PutContactFilterException::class)
    fun putFilter(saveAsDefault: Boolean?, filtersOwner: Map<String, ContactFilterViewModel.FormData>)
}
