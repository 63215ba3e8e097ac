/*
 * A closed set of three singleton states for the contact-filter access view.
 */
package app.contact.filter

sealed class ContactFilterAccessState {

    object Loading : ContactFilterAccessState()

    object Denied : ContactFilterAccessState()

    object Granted : ContactFilterAccessState()

}
