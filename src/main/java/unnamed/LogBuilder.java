/*
 * Static helpers, with no fields or shared state, that each do one short step for a caller. They
 * build strings in new or caller-owned StringBuilders, create Android views and layout params with
 * an id or size, box one array element for a Kotlin Function1, fill maps and SparseArrays, and
 * pass composed text or arguments on to SDK calls. Methods that take a caller's StringBuilder
 * append to it in place and often return its whole text, so that builder keeps growing across
 * calls. No method here calls another one in this class.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.msdk.adapter.baidu.base.utils.MediationApiLog;
import com.bytedance.msdk.core.g_2;
import com.bytedance.msdk.gc.dl_2;
import com.hjq.permissions.permission.base.IPermission;
import com.hjq.permissions.permission.dangerous.StandardDangerousPermission;
import com.hjq.permissions.permission.dangerous.StandardFitnessAndWellnessDataPermission;
import com.kwad.components.ad.splashscreen.monitor.SplashMonitorInfo;
import com.umeng.commonsdk.debug.UMLogUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

// 字符串拼接、日志及视图辅助工具类
public class LogBuilder {
    /**
     * Appends value as unsigned hex, so 255 gives "ff" and -1 gives "ffffffff". It then passes tag
     * and the builder's whole text, including anything the caller had already put in sb, to the
     * logging call. The boolean returned comes only from the threshold call and does not depend on
     * value.
     */
    public static boolean logHexAndCheck(int value, StringBuilder sb, String tag, int threshold) {
        sb.append(Integer.toHexString(value));
        com.kwad.sdk.core.d.c.d(tag, sb.toString());
        return com.kwad.sdk.o.i.fk(threshold);
    }

    /**
     * Only the id is set, so orientation stays at the LinearLayout default and the caller must add
     * layout params before the view is laid out.
     */
    public static LinearLayout newLinearLayout(Context ctx, int id) {
        LinearLayout layout = new LinearLayout(ctx);
        layout.setId(id);
        return layout;
    }

    public static RelativeLayout newRelativeLayout(Context ctx, int id) {
        RelativeLayout layout = new RelativeLayout(ctx);
        layout.setId(id);
        return layout;
    }

    public static TextView newTextView(Context ctx, int id) {
        TextView tv = new TextView(ctx);
        tv.setId(id);
        return tv;
    }

    /**
     * Sets the id on the caller's TextView as a side effect. The returned params are new and are
     * not attached to tv, so the caller must apply them.
     */
    public static LinearLayout.LayoutParams createLinearParams(TextView tv, int id, int w, int h) {
        tv.setId(id);
        return new LinearLayout.LayoutParams(w, h);
    }

    /**
     * Adds a single rule with verb as its anchor or value. For example, rule RelativeLayout.BELOW
     * with a sibling id as verb places the view under that sibling.
     */
    public static RelativeLayout.LayoutParams createRelativeParams(int w, int h, int rule, int verb) {
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(w, h);
        lp.addRule(rule, verb);
        return lp;
    }

    public static ImageView newImageView(Context ctx, int id) {
        ImageView iv = new ImageView(ctx);
        iv.setId(id);
        return iv;
    }

    /**
     * The wrapper locks each single call. Iterating over it still needs a manual synchronized
     * block on the returned map.
     */
    public static Map newSynchronizedMap() {
        return Collections.synchronizedMap(new HashMap());
    }


    /**
     * This is a shallow copy that keeps the source map's iteration order. Later changes to m do
     * not reach the copy, but the values themselves are shared.
     */
    public static LinkedHashMap copyToLinkedMap(Map m) {
        LinkedHashMap lhm = new LinkedHashMap();
        lhm.putAll(m);
        return lhm;
    }

    /**
     * Concatenation calls the map's toString, and a null map prints as "null" instead of throwing.
     */
    public static void logMap(String s, Map m) {
        DebugLog.log(s + m);
    }

    /**
     * Replaces any list already stored under k. The caller gets the same list instance that is in
     * the map, so adding to it fills the map entry.
     */
    public static ArrayList putNewLinkedList(LinkedHashMap m, Object k) {
        ArrayList al = new ArrayList();
        m.put(k, al);
        return al;
    }

    public static String concatTwo(String s1, String s2) { return s1 + s2; }

    public static String concatThreeBuilder(String s1, String s2, String s3) {
        return new StringBuilder(s1).append(s2).append(s3).toString();
    }

    public static String concatIntAround(String prefix, int n, String suffix) {
        return new StringBuilder(prefix).append(n).append(suffix).toString();
    }

    /**
     * File.toString is the file's path as given, so a relative path stays relative in the result.
     */
    public static String concatFile(String prefix, File f, String suffix) {
        return new StringBuilder(prefix).append(f).append(suffix).toString();
    }

    /**
     * The context is read from vm first and then wrapped with flag. The lambda only ever sees the
     * wrapped context, and its result is returned as is.
     */
    public static Object invokeWithContext(ViewManagerContexts receiver, ViewManager vm, int flag,
                                            Function1 lambda) {
        Context ctx = receiver.getContext(vm);
        return lambda.invoke(receiver.wrapContext(ctx, flag));
    }

    /**
     * The element is read and boxed before the lambda runs, so an out-of-range idx fails before
     * any lambda code executes.
     */
    public static Object invokeWithShortAt(short[] arr, int idx, Function1 lambda) {
        return lambda.invoke(ShortValue.box(ShortArrayValues.get(arr, idx)));
    }

    public static SplashMonitorInfo createSplashMonitorInfo(int code) {
        return new SplashMonitorInfo().setStatus(code);
    }

    /**
     * The fallback is parsed from s before optInt runs. A non-numeric s therefore throws
     * NumberFormatException even when key is present, and with s "5" and key missing the result is
     * 5.
     */
    public static int optIntFrom(String s, JSONObject obj, String key) {
        return obj.optInt(key, new Integer(s).intValue());
    }

    public static Object invokeWithByte(byte[] arr, int idx, Function1 lambda) {
        return lambda.invoke(ByteValue.box(ByteArrayValues.get(arr, idx)));
    }

    /**
     * Color.parseColor accepts "#RRGGBB", "#AARRGGBB" or a known color name and throws
     * IllegalArgumentException otherwise, which happens before the drawable is changed. The
     * returned int comes from the separate call with ctx and dpVal.
     */
    public static int applyDrawableColor(String colorStr, GradientDrawable drawable,
            android.content.Context ctx, float dpVal) {
        drawable.setColor(Color.parseColor(colorStr));
        return com.bytedance.sdk.openadsdk.core.un.oq.dl(ctx, dpVal);
    }

    public static String concat3(String a, String b, String c) { return a + b + c; }

    /**
     * The char is autoboxed to Character for the lambda. idx outside 0 to length minus one throws
     * before the lambda runs.
     */
    public static Object invokeCharAt(CharSequence s, int idx, Function1 lambda) {
        return lambda.invoke(s.charAt(idx));
    }

    /**
     * idStr is only the name used in the exception message when v is null. Any layout params v
     * already had are replaced, which drops margins and gravity.
     */
    public static void setFrameSize(View v, String idStr, int w, int h) {
        Intrinsics.checkParameterIsNotNull(v, idStr);
        v.setLayoutParams(new FrameLayout.LayoutParams(w, h));
    }

    public static StringBuilder newBuilderFromPair(String prefix, String separator) {
        return new StringBuilder().append(prefix).append(separator);
    }

    public static String appendRecyclerValue(
            com.bytedance.sdk.component.widget.recycler.RecyclerView rv, StringBuilder sb) {
        sb.append(rv.z());
        return sb.toString();
    }

    public static Object invokeWithLongAt(long[] arr, int idx, Function1 lambda) {
        return lambda.invoke(LongValue.box(LongArrayValues.get(arr, idx)));
    }

    /**
     * The two calls run in a fixed order, the first with the load arguments and the second with
     * the report arguments and the app context. If the first call throws, the second never runs.
     */
    public static void dispatchAdResult(com.bytedance.msdk.gc.a_2 event,
            com.bytedance.msdk.api.z.g adSlot,
            com.bytedance.msdk.core.uy.uy config,
            com.bytedance.msdk.g.dl loader, HashMap extras,
            com.bytedance.msdk.gc.a_2 reportEvent, HashMap reportExtras) {

        com.bytedance.msdk.gc.m.z(event, adSlot, config, loader, extras);
        dl_2.z(g_2.getContext(), reportEvent, reportExtras);
    }

    /**
     * Note the argument order: msg is passed as the first argument, and the second is tag followed
     * by "true" or "false".
     */
    public static void logWithFlag(String tag, boolean flag, String msg) {
        com.kwad.sdk.core.d.c.d(msg, new StringBuilder(tag).append(flag).toString());
    }

    /**
     * TextUtils.equals is null-safe, so a null type on both sides counts as equal.
     */
    public static boolean isTypeEqual(com.bytedance.sdk.component.adexpress.dynamic.dl.gz view,
            String type) {
        return TextUtils.equals(view.uy().getType(), type);
    }

    /**
     * The caller's builder is changed in place, and msg together with the whole accumulated text
     * is passed on.
     */
    public static void logAppend(StringBuilder sb, String tag, String msg) {
        sb.append(tag);
        com.bytedance.msdk.z.gc.dl.z(msg, sb.toString());
    }

    public static boolean fileExists(String path) { return new File(path).exists(); }

    public static String appendTwoAndGet(StringBuilder sb, String s1, String s2) {
        sb.append(s1);
        sb.append(s2);
        return sb.toString();
    }

    /**
     * size is read in the given TypedValue unit, such as COMPLEX_UNIT_SP or COMPLEX_UNIT_DIP. An
     * unparsable color throws after ellipsize and maxLines have already been applied.
     */
    public static void styleTextView(TextView v, android.text.TextUtils.TruncateAt ellipsize,
            int maxLines, String color, int unit, float size) {
        v.setEllipsize(ellipsize);
        v.setMaxLines(maxLines);
        v.setTextColor(Color.parseColor(color));
        v.setTextSize(unit, size);
    }

    public static StringBuilder newBuilder3(String a, String b, String c) {
        return new StringBuilder().append(a).append(b).append(c);
    }

    public static IPermission dangerousPermission(String perm, String desc, int code) {
        return PermissionRegistry.register(
                new StandardDangerousPermission(perm, desc, code));
    }

    public static Object invokeWithIntAt(int[] arr, int idx, Function1 lambda) {
        return lambda.invoke(IntValue.box(IntArrayValues.get(arr, idx)));
    }

    /**
     * The offset read from a plus offset is applied to b. For example, a offset of 4 with offset 2
     * applies 6 to b.
     */
    public static int sumWithOffset(OffsetValue a, int offset, OffsetValue b) {
        return OffsetValue.applyOffset(b, OffsetValue.getOffset(a) + offset);
    }

    public static void printConcat(String s1, String s2) { DebugLog.log(s1 + s2); }

    public static String concatWithInt(String prefix, String mid, int n) {
        return prefix + mid + n;
    }

    public static String concatInt(String prefix, int n) { return prefix + n; }

    public static String concatLong(String prefix, long n) { return prefix + n; }

    /**
     * Overflow wraps silently in int arithmetic. For example, "a" hashes to 97, so with base 3 and
     * mul 31 the result is (97 + 3) * 31 = 3100.
     */
    public static int hashMix(String s, int base, int mul) {
        return (s.hashCode() + base) * mul;
    }

    public static void appendField(StringBuilder sb, String a, char sep, String b) {
        sb.append(a);
        sb.append(sep);
        sb.append(b);
    }

    /**
     * The lambda gets the new params before they are assigned, so margins or gravity it sets are
     * in place when setLayoutParams triggers layout. Both null checks run before anything is
     * built.
     */
    public static void applyFrameLayoutParams(View v, String idStr, Function1 lambda,
            String selfStr, int w, int h) {
        Intrinsics.checkParameterIsNotNull(v, idStr);
        Intrinsics.checkParameterIsNotNull(lambda, selfStr);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(w, h);
        lambda.invoke(lp);
        v.setLayoutParams(lp);
    }

    public static StringBuilder newBuilderLong(String prefix, long val, String suffix) {
        return new StringBuilder().append(prefix).append(val).append(suffix);
    }

    /**
     * Joins the parts in the order tag, flag, a, b with no separators, so tag "x", true, "y" and
     * "z" gives "xtrueyz".
     */
    public static void logMediation(String tag, boolean flag, String a, String b) {
        MediationApiLog.i(tag + flag + a + b);
    }

    public static int sumDimension(IntValue d, int dimen) {
        return IntValue.of(d.getValue() + dimen);
    }

    /**
     * Logs tag with n, but returns ret boxed as an Integer, which is unrelated to n.
     */
    public static Integer logAndReturn(String tag, int n, int ret) {
        DebugLog.log(tag + n);
        return ret;
    }

    public static String appendLongAndString(StringBuilder sb, long val, String suffix) {
        sb.append(val);
        sb.append(suffix);
        return sb.toString();
    }

    /**
     * A throwable with no message appends "null", because getMessage can return null.
     */
    public static String appendThrowableMessage(Throwable t, StringBuilder sb) {
        sb.append(t.getMessage());
        return sb.toString();
    }

    public static SparseArray buildSparseArray(int cap, Class type) {
        return com.bytedance.sdk.openadsdk.ls.a_2.z().z(cap).z(type).g();
    }

    public static String appendUrl(String url, StringBuilder sb) {
        sb.append(UMLogUtils.makeUrl(url));
        return sb.toString();
    }

    /**
     * The same chain as buildSparseArray, seeded first with cap and then with type. Its result is
     * given to fn, and fn's result is returned.
     */
    public static Object applySparseChain(int cap, Class type,
            Function fn) {
        return fn.apply(com.bytedance.sdk.openadsdk.ls.a_2.z().z(cap).z(type).g());
    }

    /**
     * Same as applyFrameLayoutParams, except that gravity is set in the constructor before the
     * lambda can override it.
     */
    public static void applyFrameLayoutParamsGravity(View v, String idStr, Function1 lambda,
            String selfStr, int w, int h, int gravity) {
        Intrinsics.checkParameterIsNotNull(v, idStr);
        Intrinsics.checkParameterIsNotNull(lambda, selfStr);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(w, h, gravity);
        lambda.invoke(lp);
        v.setLayoutParams(lp);
    }

    /**
     * Both arguments are null-checked with their names for the exception message. Only the
     * iterable is used afterwards, to return a fresh iterator.
     */
    public static Iterator iterateChecked(Iterable it, String tag, Function1 lambda,
            String selfStr) {
        Intrinsics.checkNotNullParameter(it, tag);
        Intrinsics.checkNotNullParameter(lambda, selfStr);
        return it.iterator();
    }

    public static String concatPair(String a, String b) {
        return new StringBuilder(a).append(b).toString();
    }

    public static IPermission fitnessPermission(String perm, int code) {
        return PermissionRegistry.register(
                new StandardFitnessAndWellnessDataPermission(perm, code));
    }

    public static int checkedLength(CharSequence s, String tag, Function1 lambda,
            String selfStr) {
        Intrinsics.checkNotNullParameter(s, tag);
        Intrinsics.checkNotNullParameter(lambda, selfStr);
        return s.length();
    }

    public static String joinUrl(StringBuilder sb, String s1, String s2, String s3) {
        sb.append(s1);
        sb.append(s2);
        sb.append(s3);
        return sb.toString();
    }

    public static void logKwad(String tag, String msg, String logTag) {
        com.kwad.sdk.core.d.c.d(logTag, new StringBuilder(tag).append(msg).toString());
    }

    /**
     * Returns a mutable map holding just this one entry, and the caller may add more.
     */
    public static HashMap newHeaders(String k, String v) {
        HashMap m = new HashMap();
        m.put(k, v);
        return m;
    }

    public static StringBuilder newBuilderPair(String a, String b) {
        return new StringBuilder(a).append(b);
    }

    /**
     * The Fragment is rendered through its toString, and a null fragment prints as "null".
     */
    public static String concatFragment(String prefix, Fragment frag, String suffix) {
        return prefix + frag + suffix;
    }

    public static String appendIntAndCharGet(StringBuilder sb, int n, char c) {
        sb.append(n);
        sb.append(c);
        return sb.toString();
    }

    public static String appendIntAndString(StringBuilder sb, int n, String s) {
        sb.append(n);
        sb.append(s);
        return sb.toString();
    }

    /**
     * Appends the runtime class's full name, so an Integer argument gives "java.lang.Integer" and
     * not the declared Number.
     */
    public static String appendClassName(Number obj, StringBuilder sb, String suffix) {
        sb.append(obj.getClass().getName());
        sb.append(suffix);
        return sb.toString();
    }

    public static String concatIntToString(String prefix, int n) {
        return new StringBuilder(prefix).append(n).toString();
    }

    public static void setFrameParamsGravity(View v, String idStr, int w, int h, int gravity) {
        Intrinsics.checkParameterIsNotNull(v, idStr);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(w, h, gravity);
        v.setLayoutParams(lp);
    }

    public static Object queryMobAds(String path) {
        return com.baidu.mobads.sdk.internal.c.a().a(path).a();
    }

    public static StringBuilder newBuilderFive(String a, String b, String c, String d, String e) {
        return new StringBuilder(a).append(b).append(c).append(d).append(e);
    }

    /**
     * Appends a and then the two chars in order. For example, "ab", ':' and ' ' adds "ab: ".
     */
    public static String finish(StringBuilder sb, String a, char c1, char c2) {
        sb.append(a);
        sb.append(c1);
        sb.append(c2);
        return sb.toString();
    }

    public static String appendStringAndChar(StringBuilder sb, String s, char c) {
        sb.append(s);
        sb.append(c);
        return sb.toString();
    }

    /**
     * Bootstrap.prepare runs before the constructor, so the object is only ever built after that
     * preparation has run.
     */
    public static PreparedObject createPreparedObject() {
        Bootstrap.prepare();
        return new PreparedObject();
    }

    public static void logBoolean(String tag, Boolean b) {
        DebugLog.log(tag + b);
    }

    public static StringBuilder start(String s) {
        return new StringBuilder().append(s);
    }

    public static StringBuilder buildStringBuilder(String a, String b, String c) {
        return new StringBuilder(a).append(b).append(c);
    }

    public static String concatFive(String a, String b, String c, String d, String e) {
        return a + b + c + d + e;
    }

    /**
     * Unlike putNewLinkedList, this accepts any Map, and any existing value for k is still
     * replaced.
     */
    public static ArrayList putNewList(Map m, Object k) {
        ArrayList al = new ArrayList();
        m.put(k, al);
        return al;
    }

    /**
     * With a null adapter the output reads like " <view>, adapter:null, layout:<manager>,
     * context:<context>", because StringBuilder prints null as "null".
     */
    public static String appendExceptionLabel(RecyclerView rv, StringBuilder sb) {
        // exceptionLabel() is package-private in RecyclerView: the same label from its public parts.
        sb.append(" ").append(rv).append(", adapter:").append(rv.getAdapter()).append(", layout:").append(rv.getLayoutManager()).append(", context:").append(rv.getContext());
        return sb.toString();
    }

    public static Iterator iterateSafely(ItemSequence it, String tag, Function1 lambda,
            String selfStr) {
        Intrinsics.checkNotNullParameter(it, tag);
        Intrinsics.checkNotNullParameter(lambda, selfStr);
        return it.iterator();
    }

    public static String appendBoolCharGet(StringBuilder sb, boolean flag, char c) {
        sb.append(flag);
        sb.append(c);
        return sb.toString();
    }

    /**
     * restoreCount alone decides how far the canvas save stack is popped. saveCount goes only to
     * the hook that runs before the restore, and end goes only to the hook that runs after it.
     */
    public static void restoreCanvas(int saveCount, Canvas canvas, int restoreCount, int end) {
        CanvasHooks.beforeRestore(saveCount);
        canvas.restoreToCount(restoreCount);
        CanvasHooks.afterRestore(end);
    }

    public static String concatIntBetween(String prefix, int n, String suffix) {
        return prefix + n + suffix;
    }

    /**
     * val is autoboxed to Integer. If key1 equals key2, the string put second overwrites the int.
     */
    public static void putSparseEntries(int val, SparseArray sa, int key1, int key2, String s) {
        sa.put(key1, val);
        sa.put(key2, s);
    }

    public static com.bytedance.sdk.openadsdk.ls.a_2 buildSparseChain(int key, Class type) {
        return com.bytedance.sdk.openadsdk.ls.a_2.z().z(key).z(type);
    }

    public static void putSparseClass(int val, SparseArray sa, int key1, int key2, Class type) {
        sa.put(key1, val);
        sa.put(key2, type);
    }

    /**
     * Puts are done in the order key1, key2, key3, so on any key collision the later value wins
     * and val2 at key3 always survives.
     */
    public static void putSparseMixed(int val, SparseArray sa, int key1, int key2, Class type,
            int val2, int key3) {
        sa.put(key1, val);
        sa.put(key2, type);
        sa.put(key3, val2);
    }

    public static String appendLongCharGet(StringBuilder sb, long val, char c) {
        sb.append(val);
        sb.append(c);
        return sb.toString();
    }

    /**
     * Shifts val by min and then multiplies by the third argument despite its name. For example,
     * val 5, min 2, max 3 and base 1 gives (5 - 2) * 3 + 1 = 10.
     */
    public static float scaleValue(float val, float min, float max, float base) {
        return (val - min) * max + base;
    }

    public static StringBuilder newBuilderMixed(String prefix, int n, String suffix) {
        return new StringBuilder().append(prefix).append(n).append(suffix);
    }

    public static StringBuilder newBuilderWithLong(String prefix, long val, String suffix) {
        return new StringBuilder(prefix).append(val).append(suffix);
    }
}
