/*
 * Supplies a cached outline path built from a shape value holder. The constructor registers the
 * holder with the parent shape and listens to it. getPath rebuilds the path only when the cache is
 * stale. Any change from the shape or from a registered trim clears the cache and asks the
 * callback to redraw.
 */
package unnamed;

import android.graphics.Path;

import java.util.List;

public class PathDrawable implements Renderable, ValueHolder.ValueListener {

    public final String name;
    public final boolean hidden;

    public final InvalidateCallback callback;

    public final ValueHolder<?, Path> shape;

    public final Path path = new Path();

    /**
     * Set to false after any change; getPath sets it to true once the path is rebuilt.
     */
    public boolean pathValid;
    public PathBuilder trimHelper = new PathBuilder();

    public PathDrawable(
            InvalidateCallback callback,
            BaseShape parent,
            AgreementConfig config
    ) {
        name = config.getName();
        hidden = config.isHidden();
        this.callback = callback;
        shape = config.getShape().getValueHolder();
        parent.register(shape);
        shape.addListener(this);
    }

    private void invalidatePath() {
        pathValid = false;
        callback.invalidateSelf();
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public Path getPath() {
        if (pathValid) {
            return path;
        }
        path.reset();
        if (hidden) {
            // A hidden shape stays an empty, valid path.
            pathValid = true;
            return path;
        }
        // path.set copies the current shape outline, so later edits to this path leave the
        // holder's value unchanged.
        path.set(shape.getValue());
        // With EVEN_ODD fill, overlapping regions alternate between filled and empty instead of
        // all filling solid.
        path.setFillType(Path.FillType.EVEN_ODD);
        trimHelper.applyTo(path);
        pathValid = true;
        return path;
    }

    @Override
    public void invalidate() {
        invalidatePath();
    }

    @Override
    public void trimPaths(List<Content> preContent, List<Content> postContent) {
        for (int i = 0; i < preContent.size(); i++) {
            Content content = preContent.get(i);
            if (content instanceof TrimPathItem) {
                TrimPathItem trimPath = (TrimPathItem) content;
                // Only simultaneous trims are applied to this path.
                if (trimPath.getType() == TrimPathModel.Type.SIMULTANEOUSLY) {
                    trimHelper.addTrim(trimPath);
                    // Listening to the trim means a change to its values invalidates this path
                    // too.
                    trimPath.addListener(this);
                }
            }
        }
    }
}
