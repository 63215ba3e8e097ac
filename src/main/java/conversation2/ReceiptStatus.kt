/*
 * The two receipt states a Message reports: read or sent.
 */
package conversation2

enum class ReceiptStatus {
    READ,
    SENT;
}
