/*
 * Fetches the criteria, then the referential item, and hands both to the presenter in one call.
 */
package app.criteria

import app.referential.ReferentialItemRepository
import net.jalvivia.android.common.reflist.repository.ReferentialItemException

class CriteriaLoaderImpl(
        private val criteriaRepository: CriteriaRepository,
        private val referentialItemRepository: ReferentialItemRepository,
        private val presenter: CriteriaPresenter
) : CriteriaLoader {

    override fun load() {
        try {
            val criteria = criteriaRepository.getCriteria()
            val referentialItem = referentialItemRepository.getReferentialItem()
            presenter.showCriteria(criteria, referentialItem)
        } catch (e: ReferentialItemException) {
            presenter.onError(e)
        }
    }

}
