/*
 * Groups one ProfileItem per profile attribute, from religion to genderIdentity, into a single
 * value that Android components can pass as a Parcelable. Every slot is nullable and defaults to
 * null, so callers can fill only the attributes they have.
 */
package app.referential2

import android.os.Parcelable
import app.thematic.ProfileItem
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates parcel reading and writing from the constructor properties, so ProfileItem
 * must be a type it can write. Because every property is a var, equals and hashCode change
 * whenever a field is reassigned.
 */
@Parcelize
data class  ReferentialListsItem (
	var religion: ProfileItem? = null,
	var religionBehaviour  : ProfileItem? = null,
	var nationality  :ProfileItem? = null,
	var maritalStatus  : ProfileItem? = null,
	var liveWith  : ProfileItem? = null,
	var hasChildren    : ProfileItem? = null,
	var childrenWish  : ProfileItem? = null,
	var studies    : ProfileItem? = null,
	var job   : ProfileItem? = null,
	var income   : ProfileItem? = null,
	var relationType    : ProfileItem? = null,
	var language   : ProfileItem? = null,
	var music   : ProfileItem? = null,
	var movie  : ProfileItem? = null,
	var pet   : ProfileItem? = null,
	var hobbies   : ProfileItem? = null,
	var leisure : ProfileItem? = null,
	var sports    : ProfileItem? = null,
	var smoker  : ProfileItem? = null,
	var foodHabit    : ProfileItem? = null,
	var height   : ProfileItem? = null,
	var weight  : ProfileItem? = null,
	var hairColor    : ProfileItem? = null,
	var hairStyle  : ProfileItem? = null,
	var eyes  : ProfileItem? = null,
	var ethnicity    : ProfileItem? = null,
	var livingStyle   : ProfileItem? = null,
	var attraction   : ProfileItem? = null,
	var temper    : ProfileItem? = null,
	var romantic   : ProfileItem? = null,
	var marriage   : ProfileItem? = null,
	var imperfection    : ProfileItem? = null,
	var astrologicalSign   : ProfileItem? = null,
	var genderIdentity  : ProfileItem? = null
): Parcelable
