/*
 * Maps attribute keys to ids from ReferentialAttributeIds by exact, case-sensitive string match,
 * and returns null for any key not listed.
 */
package app.reflist

class AttributeIdLookupImpl : AttributeIdLookup {

    /**
     * Several keys share one id. morning_habit, first_date, food_habit, pet, loto, crush,
     * spare_time, holidays_plans and afterwork_habit all return the relationType id,
     * marital_status returns the marriage id, and hair_style returns the hairColor id, so an id
     * alone does not identify its key. For example, lookupId("pet") equals
     * lookupId("relation_type"), while lookupId("Pet") and lookupId("eyes") are null.
     */
    override fun lookupId(key: String): Int? =
        when (key) {
            "morning_habit" -> ReferentialAttributeIds.relationType
            "studies" -> ReferentialAttributeIds.studies
            "language" -> ReferentialAttributeIds.language
            "has_children" -> ReferentialAttributeIds.hasChildren
            "height" -> ReferentialAttributeIds.height
            "smoker" -> ReferentialAttributeIds.smoker
            "sports" -> ReferentialAttributeIds.sports
            "ethnicity" -> ReferentialAttributeIds.ethnicity
            "religion" -> ReferentialAttributeIds.religion
            "first_date" -> ReferentialAttributeIds.relationType
            "food_habit" -> ReferentialAttributeIds.relationType
            "age" -> ReferentialAttributeIds.age
            "pet" -> ReferentialAttributeIds.relationType
            "loto" -> ReferentialAttributeIds.relationType
            "leisure" -> ReferentialAttributeIds.leisure
            "crush" -> ReferentialAttributeIds.relationType
            "dream" -> ReferentialAttributeIds.dream
            "marriage" -> ReferentialAttributeIds.marriage
            "relation_type" -> ReferentialAttributeIds.relationType
            "marital_status" -> ReferentialAttributeIds.marriage
            "spare_time" -> ReferentialAttributeIds.relationType
            "hair_color" -> ReferentialAttributeIds.hairColor
            "hair_style" -> ReferentialAttributeIds.hairColor
            "hobbies" -> ReferentialAttributeIds.hobbies
            "holidays_plans" -> ReferentialAttributeIds.relationType
            "children_wish" -> ReferentialAttributeIds.childrenWish
            "afterwork_habit" -> ReferentialAttributeIds.relationType
            else -> null
        }

}
