/*
 * Declares no methods, so it works purely as a type marker.
 */
package unnamed;

public interface GuideTag {
}
