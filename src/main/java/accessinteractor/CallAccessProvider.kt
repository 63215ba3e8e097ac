package accessinteractor

/**
 * The profile's video call access interactor is videocall.menu.VideoCallEntry (open(aboId) reads
 * the access and hands it to its presenter).
 */
typealias CallAccessProvider = videocall.menu.VideoCallEntry

typealias CallAccessInteractorImpl = videocall.menu.VideoCallEntryImpl
