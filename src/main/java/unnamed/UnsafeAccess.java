/*
 * Obtains sun.misc.Unsafe once, by reading its private theUnsafe field reflectively in the static
 * initializer. It offers int atomics on object fields addressed by offsets from fieldOffset.
 * UNSAFE stays null when that reflection fails, and the other methods need it non-null, so
 * isAvailable reports whether they can be used.
 */
package unnamed;

import java.lang.reflect.Field;

import sun.misc.Unsafe;

final public class UnsafeAccess {
    public static final Unsafe UNSAFE;

    public UnsafeAccess(){
        throw   new IllegalStateException("No instances!");
    }



    static {
        Unsafe theUnsafe = null;
        try {
            Field f = Unsafe.class.getDeclaredField("theUnsafe");
            f.setAccessible(true);
            theUnsafe = (Unsafe) f.get(null);
        } catch (Throwable e) {
            // Unsafe is not accessible, UNSAFE stays null
        }

        UNSAFE = theUnsafe;

    }

    /** Gets a field offset for later use with sun.misc.Unsafe. */
    static public long fieldOffset(final Class<?> clazz, final String fieldName) {
        try {
            // A missing field is rethrown as InternalError with the NoSuchFieldException as its
            // cause.
            return UNSAFE.objectFieldOffset(clazz.getDeclaredField(fieldName));
        } catch (final NoSuchFieldException e) {
            final InternalError error = new InternalError();
            error.initCause(e);
            throw error;
        }
    }

    static public final boolean isAvailable() {
        return UNSAFE != null;
    }

    static public int getAndAddInt( Object obj, long offset, int delta) {
        int current;
        // Rereads with a volatile read and retries compareAndSwapInt until no other thread changed
        // the field in between, then returns the value seen before the update. For example, a
        // field at 5 with delta 3 becomes 8 and 5 is returned; the sum wraps on int overflow.
        do {
            current = UNSAFE.getIntVolatile(obj, offset);
        } while(!UNSAFE.compareAndSwapInt(obj, offset, current, current + delta));

        return current;
    }
    static public int getAndIncrementInt( Object obj, long offset) {
        int current;
        do {
            current = UNSAFE.getIntVolatile(obj, offset);
        } while(!UNSAFE.compareAndSwapInt(obj, offset, current, current + 1));

        return current;
    }

    static public boolean compareAndSetInt(Object obj, long offset, int expected, int update) {
       return  UNSAFE.compareAndSwapInt(obj, offset, expected, update);
    }
    static public int getAndSetInt( Object obj, long offset, int newValue) {
        int current;
        do {
            current = UNSAFE.getIntVolatile(obj, offset);
        } while(!UNSAFE.compareAndSwapInt(obj, offset, current, newValue));

        return current;
    }

}
