/*
 * Picture link paired with an optional verification status, built by BrameDorParserImpl.
 */
package app.parse.profileref

data class BrameDorEntity(
    val pictureLink: String,
    val status: VerifiedStatus?
)
