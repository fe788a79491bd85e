package unnamed;

/**
 * Marker interface.
 */
public interface TaskMarker {
}
