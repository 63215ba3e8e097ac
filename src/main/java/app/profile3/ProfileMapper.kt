/*
 * Converts a network JsonProfile into a Profile2 by passing each optional attribute through
 * ReferentialListMapper.fromProfileItem. The mapper keeps no state between calls. Each call builds
 * a fresh Profile2 and fills it one field at a time. An attribute missing from the JSON is
 * assigned null on the result and is not converted.
 */
package app.profile3

import app.reflist.ReferentialListMapper
import net.jalvivia.android.api.xl.models.apixl.members.JsonProfile

object ProfileMapper {

    /**
     * Every attribute is handled the same way. A null source field gives null, and a present one
     * is converted on its own, so one missing attribute never affects another. Each new attribute
     * needs its own line here, or it stays at the Profile2 default.
     */
    fun mapProfile(profile: JsonProfile): Profile2 {
        val prof = Profile2()
        // This is only a local alias for the ReferentialListMapper object, used to shorten the
        // lines below.
        val referentialListMapper = ReferentialListMapper
        // The safe call skips conversion when religion is null, so fromProfileItem only ever
        // receives a non-null item. For example, JSON without religion leaves prof.religion null.
        prof.religion = profile.religion?.let { referentialListMapper.fromProfileItem(it) }
        prof.religionBehaviour = profile.religionBehaviour?.let { referentialListMapper.fromProfileItem(it) }
        prof.nationality = profile.nationality?.let { referentialListMapper.fromProfileItem(it) }
        prof.maritalStatus = profile.maritalStatus?.let { referentialListMapper.fromProfileItem(it) }
        prof.liveWith = profile.liveWith?.let { referentialListMapper.fromProfileItem(it) }
        prof.hasChildren = profile.hasChildren?.let { referentialListMapper.fromProfileItem(it) }
        prof.childrenWish = profile.childrenWish?.let { referentialListMapper.fromProfileItem(it) }
        prof.studies = profile.studies?.let { referentialListMapper.fromProfileItem(it) }
        prof.job = profile.job?.let { referentialListMapper.fromProfileItem(it) }
        prof.income = profile.income?.let { referentialListMapper.fromProfileItem(it) }
        prof.relationType = profile.relationType?.let { referentialListMapper.fromProfileItem(it) }
        prof.language = profile.language?.let { referentialListMapper.fromProfileItem(it) }
        prof.music = profile.music?.let { referentialListMapper.fromProfileItem(it) }
        prof.movie = profile.movie?.let { referentialListMapper.fromProfileItem(it) }
        prof.pet = profile.pet?.let { referentialListMapper.fromProfileItem(it) }
        prof.hobbies = profile.hobbies?.let { referentialListMapper.fromProfileItem(it) }
        prof.leisure = profile.leisure?.let { referentialListMapper.fromProfileItem(it) }
        prof.sports = profile.sports?.let { referentialListMapper.fromProfileItem(it) }
        prof.smoker = profile.smoker?.let { referentialListMapper.fromProfileItem(it) }
        prof.foodHabit = profile.foodHabit?.let { referentialListMapper.fromProfileItem(it) }
        prof.height = profile.height?.let { referentialListMapper.fromProfileItem(it) }
        prof.weight = profile.weight?.let { referentialListMapper.fromProfileItem(it) }
        prof.hairColor = profile.hairColor?.let { referentialListMapper.fromProfileItem(it) }
        prof.hairStyle = profile.hairStyle?.let { referentialListMapper.fromProfileItem(it) }
        prof.eyes = profile.eyes?.let { referentialListMapper.fromProfileItem(it) }
        prof.ethnicity = profile.ethnicity?.let { referentialListMapper.fromProfileItem(it) }
        prof.livingStyle = profile.livingStyle?.let { referentialListMapper.fromProfileItem(it) }
        prof.attraction = profile.attraction?.let { referentialListMapper.fromProfileItem(it) }
        prof.temper = profile.temper?.let { referentialListMapper.fromProfileItem(it) }
        prof.romantic = profile.romantic?.let { referentialListMapper.fromProfileItem(it) }
        prof.marriage = profile.marriage?.let { referentialListMapper.fromProfileItem(it) }
        prof.imperfection = profile.imperfection?.let { referentialListMapper.fromProfileItem(it) }
        prof.age = profile.age?.let { referentialListMapper.fromProfileItem(it) }
        prof.astrologicalSign = profile.astrologicalSign?.let { referentialListMapper.fromProfileItem(it) }
        prof.genderIdentity = profile.genderIdentity?.let { referentialListMapper.fromProfileItem(it) }
        // A new instance is built on each call, so one caller changing its result does not change
        // results handed to other callers.
        return prof
    }
}
