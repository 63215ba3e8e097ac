package net.jalvivia.android.api.xl.services

/**
 * The live room endpoints, [api.endpoints.LiveRoomService].
 */
typealias LiveRoomsService = api.endpoints.LiveRoomService
