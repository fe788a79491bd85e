package unnamed;

import java.util.Collection;
import java.util.List;

/**
 * A filter to filter a list of {@link Item}s.
 *
 * @see Item
 */
public interface ItemFilter {
    /**
     * Filter a list of Item.
     *
     * @param items the list of items to filter
     * @return the filtered list of items
     */
    List<Item> filter(Collection<Item> items);
}
