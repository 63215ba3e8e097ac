/*
 * Encodes the "clientId:clientSecret" string that is placed after the Basic scheme.
 */
package app.spotify.auth;

public interface BasicAuthEncoder {

    String encode(String data);

}
