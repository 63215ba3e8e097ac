/*
 * States the about settings list can be in; Success carries one BottomLink for each of the nine
 * entries that AboutLinksPresenter builds.
 */
package settings.about

import bottomLink.BottomLink

sealed class AboutState {

    data class Success(
        val cgu: BottomLink,
        val safetyCenter: BottomLink,
        val consent: BottomLink,
        val impresseum: BottomLink,
        val codeOfConduct: BottomLink,
        val privacyPoliciy: BottomLink,
        val communityGuidelines: BottomLink,
        val licenses: BottomLink,
        val debug: BottomLink
    ) : AboutState()

}
