package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;

public class BoundedHistory {
    public final LinkedList<PooledItem> entries = new LinkedList<>();
    public final LinkedList<String> keys = new LinkedList<>();

    // Drops the oldest keys while more than 300 are held, then appends the new ones.
    public void addKeys(String[] keys) {
        synchronized (this.keys) {
            while (this.keys.size() > 300) this.keys.poll();
            this.keys.addAll(Arrays.asList(keys));
        }
    }

    public void addEntry(PooledItem pooledItem) {
        synchronized (entries) {
            // Checked before adding, so a full list stays at 301: 301 drops to 300, then grows
            // back.
            if (entries.size() > 300) entries.poll();
            entries.add(pooledItem);
        }
    }

    // Hands every pending entry to the visitor, moves it into output and returns how many were drained.
    public int drain(ArrayList<PooledItem> output, ItemSizer sizer, ItemVisitor visitor) {
        // Holding the lock through the visits makes addEntry wait, so clear() loses no entry.
        synchronized (entries) {
            int c = entries.size();
            for (PooledItem e : entries) {
                visitor.visit(sizer, e, output);
                output.add(e);
            }
            entries.clear();
            return c;
        }
    }
}
