/*
 * Uses reflection to find the nearest generated helper for the object's class or one of its
 * superclasses, then calls the helper's static method of the same name. Only that one helper runs,
 * and restore is skipped entirely for a null bundle.
 */
package instancestate;

import android.os.Bundle;

import java.lang.reflect.Method;

/**
 * Saves and restores the instance state of an object through its generated helper class
 * (<code>TargetClass$$StateSaver</code> with static save/restore(Object, Bundle)); a class without
 * such a helper keeps no state here.
 */
public final class StateSaver {
    private StateSaver() {
    }

    public static void save(Object target, Bundle outState) {
        invoke("save", target, outState);
    }

    public static void restore(Object target, Bundle savedState) {
        if (savedState != null) {
            invoke("restore", target, savedState);
        }
    }

    private static void invoke(String name, Object target, Bundle bundle) {
        // Walks up from the runtime class and stops before Object, so a subclass without a helper
        // uses its parent's.
        for (Class<?> c = target.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            try {
                Class<?> helper = Class.forName(c.getName() + "$$StateSaver", true, c.getClassLoader());
                Method m = helper.getMethod(name, Object.class, Bundle.class);
                m.invoke(null, target, bundle);
                return;
            } catch (ClassNotFoundException e) {
                // no helper for this class: try its superclass
            } catch (ReflectiveOperationException e) {
                // The ClassNotFoundException catch must come first because
                // ReflectiveOperationException is its superclass. Any other reflection failure,
                // including an exception thrown inside the helper, becomes an
                // IllegalStateException.
                throw new IllegalStateException(e);
            }
        }
    }
}
