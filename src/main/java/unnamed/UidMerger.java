/*
 * Merges the uid lists of several UidSource objects into one UidRegistry, dropping duplicates and
 * sorting them in natural string order.
 */
package unnamed;

import java.util.List;
import java.util.TreeSet;

public final class UidMerger {

    /**
     * 合并多源UidRegistry，无数据时返回null
     */
    public static UidRegistry mergeUids(List<UidSource> uidSources) {
        // The TreeSet both removes duplicates and sorts, so sources [b, a] and [a, c] give a, b,
        // c.
        TreeSet<String> uidSet = new TreeSet<>();
        UidRegistry.UidBuilder builder = UidRegistry.getBuilder();
        if (uidSources != null) {
            // 遍历整理数据
            for (UidSource uidSource : uidSources) {
                if (uidSource != null && uidSource.getUids() != null) {
                    uidSet.addAll(uidSource.getUids());
                }
            }
            // 构建数据
            if (uidSet.size() > 0) {
                for (String uid : uidSet) {
                    builder.add(uid);
                }
                return builder.build();
            }
        }

        // Reached for a null list, for null or uid-less sources, or when no uids are collected.
        return null;
    }
}
