/*
 * Adapts a platform java.util.function.BiConsumer to this package's BiConsumer interface by
 * holding it and forwarding accept to it. The constructor is private, so convert is the only way
 * to get an instance.
 */
package j$.util.function;

public final class BiConsumer$VivifiedWrapper implements BiConsumer {
    final java.util.function.BiConsumer a_5;

    private BiConsumer$VivifiedWrapper(java.util.function.BiConsumer delegate) {
        this.a_5 = delegate;
    }

    /**
     * A null delegate gives null. A delegate of type a gives back its field a instead of a new
     * wrapper.
     */
    public static BiConsumer convert(java.util.function.BiConsumer delegate) {
        if(delegate == null) {
            return null;
        } else if(delegate instanceof a) {
            return ((a) delegate).a;
        }

        return new BiConsumer$VivifiedWrapper(delegate);
    }

    @Override
    public void accept(Object first, Object second) {
        this.a_5.accept(first, second);
    }

    @Override
    public BiConsumer andThen(BiConsumer after) {
        return BiConsumer$VivifiedWrapper.convert(this.a_5.andThen(a.a(after)));
    }
}
