package unnamed;

import com.google.gson.internal.$Gson$Preconditions;
import com.google.gson.internal.Streams;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;

import java.io.IOException;
import java.lang.reflect.Type;

/**
 * Adapts a tree-style serializer/deserializer as a streaming TypeAdapter. Since the tree adapter
 * may be serialization-only or deserialization-only, this class has a facility to lookup a
 * delegate type adapter on demand.
 */
public final class TreeTypeAdapter<T> extends TypeAdapter<T> {
    public final JsonSerializer<T> serializer;
    public final JsonDeserializer<T> deserializer;
    public final Gson gson;
    public final TypeToken<T> typeToken;
    public final TypeAdapterFactory factory;
    /**
     * The delegate is lazily created on first use.
     */
    public TypeAdapter<T> delegate;
    /**
     * Shared by the serializer and deserializer so that nested values go back through the same
     * Gson instance.
     */
    public final TreeTypeAdapter<T>.ContextImpl context = new ContextImpl();

    /**
     * 构造函数 初始化序列化器 反序列化器 Gson 类型 和 TypeAdapterFactory
     * @param serializer 序列化器
     * @param deserializer 反序列化器
     * @param gson Gson 实例
     * @param typeToken 类型
     * @param factory TypeAdapterFactory 实例
     */
    public TreeTypeAdapter(JsonSerializer<T> serializer, JsonDeserializer<T> deserializer, Gson gson, TypeToken<T> typeToken, TypeAdapterFactory factory) {
        this.serializer = serializer;
        this.deserializer = deserializer;
        this.gson = gson;
        this.typeToken = typeToken;
        this.factory = factory;
    }

    /**
     * 从读取器中读取 JSON 数据并反序列化
     * @param reader 读取器
     * @return 反序列化后的对象
     * @throws IOException 异常
     */
    @Override public T read(JsonReader reader) throws IOException {
        // With no deserializer, reading is handed to the delegate adapter.
        if (deserializer == null) {
            return delegate().read(reader);
        }
        JsonElement value = Streams.parse(reader);
        // A JSON null yields null, and the deserializer is never called with a JsonNull.
        if (value.isJsonNull()) {
            return null;
        }
        return deserializer.deserialize(value, typeToken.getType(), context);
    }

    /**
     * 将对象写为 JSON 数据
     * @param out 输出对象
     * @param value 对象值
     * @throws IOException 异常
     */
    @Override public void write(JsonWriter out, T value)
            throws IOException {
        // With no serializer, writing is handed to the delegate adapter.
        if (serializer == null) {
            delegate().write(out, value);
        } else if (value == null) {
            out.nullValue();
        } else {
            JsonElement tree = serializer.serialize(value, typeToken.getType(), context);
            Streams.write(tree, out);
        }
    }

    /**
     * Looked up on first use and then cached. Passing this factory makes Gson skip it, so the
     * lookup cannot return this same adapter again. Concurrent first calls may each look one up,
     * and the last assignment stays.
     */
    private TypeAdapter<T> delegate() {
        TypeAdapter<T> d = delegate;
        return d != null
                ? d
                : (delegate = gson.getDelegateAdapter(factory, typeToken));
    }

    /**
     * Returns a new factory that will match each type against {@code exactType}, and also against its
     * raw type when {@code exactType} is a plain class.
     */
    public static TypeAdapterFactory newFactory(TypeToken<?> exactType, Object typeAdapter) {
        // True only for a plain class. For String, getType() is String.class, so this is true. For
        // List<String>, getType() is a ParameterizedType, not List.class, so this is false.
        final boolean matchRawType = exactType.getType() == exactType.getRawType();
        return new SingleTypeFactory(typeAdapter, exactType, matchRawType, null);
    }

    /**
     * Returns a new factory that will match each type's raw type for assignability to {@code hierarchyType}.
     */
    public static TypeAdapterFactory newClassFactory(Class<?> hierarchyType, Object typeAdapter) {
        // Matching is by assignability of the raw type only, so exactType is left null.
        return new SingleTypeFactory(typeAdapter, null, false, hierarchyType);
    }

    /**
     * Returns a new factory that will match each type against {@code exactType} only.
     */
    public static TypeAdapterFactory newExactFactory(TypeToken<?> exactType, Object typeAdapter) {
        return new SingleTypeFactory(typeAdapter, exactType, false, null);
    }

    /**
     * 上下文实现
     */
    public final class ContextImpl implements JsonSerializationContext, JsonDeserializationContext {

        /**
         * 反序列化
         * @param json JSON 元素
         * @param type 类型
         * @param <R> 返回值类型
         * @return 反序列化后的对象
         * @throws JsonParseException 异常
         */
        @Override final public <R> R deserialize(JsonElement json, Type type) throws JsonParseException {
            return gson.fromJson(json, type);
        }

        /**
         * 序列化
         * @param src 源对象
         * @return JSON 元素
         */
        @Override final public JsonElement serialize(Object src) {
            return gson.toJsonTree(src);
        }

        /**
         * 序列化
         * @param src 源对象
         * @param typeOfSrc 源对象类型
         * @return JSON 元素
         */
        @Override final public JsonElement serialize(Object src, Type typeOfSrc) {
            return gson.toJsonTree(src, typeOfSrc);
        }
    }

    /**
     * Factory that creates a TreeTypeAdapter for types matching either an exact type or a type hierarchy.
     */
    public static final class SingleTypeFactory implements TypeAdapterFactory {

        /**
         * 序列化器
         */
        public final JsonSerializer<?> serializer;

        /**
         * 反序列化器
         */
        public final JsonDeserializer<?> deserializer;

        /**
         * exactType
         */
        public final TypeToken<?> exactType;

        /**
         * matchRawType
         */
        public final boolean matchRawType;

        /**
         * hierarchyType
         */
        public final Class<?> hierarchyType;

        /**
         * 构造函数
         * @param typeAdapter typeAdapter
         * @param exactType exactType
         * @param matchRawType matchRawType
         * @param hierarchyType hierarchyType
         */
        public SingleTypeFactory(Object typeAdapter, TypeToken<?> exactType, boolean matchRawType, Class<?> hierarchyType) {
            // The adapter may implement the serializer interface, the deserializer interface, or
            // both. The missing side falls back to the delegate in TreeTypeAdapter.
            serializer = typeAdapter instanceof JsonSerializer
                ? (JsonSerializer<?>)typeAdapter : null;
            deserializer = typeAdapter instanceof JsonDeserializer
                ? (JsonDeserializer<?>)typeAdapter : null;
            // The adapter must implement at least one of the two interfaces.
            $Gson$Preconditions.checkArgument(serializer != null || deserializer != null);
            this.exactType = exactType;
            this.matchRawType = matchRawType;
            this.hierarchyType = hierarchyType;
        }

        /**
         * 创建 TypeAdapter
         * @param gson Gson 实例
         * @param type 类型
         * @param <T> 类型
         * @return TypeAdapter 实例
         */
        @SuppressWarnings("unchecked")
        @Override final public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
            // When exactType is set, hierarchyType is not consulted. Otherwise hierarchyType must
            // be non-null.
            boolean matches = exactType != null
                ? exactType.equals(type) || (matchRawType && exactType.getType() == type.getRawType())
                : hierarchyType.isAssignableFrom(type.getRawType());
            // Returning null for a non-matching type lets Gson try the next factory. Passing this
            // lets the adapter's delegate lookup skip this factory.
            return matches
                ? new TreeTypeAdapter<T>((JsonSerializer<T>)serializer, (JsonDeserializer<T>)deserializer, gson,
                type, this)
                : null;
        }
    }
}
