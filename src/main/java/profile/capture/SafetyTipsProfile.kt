package profile.capture

/** The loaded profile handed to each capture step under its "profile" argument. */
typealias SafetyTipsProfile = profile.ProfileState.Loaded
