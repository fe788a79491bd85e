/*
 * Keeps Guide objects in two static, thread-safe stores shared across the process: a set filled by
 * addGuide and a map filled by putGuide by string key. dispatchEvent reaches only members of the
 * set. getGuide and iterateGuides read only the map, and isEmpty is true only when both stores are
 * empty.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * 保存已注册的Guide：无key的集合，以及按key索引的映射
 */

public class GuideCache {
    /**
     * Each add copies the array, so the iterator used in dispatchEvent walks a snapshot and does
     * not fail when guides are added during dispatch.
     */
    public static final CopyOnWriteArraySet<Guide> guideSet = new CopyOnWriteArraySet<>();
    public static final Map<String, Guide> guidesByKey = new ConcurrentHashMap<>();

    public static Guide getGuide(String key) {
        // A null or empty key returns null without touching the map, which also avoids the
        // NullPointerException ConcurrentHashMap throws for a null key.
        if (isValidKey(key)) {
            return guidesByKey.get(key);
        }
        return null;
    }

    public static Iterator<Guide> iterateGuides() {
        // The iterator of a ConcurrentHashMap view is weakly consistent and never throws
        // ConcurrentModificationException.
        return guidesByKey.values().iterator();
    }

    public static void dispatchEvent(GuideEvent event) {
        if (event == null) {
            return;
        }
        if (guideSet.isEmpty()) {
            return;
        }

        Iterator<Guide> iterator = guideSetIterator();
        while (iterator.hasNext()) {
            Guide guide = iterator.next();
            guide.dispatchEvent(event);
        }
    }

    public static boolean isEmpty() {
        return guideSet.isEmpty() && guidesByKey.isEmpty();
    }

    public static void addGuide(Guide guide) {
        guideSet.add(guide);
    }

    public static boolean isValidKey(String key) {
        return (key != null && key.length() > 0);
    }

    /**
     * Unlike getGuide, this runs no key check; ConcurrentHashMap rejects a null key or guide with
     * NullPointerException.
     */
    public static void putGuide(String key, Guide guide) {
        guidesByKey.put(key, guide);
    }

    public static Iterator<Guide> guideSetIterator() {
        return guideSet.iterator();
    }
}
