/*
 * An empty final class: it declares no members and cannot be extended.
 */
package api.response;

public final class AuthConstants {}
