/*
 * Declares an empty class with no members.
 */
package websocket.state

class WebsocketSessionConstants {

}
