/*
 * Declares a one-method mapping from an input to an output, so a lambda can implement it.
 */
package app.function;

public interface Converter2<I, O> {
    O apply(I input);
}
