/*
 * Groups rights lookup, observation and refresh into one store contract.
 */
package vc1

interface VideoCallAccessStoreApi : VideoCallRightsProvider, VideoCallRightsObservable,
    VideoCallRightsRefresher
