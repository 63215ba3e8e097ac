/*
 * Verification states mapped one-to-one from TaskStatus values of the same name.
 */
package app.parse.profileref

enum class VerifiedStatus {
    TODO,
    IN_PROGRESS,
    OK,
    KO;
}
