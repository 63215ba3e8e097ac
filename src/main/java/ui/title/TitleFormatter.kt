/*
 * Turns specs that hold string resource ids into a TitleModel of display text. The subtitle is
 * resolved first, then the title variant picks the model and receives that subtitle. Gendered ids
 * go through GenderedResources with the given gender, and plain ids go to Resources.getString.
 */
package ui.title

import android.content.res.Resources
import gender.Gender
import gender.GenderedResources

class TitleFormatter(val resources: Resources, val genderFormatter: GenderedResources) {


    fun format(title: TitleSpec, gender: Gender?, subtitle: SubtitleSpec): TitleModel {
        val sub = when(subtitle) {

            is SubtitleSpec.V1 -> genderFormatter.getString(
                gender,
                subtitle.maleSubtitle,
                subtitle.femaleSubtitle,
                subtitle.femaleSubtitle
            )

            is SubtitleSpec.Valentines -> {
                // Joins the two strings with a newline: defaultSubtitle, for example, gives its
                // itsNoFuss text, a line break, then its butThereAreRules text.
                resources.getString(subtitle.topText) + "\n" + resources.getString(subtitle.bottomText)
            }
        }

        // Both when blocks are expressions over sealed classes, so any new spec subclass fails to
        // compile until it is handled here.
        val model = when(title) {

            is TitleSpec.V1 -> {
                val startTitle = genderFormatter.getString(
                    gender,
                    title.startMaleTitle,
                    title.startFemaleTitle,
                    title.startFemaleTitle
                )
                val endString = resources.getString(title.endTitle)
                TitleModel.V1(startTitle, endString, sub)
            }

            is TitleSpec.V2 -> {

                val endString = resources.getString(title.endTitle)
                val startString = resources.getString(title.startTitle)

                // The end title is shown as the main title, the start title as its highlight
                TitleModel.V2(endString, startString, sub)
            }

        }



        return model
    }
}
