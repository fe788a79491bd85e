/*
 * Holds the final, constructor-set properties of a star or polygon shape: name, type, point count,
 * position, rotation, inner and outer radius and roundness, and a hidden flag. toContent turns the
 * model into a StarContent bound to the given callback and layer, and that object does the drawing
 * work.
 */
package unnamed;

import android.graphics.PointF;

public class StarShape implements ContentModel {
    public final AnimatableValue<PointF, PointF> position;
    public final ValueRegistry innerRadius;
    public final ValueRegistry innerRoundness;
    public final ValueRegistry outerRadius;
    public final ValueRegistry outerRoundness;

    public final ValueRegistry rotation;

    public final ValueRegistry points;


    public final String name;
    public final StarType type;
    public final boolean hidden;

    /**
     * Maps each shape kind to a numeric code: STAR is 1 and POLYGON is 2.
     */
    public enum StarType {
        STAR(1),
        POLYGON(2);

        public final int value;

        StarType(int value) {
            this.value = value;
        }

        /**
         * Scans the constants linearly, so 1 gives STAR and 2 gives POLYGON. Any other code, such
         * as 3, returns null, which callers must handle.
         */
        public static StarType fromValue(int value) {
            for (StarType type : StarType.values()) {
                if (type.value == value) {
                    return type;
                }
            }
            return null;
        }
    }

    /**
     * Parameter order differs from field order: rotation comes before outerRadius and
     * outerRoundness. Arguments are stored exactly as given, with no null checks.
     */
    public StarShape(String name, StarType type,
              ValueRegistry points,
              AnimatableValue<PointF, PointF> position,
              ValueRegistry rotation,
              ValueRegistry outerRadius,
              ValueRegistry outerRoundness,
              ValueRegistry innerRadius,
              ValueRegistry innerRoundness,
              boolean hidden) {
        this.name = name;
        this.type = type;
        this.points = points;
        this.position = position;
        this.outerRadius = outerRadius;
        this.outerRoundness = outerRoundness;
        this.innerRadius = innerRadius;
        this.innerRoundness = innerRoundness;
        this.rotation = rotation;
        this.hidden = hidden;
    }

    public StarType getType() {
        return type;
    }

    public ValueRegistry getInnerRadius() {
        return innerRadius;
    }

    public String getName() {
        return name;
    }

    public ValueRegistry getOuterRadius() {
        return outerRadius;
    }

    public ValueRegistry getPoints() {
        return points;
    }

    @Override
    public Content toContent(InvalidateCallback callback, BaseShape layer) {
        // Builds a fresh StarContent on every call and passes this model to it.
        return new StarContent(callback, layer, this);
    }

    public ValueRegistry getRotation() {
        return rotation;
    }

    public ValueRegistry getInnerRoundness() {
        return innerRoundness;
    }

    public AnimatableValue<PointF, PointF> getPosition() {
        return this.position;
    }

    public boolean isHidden() {
        return hidden;
    }

    public ValueRegistry getOuterRoundness() {
        return outerRoundness;
    }
}
