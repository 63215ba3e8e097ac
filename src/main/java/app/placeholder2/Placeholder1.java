/*
 * Empty final class with no fields, methods or constructors declared.
 */
package app.placeholder2;

public final class Placeholder1 {}
