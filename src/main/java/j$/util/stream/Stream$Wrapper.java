/*
 * Presents a j$.util.stream.Stream as a platform java.util.stream.Stream by forwarding each call
 * to the held stream a. Platform functional arguments go in through the VivifiedWrapper.convert
 * methods or helpers in j$.util.function.c. Results come back converted: streams are rewrapped by
 * convert, Optionals go through j$.util.l.p, primitive streams through G.z, k0.z and t0.z, and
 * BaseStream results through g.z. Calls with no functional argument and a plain result, such as
 * count, close, isParallel, iterator and toArray(), forward unchanged.
 */
package j$.util.stream;

import j$.util.Spliterator$Wrapper;
import j$.util.function.BiConsumer$VivifiedWrapper;
import j$.util.function.BiFunction$VivifiedWrapper;
import j$.util.function.Consumer$VivifiedWrapper;
import j$.util.function.Function$VivifiedWrapper;
import j$.util.function.Predicate$VivifiedWrapper;
import j$.util.function.ToDoubleFunction$VivifiedWrapper;
import j$.util.function.ToIntFunction$VivifiedWrapper;
import j$.util.function.ToLongFunction$VivifiedWrapper;

import java.util.Comparator;
import java.util.Iterator;
import java.util.Optional;
import java.util.Spliterator;
import java.util.function.BiConsumer;
import java.util.function.BiFunction;
import java.util.function.BinaryOperator;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.IntFunction;
import java.util.function.Predicate;
import java.util.function.Supplier;
import java.util.function.ToDoubleFunction;
import java.util.function.ToIntFunction;
import java.util.function.ToLongFunction;
import java.util.stream.BaseStream;
import java.util.stream.Collector;
import java.util.stream.DoubleStream;
import java.util.stream.IntStream;
import java.util.stream.LongStream;

public final class Stream$Wrapper implements java.util.stream.Stream {
    /**
     * The wrapped stream; every method reads it and none replaces it.
     */
    final Stream a;

    private Stream$Wrapper(Stream stream) {
        this.a = stream;
    }

    /**
     * Null gives null. This convert has no unwrapping branch, so each non-null call builds a new
     * wrapper, including for every intermediate operation below.
     */
    public static java.util.stream.Stream convert(Stream stream) {
        if(stream == null) {
            return null;
        }
        
        return new Stream$Wrapper(stream);
    }

    @Override
    public boolean allMatch(Predicate predicate) {
        // allMatch is forwarded to n and anyMatch to a. Only the predicate is converted; the
        // boolean result needs none.
        return this.a.n(Predicate$VivifiedWrapper.convert(predicate));
    }

    @Override
    public boolean anyMatch(Predicate predicate) {
        return this.a.a(Predicate$VivifiedWrapper.convert(predicate));
    }

    @Override
    public void close() {
        this.a.close();
    }

    @Override
    public Object collect(Supplier supplier, BiConsumer accumulator, BiConsumer combiner) {
        // The supplier is converted by c.z, while both BiConsumers pass through
        // BiConsumer$VivifiedWrapper.convert, which turns null into null.
        return this.a.e(
                j$.util.function.c.z(supplier),
                BiConsumer$VivifiedWrapper.convert(accumulator),
                BiConsumer$VivifiedWrapper.convert(combiner)
        );
    }

    @Override
    public Object collect(Collector collector) {
        // The platform Collector is turned into the j$ form by j.b before k runs it.
        return this.a.k(j.b(collector));
    }

    @Override
    public long count() {
        return this.a.count();
    }

    @Override
    public java.util.stream.Stream distinct() {
        return Stream$Wrapper.convert(this.a.distinct());
    }

    @Override
    public java.util.stream.Stream filter(Predicate predicate) {
        return Stream$Wrapper.convert(this.a.g(Predicate$VivifiedWrapper.convert(predicate)));
    }

    @Override
    public Optional findAny() {
        // The held stream returns a j$.util.Optional, which j$.util.l.p maps to the
        // java.util.Optional this interface must return. min, max and reduce(BinaryOperator) use
        // the same step.
        return j$.util.l.p(this.a.findAny());
    }

    @Override
    public Optional findFirst() {
        return j$.util.l.p(this.a.findFirst());
    }

    @Override
    public java.util.stream.Stream flatMap(Function function) {
        return Stream$Wrapper.convert(this.a.l(Function$VivifiedWrapper.convert(function)));
    }

    @Override
    public DoubleStream flatMapToDouble(Function function) {
        // v yields an H, which G.z presents as a platform DoubleStream. mapToDouble reaches G.z by
        // way of u.
        return G.z(this.a.v(Function$VivifiedWrapper.convert(function)));
    }

    @Override
    public IntStream flatMapToInt(Function function) {
        // Int results (b and i) go through k0.z, and long results (p and s) go through t0.z.
        return k0.z(this.a.b(Function$VivifiedWrapper.convert(function)));
    }

    @Override
    public LongStream flatMapToLong(Function function) {
        return t0.z(this.a.p(Function$VivifiedWrapper.convert(function)));
    }

    @Override
    public void forEach(Consumer consumer) {
        this.a.forEach(Consumer$VivifiedWrapper.convert(consumer));
    }

    @Override
    public void forEachOrdered(Consumer consumer) {
        this.a.d(Consumer$VivifiedWrapper.convert(consumer));
    }

    @Override
    public boolean isParallel() {
        return this.a.isParallel();
    }

    @Override
    public Iterator iterator() {
        // Iterator is a platform type on both sides, so the result is returned as is.
        return this.a.iterator();
    }

    @Override
    public java.util.stream.Stream limit(long maxSize) {
        return Stream$Wrapper.convert(this.a.limit(maxSize));
    }

    @Override
    public java.util.stream.Stream map(Function function) {
        return Stream$Wrapper.convert(this.a.j(Function$VivifiedWrapper.convert(function)));
    }

    @Override
    public DoubleStream mapToDouble(ToDoubleFunction function) {
        return G.z(this.a.u(ToDoubleFunction$VivifiedWrapper.convert(function)));
    }

    @Override
    public IntStream mapToInt(ToIntFunction function) {
        return k0.z(this.a.i(ToIntFunction$VivifiedWrapper.convert(function)));
    }

    @Override
    public LongStream mapToLong(ToLongFunction function) {
        return t0.z(this.a.s(ToLongFunction$VivifiedWrapper.convert(function)));
    }

    @Override
    public Optional max(Comparator comparator) {
        // Comparator is the platform type in both stream interfaces, so it passes through
        // unchanged. The same holds for sorted(Comparator).
        return j$.util.l.p(this.a.max(comparator));
    }

    @Override
    public Optional min(Comparator comparator) {
        return j$.util.l.p(this.a.min(comparator));
    }

    @Override
    public boolean noneMatch(Predicate predicate) {
        return this.a.r(Predicate$VivifiedWrapper.convert(predicate));
    }

    @Override
    public BaseStream onClose(Runnable closeHandler) {
        // The Runnable is handed over unchanged, and the result goes through g.z because the
        // platform signature returns BaseStream. parallel, sequential and unordered do the same.
        return g.z(this.a.onClose(closeHandler));
    }

    @Override
    public BaseStream parallel() {
        return g.z(this.a.parallel());
    }

    @Override
    public java.util.stream.Stream peek(Consumer consumer) {
        return Stream$Wrapper.convert(this.a.m(Consumer$VivifiedWrapper.convert(consumer)));
    }

    @Override
    public Object reduce(Object identity, BiFunction accumulator, BinaryOperator combiner) {
        // The identity is passed unchanged, the accumulator is wrapped as a j$ BiFunction, and the
        // combiner is converted by c.r, the helper all three reduce overloads use for
        // BinaryOperator.
        return this.a.t(
                identity,
                BiFunction$VivifiedWrapper.convert(accumulator),
                j$.util.function.c.r(combiner)
        );
    }

    @Override
    public Object reduce(Object identity, BinaryOperator operator) {
        return this.a.y(identity, j$.util.function.c.r(operator));
    }

    @Override
    public Optional reduce(BinaryOperator operator) {
        return j$.util.l.p(this.a.o(j$.util.function.c.r(operator)));
    }

    @Override
    public BaseStream sequential() {
        return g.z(this.a.sequential());
    }

    @Override
    public java.util.stream.Stream skip(long skip) {
        return Stream$Wrapper.convert(this.a.skip(skip));
    }

    @Override
    public java.util.stream.Stream sorted() {
        return Stream$Wrapper.convert(this.a.sorted());
    }

    @Override
    public java.util.stream.Stream sorted(Comparator comparator) {
        return Stream$Wrapper.convert(this.a.sorted(comparator));
    }

    @Override
    public Spliterator spliterator() {
        // Spliterator results are converted by Spliterator$Wrapper.convert rather than this
        // class's convert.
        return Spliterator$Wrapper.convert(this.a.spliterator());
    }

    @Override
    public Object[] toArray() {
        return this.a.toArray();
    }

    @Override
    public Object[] toArray(IntFunction generator) {
        // The platform IntFunction array factory is converted by c.t into the form toArray
        // expects.
        return this.a.toArray(j$.util.function.c.t(generator));
    }

    @Override
    public BaseStream unordered() {
        return g.z(this.a.unordered());
    }
}
