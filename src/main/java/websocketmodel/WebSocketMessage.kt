package websocketmodel

/**
 * A message pushed by the messaging server; the concrete type is named by its "notificationType"
 * field (see [json]).
 */
interface WebSocketMessage
