package app.videoroom.chat.core

/** The room chat's core presenter and message, as chat.core declares them. */
typealias CoreVideoRoomChatPresenter = chat.core.VideoRoomChatPresenter

typealias DomainChatMessage = chat.core.ChatMessage
