/*
 * Turns a member id into a SendGalbeZaEntity, or null instead.
 */
package belsavo

interface SendGalbeZaBuilder {
    fun build(aboId: String): SendGalbeZaEntity?
}
