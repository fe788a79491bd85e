/*
 * Immutable value object for one scroll change: the view plus its new and old scroll offsets. It
 * is built through the constructor or the create factory. Two events are equal only when they
 * refer to the same view instance and all four offsets match, and hashCode mixes the same five
 * values.
 */
package unnamed;

import com.jakewharton.rxbinding.view.ViewEvent;

import android.view.View;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

// ViewScrollChangeEvent extends ViewEvent, 公开final字段
public final class ViewScrollChangeEvent extends ViewEvent<View> {
    /**
     * All four offsets are public final fields and also have getters, and both give the values
     * from construction.
     */
    public final int scrollX;
    public final int scrollY;
    public final int oldScrollX;
    public final int oldScrollY;

    public ViewScrollChangeEvent(@NonNull View view, int scrollX,
                          int scrollY, int oldScrollX, int oldScrollY) {
        super(view);
        this.scrollX = scrollX;
        this.scrollY = scrollY;
        this.oldScrollX = oldScrollX;
        this.oldScrollY = oldScrollY;
    }

    @CheckResult @NonNull
    public static ViewScrollChangeEvent create(@NonNull View view, int scrollX,
            int scrollY, int oldScrollX, int oldScrollY) {
        return new ViewScrollChangeEvent(view, scrollX, scrollY, oldScrollX, oldScrollY);
    }

    @Override public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ViewScrollChangeEvent)) {
            return false;
        }
        ViewScrollChangeEvent other = (ViewScrollChangeEvent) o;
        // View identity is compared with ==, so two distinct views with equal content never make
        // two events equal.
        return other.view() == view()
                && other.scrollX == scrollX
                && other.scrollY == scrollY
                && other.oldScrollX == oldScrollX
                && other.oldScrollY == oldScrollY;
    }

    @Override public int hashCode() {
        // The fields are folded in with a multiplier of 37 from a seed of 17, and int overflow
        // wraps.
        int result = 17;
        result = result * 37 + view().hashCode();
        result = result * 37 + scrollX;
        result = result * 37 + scrollY;
        result = result * 37 + oldScrollX;
        result = result * 37 + oldScrollY;
        return result;
    }

    @Override public String toString() {
        // The view is left out, so events for different views with equal offsets print the same.
        return new StringBuilder("ViewScrollChangeEvent{")
                .append("scrollX=").append(scrollX).append(", ")
                .append("scrollY=").append(scrollY).append(", ")
                .append("oldScrollX=").append(oldScrollX).append(", ")
                .append("oldScrollY=").append(oldScrollY)
                .append('}')
                .toString();
    }

    public int getOldScrollX() { return oldScrollX; }
    public int getOldScrollY() { return oldScrollY; }
    public int getScrollY() { return scrollY; }
    public int getScrollX() { return scrollX; }
}
