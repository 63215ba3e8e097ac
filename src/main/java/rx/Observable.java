/*
 * Builds lazy event streams: each Observable holds an onSubscribe function that runs when
 * subscribe is called, pushes events into the given observer, and returns a Subscription for
 * cancelling. Factory methods create sources, and operators wrap an upstream in a new onSubscribe
 * that subscribes to it through an intermediate observer. flatMap, and through it map, filter and
 * distinctUntilChanged, runs inner sources through Merger, which counts active sources so
 * completion is sent only after the outer and every inner source finish. CompositeSubscription and
 * SerialSubscription tie inner subscriptions to the one returned downstream.
 */
package rx;

import util.Predicate;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class Observable<T> {
  /**
   * The value and completion are delivered synchronously during subscribe, before the caller
   * receives the returned subscription, which has no action attached.
   */
  @NonNull
  public static <T> Observable<T> just(@NonNull final T value) {
    return new Observable<>(
      new Func1<Observer<T>, Subscription>() {
        @NonNull
        @Override
        public Subscription apply(@NonNull final Observer<T> o) {
          o.onNext(value);
          o.onCompleted();
          return new Subscription();
        }
      }
    );
  }

  /**
   * Delivers the error synchronously at subscribe time, and the same exception instance goes to
   * every subscriber.
   */
  @NonNull
  public static <T> Observable<T> error(@NonNull final Exception e) {
    return new Observable<>(
      new Func1<Observer<T>, Subscription>() {
        @NonNull
        @Override
        public Subscription apply(@NonNull final Observer<T> o) {
          o.onError(e);
          return new Subscription();
        }
      }
    );
  }

  /**
   * Walks the collection on each subscription in the subscribing thread; an empty collection
   * yields completion only.
   */
  @NonNull
  public static <T> Observable<T> from(@NonNull final Collection<T> list) {
    return new Observable<>(
      new Func1<Observer<T>, Subscription>() {
        @NonNull
        @Override
        public Subscription apply(@NonNull final Observer<T> o) {
          for (T item : list) { o.onNext(item); }
          o.onCompleted();
          return new Subscription();
        }
      }
    );
  }

  @NonNull
  public static <T> Observable<T> empty() {
    return new Observable<>(
      new Func1<Observer<T>, Subscription>() {
        @NonNull
        @Override
        public Subscription apply(@NonNull final Observer<T> o) {
          o.onCompleted();
          return new Subscription();
        }
      }
    );
  }

  @NonNull
  public static <T> Observable<T> never() {
    return new Observable<>(
      new Func1<Observer<T>, Subscription>() {
        @NonNull
        @Override
        public Subscription apply(@NonNull Observer<T> observer) {
          return new Subscription();
        }
      }
    );
  }

  @NonNull
  public static <T> Observable<T> create(@NonNull Func1<Observer<T>, Subscription> onSubscribe) {
    return new Observable<>(onSubscribe);
  }

  /**
   * Calls creator anew for every subscription, so state built inside it is not shared between
   * subscribers; concat and distinctUntilChanged rely on this.
   */
  @NonNull
  public static <T> Observable<T> defer(@NonNull final Func0<Observable<T>> creator) {
    return new Observable<>(
      new Func1<Observer<T>, Subscription>() {
        @NonNull
        @Override
        public Subscription apply(@NonNull final Observer<T> observer) {
          return creator.apply().subscribe(observer);
        }
      }
    );
  }

  /**
   * Pairs values by arrival position: the first value from each side are combined, then the
   * second, and so on. Example: if side one emits a, b, c and completes, then side two emits x, y
   * and completes, the observer gets zip(a,x), zip(b,y), then completion once side two is done
   * with nothing buffered, leaving c unused.
   */
  @NonNull
  public static <T, R> Observable<R> zip(
      @NonNull final Observable<T> observable1,
      @NonNull final Observable<T> observable2,
      @NonNull final Func2<T, T, R> zip) {
    return new Observable<>(
      new Func1<Observer<R>, Subscription>() {
        @Override
        @NonNull
        public Subscription apply(@NonNull final Observer<R> observer) {
          // These locals are created per subscriber, and every callback locks on the downstream
          // observer, so events from both sides are handled one at a time.
          CompositeSubscription subscriptions = new CompositeSubscription();

          ArrayList<T> values1 = new ArrayList<>();
          ArrayList<T> values2 = new ArrayList<>();
          Ref<Boolean> completed1 = new Ref<>(false);
          Ref<Boolean> completed2 = new Ref<>(false);
          // Guards against sending completion twice, since checkFinished runs after every pair and
          // after each side's completion.
          Ref<Boolean> finished = new Ref<>(false);

          final Runnable checkFinished =
            new Runnable() {
              @Override
              public void run() {
                synchronized (observer) {
                  if (finished.getValue()) { return; }
                  // Completes once either side has finished with no values left buffered, since no
                  // further pair can be formed.
                  if ((completed1.getValue() && values1.size() == 0) ||
                      (completed2.getValue() && values2.size() == 0)) {
                    finished.setValue(true);
                    // If a side's subscribe call is still running when this happens, its
                    // subscription is not yet in the group; CompositeSubscription.add then
                    // unsubscribes it on arrival because the group is already unsubscribed.
                    subscriptions.unsubscribe();
                    observer.onCompleted();
                  }
                }
              }
            };

          // Emits a pair once both sides have a pending value.
          final Runnable update =
            new Runnable() {
              @Override
              public void run() {
                synchronized (observer) {
                  if (values1.size() > 0 && values2.size() > 0) {
                    // Takes the oldest buffered value from each side, so values are paired in
                    // arrival order.
                    R result = zip.apply(values1.get(0), values2.get(0));
                    values1.remove(0);
                    values2.remove(0);
                    observer.onNext(result);
                    // Rechecks after each pair, since consuming a buffered value can leave an
                    // already completed side empty.
                    checkFinished.run();
                  }
                }
              }
            };

          // observable1 is subscribed first, so if both sources emit synchronously, all of its
          // values are buffered before the second side's first value arrives.
          subscriptions.add(
            observable1.subscribe(
              new EmptyObserver<T>() {
                @Override
                public void onNext(@NonNull T value) {
                  synchronized (observer) {
                    values1.add(value);
                    update.run();
                  }
                }
                @Override
                public void onError(@NonNull Exception e) {
                  synchronized (observer) {
                    subscriptions.unsubscribe();
                    observer.onError(e);
                  }
                }
                @Override
                public void onCompleted() {
                  synchronized (observer) {
                    completed1.setValue(true);
                    checkFinished.run();
                  }
                }
              }));
          subscriptions.add(
            observable2.subscribe(
              new EmptyObserver<T>() {
                @Override
                public void onNext(@NonNull T value) {
                  synchronized (observer) {
                    values2.add(value);
                    update.run();
                  }
                }
                @Override
                public void onError(@NonNull Exception e) {
                  synchronized (observer) {
                    subscriptions.unsubscribe();
                    observer.onError(e);
                  }
                }
                @Override
                public void onCompleted() {
                  synchronized (observer) {
                    completed2.setValue(true);
                    checkFinished.run();
                  }
                }
              }));

          return subscriptions;
        }
      }
    );
  }

  /**
   * Interleaves values from both sources as they arrive, each delivery serialized by locking the
   * downstream observer; completion is sent only after both sources complete, counted in an atomic
   * integer.
   */
  @NonNull
  public static <T> Observable<T> merge(
      @NonNull final Observable<T> observable1,
      @NonNull final Observable<T> observable2) {
    return new Observable<>(
      new Func1<Observer<T>, Subscription>() {
        @Override
        @NonNull
        public Subscription apply(@NonNull final Observer<T> observer) {
          final AtomicInteger completed = new AtomicInteger(0);
          final CompositeSubscription subscriptions = new CompositeSubscription();

          // One observer instance is shared by both sources, which is why the completion count is
          // compared with two.
          Observer<T> mergingObserver =
              new Observer<T>() {
                @Override
                public void onNext(@NonNull T value) {
                  synchronized (observer) {
                    observer.onNext(value);
                  }
                }
                @Override
                public void onError(@NonNull Exception e) {
                  synchronized (observer) {
                    subscriptions.unsubscribe();
                    observer.onError(e);
                  }
                }
                @Override
                public void onCompleted() {
                  synchronized (observer) {
                    if (completed.incrementAndGet() == 2) {
                      // Completion leaves the group as it is; only an error unsubscribes it here.
                      observer.onCompleted();
                    }
                  }
                }
              };

          subscriptions.add(observable1.subscribe(mergingObserver));
          subscriptions.add(observable2.subscribe(mergingObserver));

          return subscriptions;
        }
      }
    );
  }

  /**
   * Folds the collection into nested merges starting from empty, so sources A and B give
   * merge(merge(empty, A), B), and an empty collection gives empty(). Each level completes after
   * both of its children do.
   */
  @NonNull
  public static <T> Observable<T> mergeAll(@NonNull Collection<Observable<T>> observables) {
    Observable<T> merger = empty();
    for (Observable<T> observable : observables) {
      merger = merge(merger, observable);
    }
    return merger;
  }

  /**
   * Subscribes to the second source only after the first completes, so all values of the first
   * precede those of the second; an error from the first is passed on and the second is never
   * subscribed.
   */
  @NonNull
  public static <T> Observable<T> concat(
      @NonNull final Observable<T> observable1,
      @NonNull final Observable<T> observable2) {
    return defer(
      new Func0<Observable<T>>() {
        @Override
        public Observable<T> apply() {
          // Created per subscriber, so one subscriber unsubscribing does not affect others.
          CompositeSubscription subscriptions = new CompositeSubscription();
          return new Observable<>(
            new ConcatOnSubscribe<>(subscriptions, observable1, observable2)
          );
        }
      }
    );
  }

  /**
   * Null makes subscribe return a fresh Subscription without doing anything; Subject uses the
   * no-argument constructor and overrides subscribe.
   */
  @Nullable public final Func1<Observer<T>, Subscription> onSubscribe;

  public Observable() {
    this(null);
  }

  public Observable(@Nullable Func1<Observer<T>, Subscription> onSubscribe) {
    this.onSubscribe = onSubscribe;
  }

  /**
   * Calls handler for every upstream value and subscribes to each returned observable at once,
   * forwarding their values downstream in whatever order they arrive. Example: upstream 1 then 2
   * with a handler returning just(v * 10) yields 10, 20. Merger's count goes from one to two on
   * each add and back to one as each just completes, then reaches zero when upstream completes,
   * sending completion.
   */
  @NonNull
  public final <R> Observable<R> flatMap(@NonNull final Func1<T, Observable<R>> handler) {
    // Held weakly, so a derived observable does not by itself keep its upstream reachable; if the
    // upstream has been collected when someone subscribes, that subscriber just gets completion.
    final WeakReference<Observable<T>> weakSelf =
      new WeakReference<>(Observable.this);
    return new Observable<>(
      new Func1<Observer<R>, Subscription>() {
        @Override
        @NonNull
        public Subscription apply(@NonNull final Observer<R> observer) {
          // Created per subscriber, so one subscriber unsubscribing does not affect others.
          final CompositeSubscription compositeSubscription = new CompositeSubscription();
          final Merger<R> merger = new Merger<R>(observer, compositeSubscription);

          Observable<T> source = weakSelf.get();
          if (source == null) {
            observer.onCompleted();
            return new Subscription();
          }

          // The upstream subscription goes through a holder already in the group, so unsubscribing
          // the group reaches upstream even while source.subscribe has not returned; set then
          // unsubscribes the late result at once.
          final SerialSubscription serialSubscription = new SerialSubscription();
          compositeSubscription.add(serialSubscription);

          serialSubscription.set(
            source.subscribe(
              new EmptyObserver<T>() {
                @Override
                public void onNext(@NonNull T value) {
                  // Once the group is unsubscribed, a further upstream value stops the upstream
                  // subscription and counts the outer source as done instead of starting new inner
                  // work.
                  if (!compositeSubscription.isUnsubscribed()) {
                    merger.addSource(handler.apply(value));
                  } else {
                    serialSubscription.unsubscribe();
                    merger.onSourceCompleted(serialSubscription);
                  }
                }

                @Override
                public void onError(@NonNull Exception e) {
                  // An upstream error cancels every inner source before the observer hears of it.
                  compositeSubscription.unsubscribe();
                  observer.onError(e);
                }

                @Override
                public void onCompleted() {
                  // Upstream completion releases the outer count of one; downstream completes only
                  // when no inner source is still running.
                  merger.onSourceCompleted(serialSubscription);
                }
              }));

          return compositeSubscription;
        }
      }
    );
  }

  @NonNull
  public <R> Observable<R> flatMapObservable(@NonNull final Func1<T, Observable<R>> handler) {
    return flatMap(
      new Func1<T, Observable<R>>() {
        @NonNull
        @Override
        public Observable<R> apply(@NonNull T value) {
          return handler.apply(value);
        }
      }
    );
  }

  /**
   * Wraps each mapped value in just, so it passes through one inner Merger source that opens and
   * closes synchronously.
   */
  @NonNull
  public <R> Observable<R> map(@NonNull final Func1<T, R> handler) {
    return flatMapObservable(
      new Func1<T, Observable<R>>() {
        @NonNull
        @Override
        public Observable<R> apply(@NonNull T value) {
          return Observable.just(handler.apply(value));
        }
      }
    );
  }

  /**
   * Keeps a value when the predicate returns true by emitting just(value), and otherwise
   * substitutes empty(), which completes with nothing.
   */
  @NonNull
  public Observable<T> filter(@NonNull final Predicate<T> handler) {
    return flatMapObservable(
      new Func1<T, Observable<T>>() {
        @NonNull
        @Override
        public Observable<T> apply(@NonNull T value) {
          return handler.apply(value) ? just(value) : empty();
        }
      }
    );
  }

  /**
   * Drops a value that equals, by equals, the one emitted right before it. Example: 1, 1, 2, 1
   * becomes 1, 2, 1.
   */
  @NonNull
  public Observable<T> distinctUntilChanged() {
    return defer(
      new Func0<Observable<T>>() {
        @Override
        public Observable<T> apply() {
          // Created per subscriber, so each subscription tracks its own last seen value.
          final Ref<T> lastValue = new Ref<>();
          return flatMap(
            new Func1<T, Observable<T>>() {
              @NonNull
              @Override
              public Observable<T> apply(@NonNull T value) {
                // A null last value means nothing has been emitted yet, so the first value always
                // passes.
                if (lastValue.getValue() == null || !value.equals(lastValue.getValue())) {
                  lastValue.setValue(value);
                  return just(value);
                } else {
                  return empty();
                }
              }
            }
          );
        }
      }
    );
  }

  /**
   * Forwards upstream events unchanged and, if upstream completes without any value, sends the
   * given value just before completion. Example: empty() becomes that value then completion, while
   * just(x) stays just(x).
   */
  @NonNull
  public Observable<T> defaultIfEmpty(@NonNull final T value) {
    return new Observable<>(
      new Func1<Observer<T>, Subscription>() {
        @NonNull
        @Override
        public Subscription apply(@NonNull final Observer<T> observer) {
          final AtomicBoolean empty = new AtomicBoolean(true);
          return subscribe(
            new Observer<T>() {
              @Override
              public void onNext(@NonNull T value) {
                observer.onNext(value);
                // The flag is created inside apply, so each subscriber tracks emptiness on its
                // own.
                empty.set(false);
              }

              @Override
              public void onError(@NonNull Exception e) {
                // An error from upstream is passed on, and no default is sent.
                observer.onError(e);
              }

              @Override
              public void onCompleted() {
                if (empty.get()) { observer.onNext(value); }
                observer.onCompleted();
              }
            }
          );
        }
      }
    );
  }

  /**
   * Reposts each upstream event onto the scheduler as its own callback, so the observer sees
   * events on the scheduler's thread; a queued event that runs after the returned subscription is
   * unsubscribed is skipped.
   */
  @NonNull
  public Observable<T> observeOn(@NonNull final Scheduler scheduler) {
    return new Observable<>(
      new Func1<Observer<T>, Subscription>() {
        @NonNull
        @Override
        public Subscription apply(@NonNull final Observer<T> observer) {
          // Unsubscribing this holder cancels upstream and also makes pending callbacks skip
          // delivery, as each checks it first.
          final SerialSubscription subscription = new SerialSubscription();
          subscription.set(
            subscribe(
              new Observer<T>() {
                @Override
                public void onNext(@NonNull final T value) {
                  scheduler.schedule(
                    new Runnable() {
                      @Override
                      public void run() {
                        if (!subscription.isUnsubscribed()) {
                          observer.onNext(value);
                        }
                      }
                    }
                  );
                }

                @Override
                public void onError(@NonNull final Exception e) {
                  scheduler.schedule(
                    new Runnable() {
                      @Override
                      public void run() {
                        if (!subscription.isUnsubscribed()) {
                          observer.onError(e);
                        }
                      }
                    }
                  );
                }

                @Override
                public void onCompleted() {
                  scheduler.schedule(
                    new Runnable() {
                      @Override
                      public void run() {
                        if (!subscription.isUnsubscribed()) {
                          observer.onCompleted();
                        }
                      }
                    }
                  );
                }
              }));
          return subscription;
        }
      }
    );
  }

  /**
   * Moves the actual subscribe to upstream into a scheduled callback, so upstream's onSubscribe
   * runs on the scheduler's thread rather than the caller's.
   */
  @NonNull
  public Observable<T> subscribeOn(@NonNull final Scheduler scheduler) {
    return new Observable<>(
      new Func1<Observer<T>, Subscription>() {
        @NonNull
        @Override
        public Subscription apply(@NonNull final Observer<T> observer) {
          final CompositeSubscription subscriptions = new CompositeSubscription();
          // The scheduled task's handle joins the group, so unsubscribing before it runs can
          // cancel the pending subscribe, and the upstream subscription it later adds is cancelled
          // with the group too.
          subscriptions.add(
            scheduler.schedule(
              new Runnable() {
                @Override
                public void run() {
                  subscriptions.add(subscribe(observer));
                }
              }
            ));
          return subscriptions;
        }
      }
    );
  }

  /**
   * In this base class each call runs onSubscribe anew, so two subscribers start two independent
   * runs of the source.
   */
  @NonNull
  public Subscription subscribe(@NonNull Observer<T> observer) {
    if (onSubscribe != null) {
      return onSubscribe.apply(observer);
    } else {
      return new Subscription();
    }
  }

  // Mutable holder shared with anonymous classes.
  public static class Ref<T> {
    public T value;

    public Ref() {}

    public Ref(T value) {
      this.value = value;
    }

    public T getValue() {
      return value;
    }

    public void setValue(T value) {
      this.value = value;
    }
  }

  /**
   * Forwards events from the outer source and each inner source to one observer, counting active
   * sources so completion is sent only once all have completed; finished inner sources are dropped
   * from the group.
   */
  public static class Merger<T> {
    public final Observer<T> observer;
    public final CompositeSubscription subscriptions;
    // Starts at one for the outer source; each added inner source counts one more.
    public final AtomicInteger activeCount = new AtomicInteger(1);

    public Merger(Observer<T> observer, CompositeSubscription subscriptions) {
      this.observer = observer;
      this.subscriptions = subscriptions;
    }

    public void addSource(@NonNull final Observable<T> observable) {
      // Incremented before subscribing, because an inner source may complete inside subscribe:
      // with the count at one, a just completing first would drop it to zero and complete
      // downstream while the outer source is still running.
      activeCount.getAndIncrement();
      final SerialSubscription serialSubscription = new SerialSubscription();
      // The inner subscription is added to the shared group, so unsubscribing downstream also
      // stops running inner sources.
      subscriptions.add(serialSubscription);
      serialSubscription.set(
        observable.subscribe(
          new Observer<T>() {
            @Override
            public void onNext(@NonNull T value) {
              observer.onNext(value);
            }

            @Override
            public void onError(@NonNull Exception e) {
              // An inner error cancels the outer and all other inner sources before it is
              // forwarded.
              subscriptions.unsubscribe();
              observer.onError(e);
            }

            @Override
            public void onCompleted() {
              onSourceCompleted(serialSubscription);
            }
          }));
    }

    public void onSourceCompleted(@NonNull final Subscription subscription) {
      // Example: the outer plus two inner sources put the count at three; each completion lowers
      // it, and only the last, bringing it to zero, completes downstream and clears the group.
      int active = activeCount.decrementAndGet();
      if (active == 0) {
        observer.onCompleted();
        subscriptions.unsubscribe();
      } else {
        // A finished inner source is removed from the group so a long-running outer source does
        // not keep growing it.
        subscriptions.remove(subscription);
      }
    }
  }
}
