/*
 * Names the three screens a profile interaction can start from.
 */
package profile.interactions2

enum class InteractionSource{
    PROFILE, GALLERY, REF_LIST
}
