/*
 * Contract for turning a SendGalbeZaEntity and force flag into a ShowMailState.
 */
package message.galbeZa

import app.belsavo.ShowMailState
import belsavo.SendGalbeZaEntity

interface SendGalbeZaFormatter{
    fun format(sendGalbeZaEntity: SendGalbeZaEntity, forceShow : Boolean) : ShowMailState
}
