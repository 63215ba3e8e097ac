/*
 * Categories returned by HttpStatus.fromStatusCode; UNDEFINED covers codes outside 100..599.
 */
package http

enum class HttpStatusCategory {

    INFORMATIONAL,
    SUCCESS,
    REDIRECTION,
    CLIENT_ERROR,
    SERVER_ERROR,
    UNDEFINED;

}
