/*
 * Contract that turns a referential-lists section and vertical visibilities into the ordered
 * profile step names.
 */
package profile.steps

import net.jalvivia.android.api.xl.models.referentiallists.JsonReferentialListsSection
import net.jalvivia.android.api.xl.models.vertical.JsonVerticalVisibility

interface StepsFilter {
    fun filterSteps(
            section: JsonReferentialListsSection,
            jsonVerticals: List<JsonVerticalVisibility>
    ): List<String>
}
