// Stand-in for AndroidEventBus's EventBus (the library is not served here). register finds the @Subscriber
// methods of the object's class and superclasses, whatever their visibility; an object registered twice is
// kept once (by identity). post(event, tag) calls every registered method whose tag matches and whose one
// parameter accepts the event (primitives boxed), on the main thread: at once when posted there, else through
// a main-looper Handler. Delivery runs over a copy and skips objects unregistered meanwhile. postSticky keeps
// the event and hands it to later registrants that accept it.
package org.simple.eventbus;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class EventBus {
    public static final String DEFAULT_TAG = "default_tag";

    private static final EventBus DEFAULT = new EventBus();

    private final List<Subscription> subscriptions = new ArrayList<Subscription>();
    private final List<Object[]> stickyEvents = new ArrayList<Object[]>();

    public static EventBus getDefault() {
        return DEFAULT;
    }

    public void register(Object subscriber) {
        List<Subscription> added = new ArrayList<Subscription>();
        List<Object[]> sticky;
        synchronized (this) {
            if (isRegistered(subscriber)) {
                return;
            }
            for (Class<?> c = subscriber.getClass(); c != null && !isPlatform(c); c = c.getSuperclass()) {
                for (Method method : c.getDeclaredMethods()) {
                    Subscriber annotation = method.getAnnotation(Subscriber.class);
                    if (annotation != null && method.getParameterTypes().length == 1) {
                        method.setAccessible(true);
                        added.add(new Subscription(subscriber, method, annotation.tag()));
                    }
                }
            }
            subscriptions.addAll(added);
            sticky = new ArrayList<Object[]>(stickyEvents);
        }
        // Sticky events reach every new registrant here through plain register, unlike
        // AndroidEventBus, where only registerSticky hands them over.
        for (Object[] event : sticky) {
            dispatch(event[0], (String) event[1], added);
        }
    }

    public synchronized void unregister(Object subscriber) {
        for (int i = subscriptions.size() - 1; i >= 0; i--) {
            if (subscriptions.get(i).subscriber == subscriber) {
                subscriptions.remove(i);
            }
        }
    }

    public void post(Object event) {
        post(event, DEFAULT_TAG);
    }

    public void post(Object event, String tag) {
        List<Subscription> copy;
        synchronized (this) {
            copy = new ArrayList<Subscription>(subscriptions);
        }
        dispatch(event, tag, copy);
    }

    /**
     * Only the default tag can be made sticky in this stub, and nothing here removes a sticky
     * event once it is kept.
     */
    public void postSticky(Object event) {
        synchronized (this) {
            stickyEvents.add(new Object[]{event, DEFAULT_TAG});
        }
        post(event);
    }

    private void dispatch(final Object event, final String tag, final List<Subscription> targets) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            deliver(event, tag, targets);
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    deliver(event, tag, targets);
                }
            });
        }
    }

    private void deliver(Object event, String tag, List<Subscription> targets) {
        for (Subscription s : targets) {
            if (s.tag.equals(tag) && s.type.isInstance(event) && isActive(s)) {
                try {
                    s.method.invoke(s.subscriber, event);
                } catch (InvocationTargetException e) {
                    Throwable cause = e.getCause();
                    if (cause instanceof RuntimeException) {
                        throw (RuntimeException) cause;
                    }
                    if (cause instanceof Error) {
                        throw (Error) cause;
                    }
                    throw new RuntimeException(cause);
                } catch (IllegalAccessException e) {
                    throw new RuntimeException(e);
                }
            }
        }
    }

    private synchronized boolean isActive(Subscription s) {
        return subscriptions.contains(s);
    }

    private boolean isRegistered(Object subscriber) {
        for (Subscription s : subscriptions) {
            if (s.subscriber == subscriber) {
                return true;
            }
        }
        return false;
    }

    private static boolean isPlatform(Class<?> c) {
        String name = c.getName();
        return name.startsWith("java.") || name.startsWith("android.");
    }

    private static Class<?> boxed(Class<?> type) {
        if (!type.isPrimitive()) {
            return type;
        }
        if (type == int.class) return Integer.class;
        if (type == long.class) return Long.class;
        if (type == boolean.class) return Boolean.class;
        if (type == double.class) return Double.class;
        if (type == float.class) return Float.class;
        if (type == short.class) return Short.class;
        if (type == byte.class) return Byte.class;
        return Character.class;
    }

    private static final class Subscription {
        final Object subscriber;
        final Method method;
        final String tag;
        final Class<?> type;

        Subscription(Object subscriber, Method method, String tag) {
            this.subscriber = subscriber;
            this.method = method;
            this.tag = tag;
            this.type = boxed(method.getParameterTypes()[0]);
        }
    }
}
