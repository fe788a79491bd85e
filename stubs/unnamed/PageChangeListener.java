package unnamed;

/** Stand-in for the guide overlay library's page listener (no registry serves it). */
public interface PageChangeListener {
    void onPageChanged(int page);
}
