/*
 * Declares a one-argument consumer. The default andThen rejects a null after before combining it
 * with this.
 */
package j$.util.function;

import java.util.Objects;

public interface Consumer<T> {
    void accept(T t);

    default Consumer<T> andThen(Consumer<? super T> after) {
        Objects.requireNonNull(after);
        return new j$.util.concurrent.t(this, after, 2);
    }


}
