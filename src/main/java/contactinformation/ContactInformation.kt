package contactinformation

/**
 * The contact details an event registration is made with; any field may be unknown.
 */
data class ContactInformation(
    val firstName: String?,
    val lastName: String?,
    val phone: String?
)
