package app.iteration;

/**
 * Base of the iteration helpers.
 */
public abstract class IterableBase {
}
