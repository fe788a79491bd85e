package unnamed;

import android.content.Context;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewManager;

import com.hjq.permissions.permission.base.IPermission;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/*
 * Stand-ins for the helpers LogBuilder's outlined code calls: Kotlin's unsigned-number boxing (which
 * Java cannot call under its mangled names), Anko's context helpers, a debug log, canvas hooks and
 * the permission registry.
 */

final class DebugLog {
    static void log(String message) {
        Log.d("DebugLog", message);
    }
}

/** kotlin.UByte. */
final class ByteValue {
    /**
     * No equals or hashCode is defined, so two boxes of the same number are unequal here and hash
     * apart. Kotlin's UByte compares by value, and so do UShort, UInt and ULong, which ShortValue,
     * IntValue and LongValue below imitate in the same way.
     */
    final byte value;

    ByteValue(byte value) {
        this.value = value;
    }

    static Object box(byte value) {
        return new ByteValue(value);
    }
}

final class ByteArrayValues {
    static byte get(byte[] array, int index) {
        return array[index];
    }
}

/** kotlin.UShort. */
final class ShortValue {
    final short value;

    ShortValue(short value) {
        this.value = value;
    }

    static Object box(short value) {
        return new ShortValue(value);
    }
}

final class ShortArrayValues {
    static short get(short[] array, int index) {
        return array[index];
    }
}

/** kotlin.UInt. */
final class IntValue {
    final int value;

    IntValue(int value) {
        this.value = value;
    }

    static Object box(int value) {
        return new IntValue(value);
    }

    static int of(int value) {
        return value;
    }

    int getValue() {
        return value;
    }
}

final class IntArrayValues {
    static int get(int[] array, int index) {
        return array[index];
    }
}

/** kotlin.ULong. */
final class LongValue {
    final long value;

    LongValue(long value) {
        this.value = value;
    }

    static Object box(long value) {
        return new LongValue(value);
    }
}

final class LongArrayValues {
    static long get(long[] array, int index) {
        return array[index];
    }
}

/** An offset, added to others. */
final class OffsetValue {
    final int offset;

    OffsetValue(int offset) {
        this.offset = offset;
    }

    static int getOffset(OffsetValue value) {
        return value.offset;
    }

    static int applyOffset(OffsetValue value, int offset) {
        return value.offset + offset;
    }
}

/** Counts the canvas restores it is told of. */
final class CanvasHooks {
    static int pending;

    static void beforeRestore(int saveCount) {
        pending = saveCount;
    }

    static void afterRestore(int saveCount) {
        pending = 0;
    }
}

/** kotlin.sequences.Sequence. */
interface ItemSequence {
    Iterator iterator();
}

/** Anko's AnkoInternals: the context a view manager builds in, and a themed copy of it. */
final class ViewManagerContexts {
    /**
     * Only a View is accepted here. Anko's AnkoInternals.getContext also accepts an AnkoContext
     * and returns its context, and throws only for other managers.
     */
    Context getContext(ViewManager manager) {
        if (manager instanceof View) {
            return ((View) manager).getContext();
        }
        throw new IllegalArgumentException(manager + " is not a View");
    }

    Context wrapContext(Context context, int theme) {
        return theme == 0 ? context : new ContextThemeWrapper(context, theme);
    }
}

/** The permissions the app has named. */
final class PermissionRegistry {
    static final List<IPermission> PERMISSIONS = new ArrayList<>();

    static IPermission register(IPermission permission) {
        PERMISSIONS.add(permission);
        return permission;
    }
}

final class Bootstrap {
    static boolean prepared;

    static void prepare() {
        prepared = true;
    }
}

class PreparedObject {
}
