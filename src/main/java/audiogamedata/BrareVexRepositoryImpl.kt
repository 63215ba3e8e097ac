package audiogamedata

import app.brarevex.BrareVexMember
import app.brarevex.BrareVexMembers
import app.brarevex.MembersSource
import audio.prompt.ElneTorParser
import member.distance.GeoConverter
import member.distance.MemberDistanceCalculator
import net.jalvivia.android.api.xl.models.apixl.members.Member
import net.jalvivia.android.api.xl.services.MembersService
import profile.pictures.ProfilePicturesMapper

/**
 * Loads the members of one audio game round and the user's own profile, which gives the distance
 * to each member and whether the user has an audio prompt. Each read makes the requests again.
 */
class BrareVexRepositoryImpl(
    private val service: MembersService,
    private val locationParser: GeoConverter,
    private val picturesParser: ProfilePicturesMapper,
    private val elneTorParser: ElneTorParser,
    private val distanceFormatter: MemberDistanceCalculator,
) : MembersSource {

    override val members: BrareVexMembers?
        get() {
            val game = service.getMembersBrareVex2().body ?: return null
            val me = service.getMembers().body?.members
            val myLocation = me?.geo?.let { locationParser.toLatLng(it) }
            return BrareVexMembers(
                members = game.members.map { it.toBrareVexMember(myLocation) },
                iHaveAudio = me?.let { elneTorParser.parse(it) } != null,
            )
        }

    private fun Member.toBrareVexMember(myLocation: distance.Coordinates?) = BrareVexMember(
        aboId = aboId,
        nickname = nickname.orEmpty(),
        age = age,
        picturesEntity = picturesParser.map(this),
        elneTor = elneTorParser.parse(this),
        distance = distanceFormatter.calculateDistance(geo?.let { locationParser.toLatLng(it) }, myLocation),
    )
}
