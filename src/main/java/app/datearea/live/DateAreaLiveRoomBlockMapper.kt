/*
 * Turns one JSON date area section into DateAreaContent.Content. The optional evvaNix block gets
 * open and first-item flags from the injected clock, localized labels, and a title chosen by a
 * feature flag or by the attendee gender pair. The for-you and public room lists become
 * LiveRoomItem entries, classified by access restraint first and by badge second. Every day and
 * hour label first converts the instant into the offset that the clock reports for now. Apart from
 * reading the clock, remote config and resources, the calls keep no state.
 */
package app.datearea.live

import android.content.res.Resources

import gender.Gender
import gender.Gender.FEMALE
import gender.Gender.MALE
import gender.StringResIdProvider

import remoteconfig.RemoteConfigProvider

import net.jalvivia.android.api.xl.models.JsonDateAreaEvvaNixBlock
import net.jalvivia.android.api.xl.models.JsonDateAreaBlock
import net.jalvivia.android.api.xl.models.JsonDateAreaBlockAttendees
import net.jalvivia.android.api.xl.models.JsonDateAreaSections

import net.jalvivia.android.date.area.live.R

import app.preferences.options.AccessReason
import app.preferences.options.DisplayTheme

import app.datearea.live.DateAreaBlock.EvvaNix
import app.datearea.live.DateAreaBlock.LiveRoom
import app.datearea.live.LiveRoomItem.FreeRoom
import app.datearea.live.LiveRoomItem.NoPass
import app.datearea.live.LiveRoomItem.Restrained

import java.time.Clock
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import java.time.format.TextStyle
import java.time.temporal.ChronoUnit.MINUTES
import java.time.temporal.ChronoUnit.NANOS
import java.util.Locale

/**
 * Every time-dependent flag and label reads this clock, so injecting a fixed Clock fixes "now" for
 * the whole mapping.
 */
class DateAreaLiveRoomBlockMapper(
    val placeholderMapper: StringResIdProvider,
    private val remoteConfig: RemoteConfigProvider,
    private val resources: Resources,
    private val clock: Clock
) {

    companion object {
        /**
         * "HH" gives a two-digit 0-23 hour and "h" gives a 1-12 hour with no am/pm marker, so
         * 14:30 becomes "14" or "2".
         */
        const val hour24Pattern = "HH"
        const val hour12Pattern = "h"
    }

    /**
     * Both room lists share live_rooms.is_active, which is also copied into every LiveRoom block
     * they contain.
     */
    fun mapSection(
        section: JsonDateAreaSections,
        firstAttendeeGender: Gender?,
        secondAttendeeGender: Gender?
    ): DateAreaContent.Content {
        // When blind2date is null, the result's evvaNix is null and only the room lists are
        // filled.
        val evvaNix = section.blind2date?.let { evvaNix ->
            val isOpen = isNowBetween(evvaNix.start_date, evvaNix.end_date)
            // This flag turns true an hour before the start, for example at 19:15 for a 20:00 to
            // 22:00 event, while isOpen stays false until after 20:00. Both bounds are exclusive.
            val isEvvaNixFirstItem = isNowBetween(evvaNix.start_date.minusHours(1), evvaNix.end_date)
            EvvaNixViewData(
                block = mapEvvaNix(evvaNix),
                isOpen = isOpen,
                startDate = evvaNix.start_date,
                endDate = evvaNix.end_date,
                configuration = mapEvvaNixConfig(evvaNix),
                description = getSectionTitle(firstAttendeeGender, secondAttendeeGender),
                attendeeNumberByGroupLabel = resources.getString(R.string.touchPointDateArea_xuserByGroup).format(evvaNix.instance_configuration.max_attendees),
                evvaNixDurationLabel = resources.getString(R.string.touchPointDateArea_time).format(evvaNix.instance_configuration.duration),
                evvaNixActiveHoursLabel = getEvvaNixInfo(evvaNix, isOpen),
                ctaLabel = getEvvaNixCta(evvaNix, isOpen),
                isEvvaNixFirstItem = isEvvaNixFirstItem,
                secondItemTitle = getEvvaNixTitle(isEvvaNixFirstItem)
            )
        }

        return DateAreaContent.Content(
            evvaNix = evvaNix,
            forYou = mapLiveRooms(section.live_rooms.for_you, section.live_rooms.is_active),
            hobbies = mapLiveRooms(section.live_rooms.`public`, section.live_rooms.is_active),
            areLiveRoomsActive = section.live_rooms.is_active
        )
    }

    /**
     * While open, this shows a fixed info text; otherwise it shows the start and end hours.
     */
    fun getEvvaNixInfo(
        evvaNix: JsonDateAreaEvvaNixBlock,
        isOpen: Boolean
    ) =
        if (isOpen) resources.getString(R.string.touchPointDateLive_info)
        else getOpeningHoursText(evvaNix)

    /**
     * While open, this shows the discover action; otherwise it shows the schedule or countdown
     * text from getTimerText.
     */
    fun getEvvaNixCta(
        evvaNix: JsonDateAreaEvvaNixBlock,
        isOpen: Boolean
    ) =
        if (isOpen) resources.getString(R.string.common_actionDiscover_cta)
        else getTimerText(evvaNix)

    fun getTimerText(evvaNix: JsonDateAreaEvvaNixBlock) =
        with(OffsetDateTime.now(clock)) {
            when {
                // A start on a later local calendar day, even less than 24 hours ahead, shows the
                // weekday and hour until its last hour; a later start on the same calendar day falls
                // through to the other branches.
                evvaNix.start_date.withOffsetSameInstant(offset).toLocalDate() > toLocalDate() &&
                    this < evvaNix.start_date.minusHours(1) -> {
                    resources.getString(R.string.touchPointDateAreaTimerWeek_info).format(
                        getDayName(evvaNix.start_date),
                        formatHour(evvaNix.start_date)
                    )
                }
                // A negative span means now is already past end_date. The label then still shows
                // the start's weekday and hour.
                until(evvaNix.end_date, NANOS) < 0 -> {
                    resources.getString(R.string.touchPointDateAreaTimerWeek_info).format(
                        getDayName(evvaNix.start_date),
                        formatHour(evvaNix.start_date)
                    )
                }
                else -> {
                    // Within the last hour before the start, show the remaining minutes
                    val range = evvaNix.start_date.minusHours(1)..evvaNix.start_date
                    // The range includes both ends, and until truncates to whole minutes: at
                    // 19:42:30 with a 20:00 start it yields 17, and at exactly 20:00 it yields 0.
                    if (this in range) {
                        until(evvaNix.start_date, MINUTES).let {
                            resources.getString(R.string.touchPointDateAreaTimerLessThan1Hour_info).format(it)
                        }
                    } else {
                        // This is reached when the start is later the same local day and more than
                        // an hour away, or when the start has passed but the end has not.
                        resources.getString(R.string.touchPointDateAreaTimerToday_info)
                    }
                }
            }
        }

    /**
     * For a 20:00 to 22:00 event this fills in "8" and "10" in English, and "20" and "22" in other
     * languages.
     */
    fun getOpeningHoursText(evvaNix: JsonDateAreaEvvaNixBlock) = resources.getString(R.string.touchPointDateAreaOpeningHours_info).format(
        formatHour(evvaNix.start_date),
        formatHour(evvaNix.end_date)
    )

    /**
     * Only a true flag value selects the seasonal text. That text joins the title and subtitle
     * with a newline and ignores the genders.
     */
    fun getSectionTitle(
        firstAttendeeGender: Gender?,
        secondAttendeeGender: Gender?
    ) = if (remoteConfig.getNamespace("feature-flip").getBoolean("live_24_lsd_stvalentin") == true)
            resources.getString(R.string.dateArea_LSD_StValentin_title) + "\n" + resources.getString(R.string.dateArea_LSD_StValentin_subtitle)
        else
            (if (firstAttendeeGender == FEMALE && secondAttendeeGender == FEMALE)
                R.string.dateArea_title_FF
            else if (firstAttendeeGender == FEMALE && secondAttendeeGender == MALE)
                R.string.dateArea_title_FM
            else if (firstAttendeeGender == MALE && secondAttendeeGender == MALE)
                R.string.dateArea_title_MM
            else
                R.string.dateArea_title_MF
        ).let { titleRes -> resources.getString(titleRes) }

    /**
     * Both comparisons are strict, so a moment exactly at startDate or endDate counts as outside.
     */
    fun isNowBetween(startDate: OffsetDateTime, endDate: OffsetDateTime): Boolean {
        val now = OffsetDateTime.now(clock)
        return now.isAfter(startDate) && now.isBefore(endDate)
    }

    /**
     * mapSection passes the first-item flag as isOpen, so the live title follows that flag.
     */
    fun getEvvaNixTitle(isOpen: Boolean) = resources.getString(if (isOpen) R.string.dateArea_evvaNixLive_title else R.string.dateArea_evvaNix_title)

    // English uses a 12-hour clock, other languages a 24-hour clock
    fun formatHour(dateTime: OffsetDateTime): String {
        // Only the language code is checked, so every English region, en-GB included, gets the
        // 12-hour pattern.
        val isEnVersion = Locale.getDefault().language == "en"
        val pattern = if (isEnVersion) hour12Pattern else hour24Pattern
        // The instant moves to the current offset of the clock's zone before formatting: 18:00Z
        // with a clock at +02:00 prints "20" or "8".
        return with(OffsetDateTime.now(clock)) {
            dateTime
                .withOffsetSameInstant(offset)
                .format(DateTimeFormatter.ofPattern(pattern))
        }
    }

    /**
     * This uses the same offset conversion as formatHour, so near midnight the weekday can differ
     * from the one in the start date's own offset.
     */
    fun getDayName(dateTime: OffsetDateTime) = with(OffsetDateTime.now(clock)) {
        dateTime.withOffsetSameInstant(offset)
            .dayOfWeek
            .getDisplayName(TextStyle.FULL, Locale.getDefault())
    }

    /**
     * Output keeps input order. A CRITERIA or NO_PASS reason wins over any badge. An unrestrained
     * room whose badge is neither LIGHT nor DARK is dropped, although its block is still built
     * first.
     */
    fun mapLiveRooms(
        liveRooms: List<JsonDateAreaBlock>,
        areRoomActive: Boolean
    ) =
        liveRooms.mapNotNull { block ->
            with(mapLiveRoomBlock(block, areRoomActive)) {
                when (block.access_restrained_reason) {
                    AccessReason.CRITERIA -> Restrained(block.id, this)
                    AccessReason.NO_PASS -> NoPass(block.id, this)
                    else -> when (block.live_badge) {
                        DisplayTheme.LIGHT -> FreeRoom(block.id, this)
                        DisplayTheme.DARK -> FreeRoom(block.id, this)
                        else -> null
                    }
                }
            }
        }

    /**
     * The count comes from attendees.count, not from the size of the mapped list, so the number
     * shown and the avatars listed can differ.
     */
    fun mapLiveRoomBlock(block: JsonDateAreaBlock, areRoomActive: Boolean): DateAreaBlock =
        LiveRoom(
            mapAttendees(block.attendees),
            block.attendees.count,
            block.id,
            block.background,
            block.title,
            block.logo,
            areRoomActive
        )

    /**
     * Each attendee keeps its url and gets a placeholder resource id that placeholderMapper picks
     * from the attendee's gender.
     */
    fun mapAttendees(attendees: JsonDateAreaBlockAttendees) =
        attendees.list.map { jsonDateAreaAttendee ->
            AttendeeViewData(
                jsonDateAreaAttendee.url,
                placeholderMapper.getTitleResId(jsonDateAreaAttendee.gender)
            )
        }

    fun mapEvvaNix(jsonDateAreaBlock: JsonDateAreaEvvaNixBlock) =
        EvvaNix(
            mapAttendees(jsonDateAreaBlock.attendees),
            jsonDateAreaBlock.attendees.count
        )

    /**
     * These are the same max_attendees and duration values that mapSection formats into the
     * attendee-count and duration labels.
     */
    fun mapEvvaNixConfig(jsonDateAreaBlock: JsonDateAreaEvvaNixBlock) =
        EvvaNixConfiguration(
            jsonDateAreaBlock.instance_configuration.max_attendees,
            jsonDateAreaBlock.instance_configuration.duration
        )
}
