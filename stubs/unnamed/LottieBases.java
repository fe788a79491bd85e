package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
 * Stand-ins for the Lottie internals that the unnamed/ Lottie pieces extend or call: Lottie keeps
 * them package-private or under other names, so no served Lottie class can be imported for them.
 */

/** The drawable a layer draws into: it is asked to redraw, and loads the layer's images. */
interface InvalidateCallback {
    void invalidateSelf();

    default Bitmap decode(String imagePath) {
        return BitmapFactory.decodeFile(imagePath);
    }
}

/** A layer's model: here the image it shows. */
class LabelInfo {
    final String imagePath;

    LabelInfo(String imagePath) {
        this.imagePath = imagePath;
    }

    String getImagePath() {
        return imagePath;
    }
}

/** Lottie's BaseLayer. */
abstract class BaseShape {
    final InvalidateCallback decoder;
    final LabelInfo source;
    final Matrix matrix = new Matrix();
    final List<ValueHolder<?, ?>> animations = new ArrayList<>();
    final Map<Object, ValueCallback<?>> valueCallbacks = new HashMap<>();

    BaseShape(InvalidateCallback callback, LabelInfo source) {
        this.decoder = callback;
        this.source = source;
    }

    public abstract void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha);

    /**
     * applyParents is ignored here and no transform is added. Lottie's BaseLayer concatenates the
     * parent layers' transform matrices and its own.
     */
    public void computeBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
        outBounds.set(0, 0, 0, 0);
        matrix.set(parentMatrix);
    }

    public <T> void addValueCallback(T property, ValueCallback<T> callback) {
        valueCallbacks.put(property, callback);
    }

    void register(ValueHolder<?, ?> animation) {
        animations.add(animation);
    }
}

class AntialiasPaint extends Paint {
    AntialiasPaint(int flags) {
        super(flags);
    }
}

/** Lottie's LottieValueCallback. */
interface ValueCallback<T> {
    T getValue();
}

final class PropertyKeys {
    static final Object COLOR_FILTER = new Object();
}

final class Ktx {
    static float getScale() {
        return Resources.getSystem().getDisplayMetrics().density;
    }
}

/** Lottie's BaseKeyframeAnimation: a value that tells its listeners when it changes. */
abstract class ValueHolder<K, A> {
    interface ValueListener {
        void invalidate();
    }

    final List<ValueListener> listeners = new ArrayList<>();

    public abstract A getValue();

    public void addListener(ValueListener listener) {
        listeners.add(listener);
    }

    void notifyListeners() {
        for (ValueListener listener : listeners) {
            listener.invalidate();
        }
    }
}

/** A colour filter set through a value callback. */
class ColorFilterHolder<X> extends ValueHolder<ColorFilter, ColorFilter> {
    final ValueCallback<X> callback;

    ColorFilterHolder(ValueCallback<X> callback) {
        this.callback = callback;
    }

    @Override
    public ColorFilter getValue() {
        return (ColorFilter) callback.getValue();
    }
}

interface Content {
}

/** Lottie's PathContent. */
interface Renderable extends Content {
    String getName();

    Path getPath();

    void trimPaths(List<Content> contentsBefore, List<Content> contentsAfter);
}

/** Lottie's AnimatableValue: the source of an animated value. */
interface AnimatableValue<K, A> {
    ValueHolder<K, A> getValueHolder();
}

/** Lottie's ShapePath. */
interface AgreementConfig {
    String getName();

    boolean isHidden();

    AnimatableValue<?, Path> getShape();
}

/** Lottie's AnimatableFloatValue: a fixed number. */
class ValueRegistry extends ValueHolder<Float, Float> implements AnimatableValue<Float, Float> {
    final float value;

    ValueRegistry(float value) {
        this.value = value;
    }

    @Override
    public Float getValue() {
        return value;
    }

    @Override
    public ValueHolder<Float, Float> getValueHolder() {
        return this;
    }
}

/** Lottie's ShapeTrimPath: which part of a path is drawn, as fractions of its length. */
class TrimPathModel {
    enum Type {
        SIMULTANEOUSLY, INDIVIDUALLY;

        static Type fromId(int id) {
            if (id == 1) {
                return SIMULTANEOUSLY;
            } else if (id == 2) {
                return INDIVIDUALLY;
            }
            throw new IllegalArgumentException("Unknown trim path type " + id);
        }
    }

    final String name;
    final Type type;
    final ValueRegistry start;
    final ValueRegistry end;
    final ValueRegistry offset;
    final boolean hidden;

    TrimPathModel(String name, Type type, ValueRegistry start, ValueRegistry end, ValueRegistry offset, boolean hidden) {
        this.name = name;
        this.type = type;
        this.start = start;
        this.end = end;
        this.offset = offset;
        this.hidden = hidden;
    }
}

/** Lottie's TrimPathContent. */
class TrimPathItem extends ValueHolder<Float, Float> implements Content {
    final TrimPathModel model;

    TrimPathItem(TrimPathModel model) {
        this.model = model;
    }

    TrimPathModel.Type getType() {
        return model.type;
    }

    @Override
    public Float getValue() {
        return model.end.value - model.start.value;
    }
}

/** Lottie's CompoundTrimPathContent: cuts a path down to what its trims keep. */
class PathBuilder {
    final List<TrimPathItem> trims = new ArrayList<>();

    void addTrim(TrimPathItem trim) {
        trims.add(trim);
    }

    void applyTo(Path path) {
        // Each trim cuts the current path with one getSegment, in list order, and the offset in
        // degrees becomes a fraction of the length. For example, start 0, end 50 and offset 90 on
        // a path 200 long keep 50 to 150. A span that runs past the end is clipped there, whereas
        // Lottie's trim wraps it to the start. Lottie also applies the trims from last to first.
        for (TrimPathItem trim : trims) {
            PathMeasure measure = new PathMeasure(path, false);
            float length = measure.getLength();
            Path trimmed = new Path();
            float offset = trim.model.offset.value / 360f;
            measure.getSegment((trim.model.start.value / 100f + offset) * length,
                    (trim.model.end.value / 100f + offset) * length, trimmed, true);
            path.set(trimmed);
        }
    }
}

/** Lottie's ContentModel. */
interface ContentModel {
    Content toContent(InvalidateCallback callback, BaseShape layer);
}

/** Lottie's PolystarContent. */
class StarContent implements Content {
    final InvalidateCallback callback;
    final BaseShape layer;
    final StarShape shape;

    StarContent(InvalidateCallback callback, BaseShape layer, StarShape shape) {
        this.callback = callback;
        this.layer = layer;
        this.shape = shape;
    }
}

/** Lottie's Keyframe. */
class Keyframe<T> {
    final T startValue;

    Keyframe(T startValue) {
        this.startValue = startValue;
    }
}

/** Lottie's DocumentData. */
class AnimatedValue {
}

/** Lottie's KeyframeAnimation: the value at the current keyframe and progress. */
abstract class KeyframeAnimation<T> extends ValueHolder<T, T> {
    final List<Keyframe<T>> keyframes;
    int current;
    float progress;

    KeyframeAnimation(List<Keyframe<T>> keyframes) {
        this.keyframes = keyframes;
    }

    public abstract T getValue(Keyframe<T> keyframe, float keyframeProgress);

    @Override
    public T getValue() {
        return getValue(keyframes.get(current), progress);
    }
}

/** Lottie's LottieComposition. */
class ParseContext {
}

/** Lottie's JsonReader over Android's. */
class ArgReader {
    /** The names a reader picks among. */
    static final class ArgSpec {
        final List<String> names;

        ArgSpec(List<String> names) {
            this.names = names;
        }

        static ArgSpec of(String... names) {
            return new ArgSpec(Arrays.asList(names));
        }
    }

    final JsonReader reader;

    ArgReader(JsonReader reader) {
        this.reader = reader;
    }

    boolean hasNext() throws IOException {
        return reader.hasNext();
    }

    /** The index of the next name among the spec's, or -1. */
    int selectName(ArgSpec spec) throws IOException {
        // Android's nextName always consumes the name, even when the result is -1. Lottie's reader
        // leaves an unmatched name unread for a later skipName, while here skip() alone then drops
        // the value.
        return spec.names.indexOf(reader.nextName());
    }

    String nextString() throws IOException {
        return reader.nextString();
    }

    int nextInt() throws IOException {
        return reader.nextInt();
    }

    boolean nextBoolean() throws IOException {
        return reader.nextBoolean();
    }

    void skip() throws IOException {
        reader.skipValue();
    }
}

/** Lottie's AnimatableValueParser. */
final class ValueParser {
    static ValueRegistry parseValue(ArgReader reader, ParseContext context, boolean isDp) throws IOException {
        // Reads only one plain number. Lottie's parser also accepts a keyframe array, which
        // nextDouble rejects here with an exception.
        float value = (float) reader.reader.nextDouble();
        return new ValueRegistry(isDp ? value * Ktx.getScale() : value);
    }
}
