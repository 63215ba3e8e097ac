/*
 * Builds the member's profile-capture state from three remote calls made in sequence: member data,
 * vertical visibilities and referential lists. The account must exist before any request is made.
 * Each response is then checked in turn for a thrown XlException, a non-success code and a null
 * body. The referential-list steps are filtered by the visibilities and mapped, and the step the
 * mapper resolves sets the start index. Every failure reaches the caller as a ProfileException.
 */
package profile.capture

import app.profile2.Profile
import app.profile2.ProfileRepository
import app.resources6.MemberMeStore
import api.endpoints.RefListApi
import api.endpoints.VerticalVisibilityApi
import account.AccountGateway
import gender.Gender
import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.api.xl.models.apixl.members.put.JsonMutableProfileItem
import net.jalvivia.android.api.xl.models.apixl.members.put.JsonMutableProfileItemValue
import net.jalvivia.android.api.xl.services.MembersService
import net.jalvivia.android.ixlenor.profile.core.ProfileException
import profile.steps.ReferentialListsRepository
import profile.steps.StepsFilter

@Suppress("TooManyFunctions", "ReturnCount")
class ProfileRepositoryImpl(
        private val service: MembersService,
        private val accountGateway: AccountGateway,
        private val store: MemberMeStore,
        private val referentialListsService: RefListApi,
        private val verticalService: VerticalVisibilityApi,
        private val profileStepsFilter: StepsFilter,
        private val profileStepsMapper: ReferentialListsRepository,
) : ProfileRepository {

    override fun getProfile(): Profile {
        // This check runs before any network call, so a missing account fails without touching the
        // service.
        val account = accountGateway.account
            ?: throw ProfileException("Account should not be null")

        // Only XlException is rewrapped here. Other exceptions from this call propagate unchanged
        // because it sits outside the outer try.
        val response = try {
            service.getMembers()
        } catch (exception: XlException) {
            throw ProfileException("Network error", exception)
        }

        if (!response.isSuccessful) {
            throw ProfileException(
                message = "Request not successful (${response.code})",
                cause = response.cause
            )
        }

        // Anything thrown in this block is caught at the end and rewrapped as "Parsing error",
        // including the "Network error" and status-code exceptions raised for the later requests.
        // Callers therefore see those failures only as the cause.
        try {
            val members = response.body
                ?: throw ProfileException("Body is null", response.cause)

            // Only the first value of the "age" range is stored, and nothing is stored if any link
            // in the chain is null. The save happens before the other requests, so it persists
            // even if they fail.
            members.members.search?.getRangeByKey("age")?.values?.firstOrNull()?.let {
                store.putSearchCriteria(
                    "age", JsonMutableProfileItem.Range(
                        listOf(
                            JsonMutableProfileItemValue.Range(
                                min = it.min,
                                max = it.max
                            )
                        )
                    )
                )
            }

            val verticalVisibilities = try {
                verticalService.getVerticalVisibilities()
            } catch (exception: XlException) {
                throw ProfileException("Network error", exception)
            }
            if (!verticalVisibilities.isSuccessful) {
                throw ProfileException(
                    message = "Request not successful (${verticalVisibilities.code})",
                    cause = verticalVisibilities.cause
                )
            }
            // A null body throws inside this try and is rewrapped at once, then rewrapped again by
            // the outer catch. It therefore arrives nested under two "Parsing error" layers.
            val verticalVisibilitiesBody = try {
                verticalVisibilities.body
                    ?: throw ProfileException("Body is null", verticalVisibilities.cause)
            } catch (exception: Throwable) {
                throw ProfileException("Parsing error", exception)
            }
            val referentialLists = try {
                referentialListsService.getRefLists()
            } catch (exception: XlException) {
                throw ProfileException("Network error", exception)
            }
            if (!referentialLists.isSuccessful) {
                throw ProfileException(
                    message = "Request not successful (${referentialLists.code})",
                    cause = referentialLists.cause
                )
            }
            try {
                val referentialListsBody = referentialLists.body
                    ?: throw ProfileException("Body is null", referentialLists.cause)

                // Only the "me" referential list is filtered. The result serves both as the step
                // list passed to Profile and as the list searched for the start index.
                val filteredReferentialList = profileStepsFilter.filterSteps(
                    referentialListsBody.referential_lists.me,
                    verticalVisibilitiesBody
                )
                val profileSteps = filteredReferentialList.map { profileStepsMapper.stepFor(it) }
                // The mapper resolves a step from the mapped steps and the member data. Its
                // position in the filtered list becomes the start index.
                var startStepIndex =
                    filteredReferentialList.indexOf(
                        profileStepsMapper.resolveStep(
                            profileSteps,
                            members.members
                        )
                    )
                // indexOf yields -1 when there is no match. For example, with five filtered
                // entries and no match, the start falls back to index 0.
                if (startStepIndex == -1) {
                    startStepIndex = 0
                }

                // isMan is true only for Gender.MALE. A null nickname throws
                // IllegalArgumentException, which the catches below turn into a ProfileException.
                return Profile(
                    isMan = account.gender == Gender.MALE,
                    nickname = members.members.nickname
                        ?: throw IllegalArgumentException("nickname is required"),
                    filteredReferentialList,
                    currentStepIndex = startStepIndex
                )
            } catch (exception: Throwable) {
                throw ProfileException("Parsing error", exception)
            }
        } catch (exception: Throwable) {
            throw ProfileException("Parsing error", exception)
        }
    }
}
