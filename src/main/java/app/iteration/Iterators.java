/*
 * Declares an empty final subclass, so all of its behaviour comes from IterableBase.
 */
package app.iteration;

public final class Iterators extends IterableBase {
}
