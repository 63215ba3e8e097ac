package account

import api.endpoints.AccountApi
import gender.Gender
import gender.Gender.FEMALE
import gender.Gender.MALE
import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.api.xl.models.account.JsonAccount

/**
 * Gateway that loads the account from the API.
 */
class ServiceAccountGateway(
    val service: AccountApi,
    private val parseGender: (String?) -> Gender = gender.GenderParserImpl()::parseOrUnknown
) : AccountGateway {

    /**
     * UNKNOWN results are dropped, e.g. [UNKNOWN, MALE] becomes [MALE], so the first entry is the
     * first known gender.
     */
    private fun parseGenders(strings: List<String>) =
        strings
            .map(parseGender)
            .filter { it != Gender.UNKNOWN }

    /**
     * Computes the search code from the gender and the first searched gender:
     * - a female with no gender search gets FM
     * - a female searching a female gets FF
     * - a female searching a male gets FM
     * - a male searching a male gets MM
     * - any other case gets the default code MF
     */
    private fun computeSearchCode(gender: Gender, genderResearch: List<Gender>): String {
        val default = "MF"
        return when {
            gender == FEMALE && genderResearch.isEmpty() -> "FM"
            genderResearch.isNotEmpty() -> {
                when {
                    // Only the first searched gender counts: FEMALE searching [FEMALE, MALE] gives
                    // FF.
                    gender == FEMALE && genderResearch.first() == FEMALE -> "FF"
                    gender == FEMALE && genderResearch.first() == MALE -> "FM"
                    gender == MALE && genderResearch.first() == FEMALE -> default
                    gender == MALE && genderResearch.first() == MALE -> "MM"
                    else -> default
                }
            }
            else -> default
        }
    }

    /**
     * A missing aboId or nickname throws IllegalArgumentException, which the account getter turns
     * into AccountException.
     */
    private fun toAccount(account: JsonAccount): SimpleAccount {
        val gender = parseGender(account.gender)
        val genderSearch = parseGenders(account.genderSearch)

        return SimpleAccount(
            aboId = requireNotNull(account.aboId) { "aboId should not be null" },
            nickname = requireNotNull(account.nickname) { "nickname should not be null" },
            gender = gender,
            genderSearch = genderSearch,
            kvkRefLists = computeSearchCode(gender, genderSearch)
        )
    }

    /**
     * Every read calls the service again; nothing is cached.
     */
    override val account: SimpleAccount?
        get() = try {
            try {
                val response = service.getMeAccount()

                // A missing body or account becomes AccountException carrying the response's
                // cause.
                val jsonAccount: JsonAccount = response.body?.jsonAccount
                    ?: throw AccountException(
                        cause = response.cause,
                        message = "empty account"
                    )

                toAccount(jsonAccount)
            } catch (e: XlException) {
                // Both failure types are rewrapped so the outer catch handles a single type.
                throw AccountException(e)
            } catch (e: IllegalArgumentException) {
                throw AccountException(e)
            }
        } catch (e: AccountException) {
            timber.log.Timber
                .tag("ServiceAccountStore")
                .e(e, "Cannot get account")

            // Any AccountException ends here: the getter returns null instead of throwing.
            null
        }

}
