/*
 * Builds the ordered profile-capture step names: it reads the steps set from remote config, drops
 * DREAM unless its flag is on, drops steps whose referential list in the section is empty, then
 * inserts liquidity pages for eligible verticals just before the transparency page.
 */
package profile.steps

import net.jalvivia.android.api.xl.models.referentiallists.JsonReferentialListsSection
import net.jalvivia.android.api.xl.models.vertical.JsonVerticalVisibility
import profile.capture.fieldNames
import remoteconfig.RemoteConfigProvider

class ProfileStepsFilterImpl(private val remoteConfig: RemoteConfigProvider) : StepsFilter {

    companion object {
        private const val TRANSPARENCY_PAGE_STEP = "TRANSPARENCY_PAGE"
        // maps vertical names to their liquidity step labels
        private val LIQUIDITY_LABELS = mapOf(
                "solo" to "SHARING_LIQUIDITY_SOLO",
                "senior" to "SHARING_LIQUIDITY_SENIOR"
        )
    }

    override fun filterSteps(
            section: JsonReferentialListsSection, jsonVerticals: List<JsonVerticalVisibility>
    ): List<String> {

        // Keeps the fieldNames entries whose section list is null or empty; their keys are the
        // step names to drop.
        val replaysMap = fieldNames.filterValues {
            section.profile[it]?.values.isNullOrEmpty()
        }

        // A missing set becomes empty, and the list follows the set's iteration order.
        val stepsList = (remoteConfig.getNamespace("profile-capture")
                .getStringSet("steps") ?: emptySet())
                .filterDreamSteps()

        return stepsList
                .filter { replaysMap.containsKey(it).not() } // drop the steps whose referential list is empty
                .insertLiquidityPages(jsonVerticals)
    }

    private fun List<String>.insertLiquidityPages(jsonVerticals: List<JsonVerticalVisibility>) : List<String>{
        val liquidityPages = jsonVerticals
                .filter { it.eligibility }
                .mapNotNull { LIQUIDITY_LABELS[it.name] }

        return this.toMutableList().let {
            if (liquidityPages.isNotEmpty()) {
                // Pages go in just before TRANSPARENCY_PAGE, e.g. [A, TRANSPARENCY_PAGE] with solo
                // eligible becomes [A, SHARING_LIQUIDITY_SOLO, TRANSPARENCY_PAGE]; without that
                // step nothing is inserted.
                val transparencyPageIndex = it.indexOf(TRANSPARENCY_PAGE_STEP)
                if (transparencyPageIndex >= 0)
                    it.addAll(transparencyPageIndex, liquidityPages)
            }
            it.toList()
        }
    }

    /**
     * Drops the DREAM step unless the Remote Config feature flip
     * live_24_dream_matching_senior is enabled.
     */
    private fun Set<String>.filterDreamSteps() : List<String> {
        return this.filter {
            // Remote config is read only for DREAM; any value other than true drops it.
            it != "DREAM" || remoteConfig.getNamespace("feature-flip")
                    .getBoolean("live_24_dream_matching_senior") == true
        }
    }

}
