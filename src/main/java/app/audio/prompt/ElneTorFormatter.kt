/*
 * Contract for turning a possibly null ElneTor into nullable ElneTorViewData.
 */
package app.audio.prompt

import audio.prompt.ElneTor

interface ElneTorFormatter {
    fun format(elneTor: ElneTor?): ElneTorViewData?
}
