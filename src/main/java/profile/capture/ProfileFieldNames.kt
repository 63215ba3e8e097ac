/*
 * Maps uppercase profile field identifiers to lowercase field names. Each "_SEEK" entry resolves
 * to the same name as its counterpart, so a lookup by value cannot tell the two apart.
 */
package profile.capture

val fieldNames: Map<String, String> = mapOf(
    "RELATION_TYPE" to "relation_type",
    "HAS_CHILDREN" to "has_children",
    "CHILDREN_WISH" to "children_wish",
    "STUDIES" to "studies",
    "HEIGHT" to "height",
    "SMOKER" to "smoker",
    "ETHNICITY" to "ethnicity",
    "RELIGION" to "religion",
    "MARITAL_STATUS" to "marital_status",
    "HAS_CHILDREN_SEEK" to "has_children",
    "CHILDREN_WISH_SEEK" to "children_wish",
    "STUDIES_SEEK" to "studies",
    "HEIGHT_SEEK" to "height",
    "SMOKER_SEEK" to "smoker",
    "LANGUAGE" to "language"
)
