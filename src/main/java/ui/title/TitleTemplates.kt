/*
 * Fixed catalogues of title and subtitle specs built from shared string resource ids, in the form
 * TitleFormatter.format accepts.
 */
package ui.title

import com.shared.resources.R

object TitleTemplates {

    /**
     * Eight gendered title specs, each pairing a male and a female start with a general end, which
     * TitleFormatter puts in the highlight slot.
     */
    val genderTitles = listOf(
        TitleSpec.V1(
            R.string.valentines_intro_title_male1_generic,
            R.string.valentines_intro_title_female1_generic,
            R.string.valentines_intro_title_general1_generic,
        ),
        TitleSpec.V1(
            R.string.valentines_intro_title_male2_generic,
            R.string.valentines_intro_title_female2_generic,
            R.string.valentines_intro_title_general2_generic,
        ),
        TitleSpec.V1(
            R.string.valentines_intro_title_male3_generic,
            R.string.valentines_intro_title_female3_generic,
            R.string.valentines_intro_title_general3_generic,
        ),
        TitleSpec.V1(
            R.string.valentines_intro_title_male4_generic,
            R.string.valentines_intro_title_female4_generic,
            R.string.valentines_intro_title_general4_generic,
        ),
        TitleSpec.V1(
            R.string.valentines_intro_title_male5_generic,
            R.string.valentines_intro_title_female5_generic,
            R.string.valentines_intro_title_general5_generic,
        ),
        TitleSpec.V1(
            R.string.valentines_intro_title_male6_generic,
            R.string.valentines_intro_title_female6_generic,
            R.string.valentines_intro_title_general6_generic,
        ),
        TitleSpec.V1(
            R.string.valentines_intro_title_male7_generic,
            R.string.valentines_intro_title_female7_generic,
            R.string.valentines_intro_title_general7_generic,
        ),
        TitleSpec.V1(
            R.string.valentines_intro_title_male8_generic,
            R.string.valentines_intro_title_female8_generic,
            R.string.valentines_intro_title_general8_generic,
        )
    )

    /**
     * Five ungendered specs, for which TitleFormatter shows the second id as the title and the
     * first as its highlight, so the first entry yields the valentines_ask_yourself text as title
     * and the valentines text as highlight.
     */
    val endTitles = listOf(
        TitleSpec.V2(R.string.valentines, R.string.valentines_ask_yourself),
        TitleSpec.V2(R.string.valentines_1, R.string.valentines_ask_yourself_1),
        TitleSpec.V2(R.string.valentines_2, R.string.valentines_ask_yourself_2),
        TitleSpec.V2(R.string.valentines_3, R.string.valentines_ask_yourself_3_claim),
        TitleSpec.V2(R.string.valentines_4, R.string.valentines_ask_yourself_4),
    )

    /**
     * Two gendered subtitle specs, each a male and female id pair resolved through
     * GenderedResources.
     */
    val subtitles = listOf(
        SubtitleSpec.V1(R.string.valentines_intro_subtitle_male, R.string.valentines_intro_subtitle_female),
        SubtitleSpec.V1(R.string.valentines_intro_subtitle_male_generic, R.string.valentines_intro_subtitle_female_generic)
    )

    /**
     * A single gendered subtitle spec, kept apart from the subtitles list.
     */
    val genderSubtitle = SubtitleSpec.V1(
        R.string.valentines_intro_subtitle_male_default,
        R.string.valentines_intro_subtitle_female_default
    )

    /**
     * A one-entry list holding the same spec as the first entry of endTitles; since both are data
     * class instances with equal ids, they compare equal.
     */
    val defaultTitles = listOf(
        TitleSpec.V2(R.string.valentines, R.string.valentines_ask_yourself),
    )

    /**
     * The only Valentines subtitle here, rendered as two lines joined by a newline; the qualified
     * R is the same class imported above.
     */
    val defaultSubtitle = SubtitleSpec.Valentines(
       com.shared.resources.R.string.valentines_intro_subtitle_itsNoFuss,
       com.shared.resources.R.string.butThereAreRules
    )
}
