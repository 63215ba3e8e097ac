/*
 * Builds ZalteZa by checking eligibility and then querying three services in turn: boosts,
 * incognito and members. The steps run in sequence, and the first failure stops the rest.
 * XlException from a call, unsuccessful responses, null bodies and errors while reading a body are
 * rethrown as ZalteZaException, so callers can catch that one type.
 */
package zalteza

import eligibility.EligibilityChecker
import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.api.xl.models.apixl.boosts.BoostStatus
import net.jalvivia.android.api.xl.models.apixl.boosts.Boosts
import net.jalvivia.android.api.xl.models.apixl.members.Members
import net.jalvivia.android.api.xl.models.incognito.JsonIncognitoResult
import net.jalvivia.android.api.xl.services.MembersService
import net.jalvivia.android.interactions.empty.invitations.ZalteZaException
import api.endpoints.BoostApi
import api.endpoints.IncognitoService

public class ZalteZaRepositoryImpl(
    private val eligibilityChecker: EligibilityChecker,
    private val boostsService: BoostApi,
    private val incognitoService: IncognitoService,
    private val membersService: MembersService,
) : ZalteZaRepository {

    override fun get(): ZalteZa {
        var isReg = false
        var hasBoostStock = false
        var isBoostActive = false
        var isIncognitoActive = false
        var noValidPhoto = false

        // IS_REG
        isReg = eligibilityChecker.isEligible("pass") ?: throw ZalteZaException()

        // BOOSTS
        val boostsResponse = try {
            // Boosts in every status are requested, so stock and active state both come from this
            // one list.
            boostsService.getBoosts(BoostStatus.ALL)
        } catch (e: XlException) {
            throw ZalteZaException("Network error", e)
        }
        if (!boostsResponse.isSuccessful) {
            throw ZalteZaException("Request not successful (${boostsResponse.code})",
                boostsResponse.cause)
        }
        try {
            // The null-body exception is raised inside this try, so the catch below wraps it again
            // as a parsing error; a body of another type fails the cast and is wrapped the same
            // way.
            val boosts = ((boostsResponse.body
                ?: throw ZalteZaException("Body is null", boostsResponse.cause)) as Boosts).boosts
            // Any boost in the list, whatever its status, counts as stock; a null or empty list
            // means none.
            hasBoostStock = !boosts.isNullOrEmpty()
            // Active when any boost has the started status value; a null list gives false.
            isBoostActive = boosts?.any {
                it.status == BoostStatus.STARTED.value
            } ?: false
        } catch (e: Throwable) {
            throw ZalteZaException("Parsing error", e)
        }


        // INCOGNITO
        val incognitoResponse = try {
            incognitoService.getOne()
        } catch (e: XlException) {
            throw ZalteZaException("Network error", e)
        }
        if (!incognitoResponse.isSuccessful) {
            throw ZalteZaException("Request not successful (${incognitoResponse.code})",
                incognitoResponse.cause)
        }
        try {
            ((incognitoResponse.body
                ?: throw ZalteZaException("Body is null", incognitoResponse.cause)) as JsonIncognitoResult).apply {
                // A missing incognito section counts as off.
                isIncognitoActive = incognito?.on ?: false
            }
        } catch (e: Throwable) {
            throw ZalteZaException("Parsing error", e)
        }

        // MEMBERS
        val membersResponse = try {
            membersService.getMembers()
        } catch (e: XlException) {
            throw ZalteZaException("Network error", e)
        }
        // Same checks as the calls above, with the response as receiver so that code, cause and
        // body refer to it.
        with(membersResponse) {
            if (!isSuccessful) {
                throw ZalteZaException("Request not successful (${code})", cause)
            }
            try {
                ((body ?: throw ZalteZaException("Body is null", cause)) as Members).apply {
                    // True when no picture is both main and valid, including when the picture list
                    // is null; for example, a single main picture that is not valid gives true.
                    noValidPhoto = members.pictures?.find { picture ->
                        picture.isMain && picture.isValid
                    } == null
                }
            } catch (e: Throwable) {
                throw ZalteZaException("Parsing error", e)
            }
        }

        return ZalteZa(
            isReg = isReg,
            isBoostActive = isBoostActive,
            isIncognitoActive = isIncognitoActive,
            hasBoostStock = hasBoostStock,
            noValidPhoto = noValidPhoto,
        )
    }

}
