package com.brarelia.wizard.app;

import com.brarelia.wizard.app.db.InstaDatabase;

import java.lang.reflect.Field;

/**
 * Shared test setup: drops the InstaDatabase singleton, so each test opens its own database.
 */
public final class TestSupport {
    private TestSupport() {
    }

    public static void resetDatabase() {
        try {
            Field field = InstaDatabase.class.getDeclaredField("instance");
            field.setAccessible(true);
            InstaDatabase db = (InstaDatabase) field.get(null);
            if (db != null) {
                db.close();
            }
            field.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
