/*
 * Sends JSON requests through one shared OkHttp client and hands each result to a callback on the
 * main thread. post and get build the address from the host plus the path and query map. send then
 * adds the headers and enqueues the call, and fromJson turns bodies into objects. Instances hold
 * only the host, while the client and Gson are shared by all of them.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * JSON over HTTP for the ad-config layer, on OkHttp and Gson. Requests run in the background;
 * their callbacks come back on the main thread.
 */
public class JsonUtil {
    /**
     * One client for every instance shares its connection pool and threads across all requests.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Gson GSON = new Gson();
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    private static final JsonUtil INSTANCE = new JsonUtil(null);

    public interface HttpCallback {
        void onFailure(String error);

        void onResponse(int code, String response);
    }

    private final String host;

    JsonUtil(String host) {
        this.host = host;
    }

    public static JsonUtil getInstance() {
        return INSTANCE;
    }

    /** Requests made through the one returned go to this host. */
    public JsonUtil host(String url) {
        // Returns a new instance rather than changing this one, so the shared instance never gains
        // a host.
        return new JsonUtil(url);
    }

    /** Posts the params as a JSON body, with the query, if any, in the address. */
    public void post(String path, Map<String, Object> query, Map<String, Object> params, HashMap<String, String> headers,
            HttpCallback callback) {
        send(new Request.Builder().url(url(path, query)).post(RequestBody.create(GSON.toJson(params), JSON)), headers, callback);
    }

    public void get(String path, Map<String, Object> params, HashMap<String, String> headers, HttpCallback callback) {
        send(new Request.Builder().url(url(path, params)).get(), headers, callback);
    }

    public <T> T fromJson(String json, Class<T> type) {
        // The cast picks the Type overload, so both overloads share one error rule.
        return fromJson(json, (Type) type);
    }

    public <T> T fromJson(String json, Type type) {
        try {
            return GSON.fromJson(json, type);
        } catch (JsonParseException e) {
            return null;
        }
    }

    private HttpUrl url(String path, Map<String, Object> query) {
        HttpUrl.Builder builder = HttpUrl.get(host + path).newBuilder();
        if (query != null) {
            for (Map.Entry<String, Object> entry : query.entrySet()) {
                // Values become text through String.valueOf, so a null value is sent as the text
                // null; the builder percent-encodes each pair.
                builder.addQueryParameter(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        return builder.build();
    }

    private void send(Request.Builder request, HashMap<String, String> headers, HttpCallback callback) {
        for (Map.Entry<String, String> header : headers.entrySet()) {
            request.header(header.getKey(), header.getValue());
        }
        Handler main = new Handler(Looper.getMainLooper());
        CLIENT.newCall(request.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Failure passes the exception's text; an HTTP error status still arrives through
                // onResponse with its code.
                main.post(() -> callback.onFailure(String.valueOf(e)));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                int code = response.code();
                // The body is read on OkHttp's thread before posting, because it can be consumed
                // only once and the posted lambda needs a finished string.
                String body = response.body().string();
                main.post(() -> callback.onResponse(code, body));
            }
        });
    }
}

/** JsonUtil under the name AdLoadManager gives it. */
class HttpClient extends JsonUtil {
    HttpClient() {
        super(null);
    }
}
