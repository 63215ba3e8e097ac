/*
 * Builds a BrameDorEntity from a member's first picture and verification status, but only while
 * the remote-config flag verified_profile in the feature-flip namespace is on. The picture link is
 * resolved first, then the flag is read. A non-null link with a non-null status then leads to an
 * entity, and every other path yields null.
 */
package app.parse.profileref

import net.jalvivia.android.api.xl.models.apixl.members.Member
import pictures.PictureHelper
import remoteconfig.RemoteConfigProvider
import app.thematic.TaskStatus

class BrameDorParserImpl(private val remoteConfig: RemoteConfigProvider) : BrameDorParser {

    override fun parse(member: Member): BrameDorEntity? {
        // Only the first picture counts, and no pictures gives a null link, which later makes
        // parse return null.
        val pictureLink = member.pictures?.firstOrNull()?.let { picture -> PictureHelper.getPictureLink(picture) }

        val status = when (remoteConfig.getNamespace("feature-flip")
            .getBoolean("verified_profile")) {
            true ->  pictureLink?.let {
                member.verified_profile_status?.let {
                    // This return leaves parse directly with the entity, so the status variable
                    // below only ever carries null.
                    return when (it) {
                        TaskStatus.TODO -> {
                            BrameDorEntity(
                                pictureLink = pictureLink,
                                status = VerifiedStatus.TODO
                            )
                        }
                        TaskStatus.IN_PROGRESS -> {
                            BrameDorEntity(
                                pictureLink = pictureLink,
                                status = VerifiedStatus.IN_PROGRESS
                            )
                        }
                        TaskStatus.OK -> {
                            BrameDorEntity(
                                pictureLink = pictureLink,
                                status = VerifiedStatus.OK
                            )
                        }
                        TaskStatus.KO -> {
                            BrameDorEntity(
                                pictureLink = pictureLink,
                                status = VerifiedStatus.KO
                            )
                        }
                        else -> {
                            // TaskStatus values other than these four still give an entity, with a
                            // null status.
                            BrameDorEntity(
                                pictureLink = pictureLink,
                                status = null
                            )
                        }
                    }
                }

            }
            else -> {
                null
            }
        }

        return status
    }
}
