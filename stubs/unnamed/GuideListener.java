package unnamed;

/** Stand-in for the guide overlay library's show and hide listener (no registry serves it). */
public interface GuideListener {
    void onShow(GuideController controller);

    void onHide(GuideController controller);
}
