package memberme.repository

import gender.Gender
import member.me.settings.MemberMe
import member.me.settings.MemberMeRepository
import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.api.xl.services.MembersService
import net.jalvivia.android.me.core.MemberMeException
import pictures.PictureHelper

/**
 * Reads the connected member (/members/me) and keeps what the Me screen shows of it.
 */
class MemberMeRepositoryImpl(
    private val membersService: MembersService
) : MemberMeRepository {

    @Throws(MemberMeException::class)
    override fun getMemberMe(): MemberMe {
        val response = try {
            membersService.getMembers()
        } catch (e: XlException) {
            throw MemberMeException(cause = e)
        }
        val member = response.body?.members
            ?: throw MemberMeException("No member me (${response.code})", response.cause)
        return MemberMe(
            nickname = member.nickname.orEmpty(),
            age = member.age,
            cityName = member.geo?.city?.name.orEmpty(),
            photoHref = member.pictures?.firstOrNull { it.isMain }?.let { PictureHelper.url(it) },
            gender = Gender.entries.firstOrNull { it.code != null && it.code == member.gender },
            isPremium = member.isPremiumDisplayOnly,
            brameDorStatus = member.verified_profile_status
        )
    }
}
