package com.garnolor.mvvm.bus;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * App-wide event bus. Events posted reach every observer subscribed at that moment whose type
 * they are; nothing is replayed to later subscribers.
 */
public class RxBus {
    /**
     * Volatile so the double-checked lock in getDefault publishes a fully built bus.
     */
    private static volatile RxBus sDefault;
    /**
     * toSerialized lets post be called from any thread, which a bare PublishSubject does not
     * allow.
     */
    private final Subject<Object> bus = PublishSubject.create().toSerialized();

    public static RxBus getDefault() {
        if (sDefault == null) {
            synchronized (RxBus.class) {
                if (sDefault == null) {
                    sDefault = new RxBus();
                }
            }
        }
        return sDefault;
    }

    public void post(Object event) {
        bus.onNext(event);
    }

    public <T> Observable<T> toObservable(Class<T> eventType) {
        // ofType also passes subclasses of eventType.
        return bus.ofType(eventType);
    }
}
