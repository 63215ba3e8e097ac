/*
 * Lists the categories an e-mail validation failure can be sorted into.
 */
package registration.email

enum class EmailError {
    NOT_BLANK,
    BAD_FORMAT,
    ALREADY_EXIST,
    DOMAIN_BLACKLISTED,
    OTHER
}
