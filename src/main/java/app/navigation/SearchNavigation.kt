/*
 * Declares search Intent builders. Several take no arguments, and the rest take a filter string, a
 * parameter map, or optional flags that default to null.
 */
package app.navigation

import android.content.Intent

interface SearchNavigation {

    fun createDefaultSearchIntent(): Intent

    /**
     * The flag is a nullable Boolean with three states. The null default lets an implementation
     * tell an omitted flag apart from false.
     */
    fun createCriteriaIntent(shouldGoFilterFilterCriteria: Boolean? = null): Intent

    fun createListIntent(): Intent

    fun createEmptySearchIntent(): Intent

    fun createSearchIntentWithParams(
        filter: String,
        filterToString: String,
        params: Map<String, String>
    ): Intent

    fun createSavedSearchIntent(): Intent

    fun createSavedListIntent(
        index: Int,
        filter: String,
        shouldGoFilterSearchCriteria: Boolean,
        params: Map<String, String>,
        intValue: Int? = null
    ): Intent

    fun createSearchIntent(
        params: Map<String, String>,
        securityMode: Boolean? = null
    ): Intent
}
