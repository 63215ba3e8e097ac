package audiocallprofile

typealias AudioCallProfile = audiocall.AudioCallProfile
