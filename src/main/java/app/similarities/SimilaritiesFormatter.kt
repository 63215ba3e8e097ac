package app.similarities

import similarities.SimilaritiesEntity

/**
 * Formats the Similarities Entity into a ViewState object
 */
interface SimilaritiesFormatter {
    /**
     * Builds every display string and resource from the entity.
     */
    fun format(similaritiesEntity: SimilaritiesEntity): SimilaritiesViewState
}
