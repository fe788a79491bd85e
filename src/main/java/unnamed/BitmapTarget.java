/*
 * Adds no members to BaseTarget; it only gives that contract a separate type.
 */
package unnamed;

public interface BitmapTarget extends BaseTarget {
}
