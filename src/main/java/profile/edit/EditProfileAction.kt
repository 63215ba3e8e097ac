package profile.edit

/** Loads the profile to edit and hands the result to its view. */
interface EditProfileAction {
    fun execute()
}
