/*
 * Converts Member and JsonAttendee into the same Attendee: gender "M" sets isMale, the first
 * picture becomes a URL through PictureHelper, and both mappers derive status by one rule.
 */
package app.ui.screen

import pictures.PictureHelper
import app.thematic.ProfileStatus
import net.jalvivia.android.api.xl.models.apixl.members.Member
import net.jalvivia.android.api.xl.models.zalviza.JsonAttendee

fun Member.fromMember(): Attendee =
    Attendee(
        id = this.aboId.toInt(),
        nickname = this.nickname,
        age = this.age,
        isMale = this.gender == "M",
        picture = this.pictures?.firstOrNull()?.let { PictureHelper.toUrl(it) },
        city = this.geo?.city?.name,
        status = if (this.interactions?.any {
            it.type == "blacklist" && it.direction == "sent"
        } == true) Attendee.Status.IS_BLOCKED
            else when (this.memberStatus) {
            // Any memberStatus other than these three, null included, maps to INVALID.
            ProfileStatus.ACTIVE -> Attendee.Status.ACTIVE
            ProfileStatus.DISABLED -> Attendee.Status.DISABLED
            ProfileStatus.SUSPENDED -> Attendee.Status.SUSPENDED
            else -> Attendee.Status.INVALID
        }
    )

fun JsonAttendee.fromJsonAttendee(): Attendee =
    Attendee(
        id = this.aboid,
        nickname = this.nickname,
        age = this.age,
        isMale = this.gender == "M",
        picture = this.pictures?.firstOrNull()?.let { PictureHelper.toUrl(it) },
        city = this.geo?.city?.name,
        status = if (this.interactions?.any {
            it.type == "blacklist" && it.direction == "sent"
        } == true) Attendee.Status.IS_BLOCKED
            else when (this.status) {
            JsonAttendee.AttendeeStatus.ACTIVE -> Attendee.Status.ACTIVE
            JsonAttendee.AttendeeStatus.DISABLED -> Attendee.Status.DISABLED
            JsonAttendee.AttendeeStatus.SUSPENDED -> Attendee.Status.SUSPENDED
            // With no else branch, this when must cover every AttendeeStatus value to compile, so
            // a new value needs a mapping here.
            JsonAttendee.AttendeeStatus.INVALID -> Attendee.Status.INVALID
        }
    )
