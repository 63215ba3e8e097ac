/*
 * Declares the stream contract that Stream$Wrapper forwards to, using j$.util.function argument
 * types and j$.util.Optional results. Several operations have short names, and the wrapper pairs
 * them with platform methods: n with allMatch, a with anyMatch, r with noneMatch, g with filter, j
 * with map, l with flatMap, m with peek, d with forEachOrdered, e and k with the two collect
 * overloads, and o, t and y with the reduce overloads.
 */
package j$.util.stream;

import j$.util.Optional;
import j$.util.function.BiConsumer;
import j$.util.function.BiFunction;
import j$.util.function.Consumer;
import j$.util.function.Function;
import j$.util.function.Predicate;
import j$.util.function.Supplier;
import j$.util.function.ToDoubleFunction;
import j$.util.function.ToIntFunction;
import j$.util.function.ToLongFunction;

import java.util.Comparator;

public interface Stream<T> extends h {
    boolean a(Predicate predicate);
    l0 b(Function function);
    long count();

    void d(Consumer consumer);

    Stream distinct();

    Object e(Supplier supplier, BiConsumer biConsumer, BiConsumer biConsumer2);

    Optional findAny();

    Optional findFirst();

    void forEach(Consumer consumer);

    Stream g(Predicate predicate);

    l0 i(ToIntFunction toIntFunction);
    
    Stream j(Function function);

    Object k(j collector);
    Stream l(Function function);

    Stream limit(long maxSize);

    Stream m(Consumer consumer);
    
    Optional max(Comparator comparator);
    Optional min(Comparator comparator);
    boolean n(Predicate predicate);
    /**
     * The wrapper builds this operator from a platform BinaryOperator with c.r, just as it does
     * for the combiner of t and the operator of y.
     */
    Optional o(j$.util.function.d operator);
    u0 p(Function function);
    boolean r(Predicate predicate);
    u0 s(ToLongFunction toLongFunction);

    Stream skip(long n);

    Stream sorted();

    Stream sorted(Comparator comparator);

    Object t(Object identity, BiFunction accumulator, j$.util.function.d combiner);

    Object[] toArray();

    Object[] toArray(j$.util.function.q generator); 

    H u(ToDoubleFunction function); // means "mapToDouble"
    H v(Function function); // means "flatMapToDouble"
    Object y(Object identity, j$.util.function.d operator); // means "reduce(T, BinaryOperator<T>)"

}
