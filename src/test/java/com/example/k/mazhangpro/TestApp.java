package com.example.k.mazhangpro;

import java.lang.reflect.Field;
import java.util.Map;

import org.simple.eventbus.EventBus;

/**
 * Robolectric makes a new Application for every test while static state lives on: forget the
 * previous test's xUtils application and databases, the kits' caches, ButterKnife's click switch
 * and the event bus's subscribers.
 */
public class TestApp extends App {
    @Override
    public void onCreate() {
        try {
            set(Class.forName("org.xutils.x$Ext"), "app", null);
            ((Map<?, ?>) field(Class.forName("org.xutils.db.DbManagerImpl"), "DAO_MAP").get(null)).clear();
            set(Class.forName("com.example.k.mazhangpro.kit.DbKit"), "db", null);
            set(Class.forName("com.example.k.mazhangpro.kit.InputKit"), "input", null);
            // ButterKnife turns clicks off until a post that Robolectric drops between tests
            set(Class.forName("butterknife.internal.DebouncingOnClickListener"), "enabled", true);
            for (String name : new String[]{"subscriptions", "stickyEvents"}) {
                ((java.util.List<?>) field(EventBus.class, name).get(EventBus.getDefault())).clear();
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }

    static Field field(Class<?> type, String name) throws NoSuchFieldException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    static void set(Class<?> type, String name, Object value) throws ReflectiveOperationException {
        field(type, name).set(null, value);
    }
}
