package j71

/**
 * The member's stored contact details for an event registration; null when none are stored or
 * they can't be read.
 */
interface ContactInformationRepository {
    fun getContactInformation(): ContactInformation?
}
