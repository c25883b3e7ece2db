/*
 * One Gson instance, with default settings, does every conversion.
 */
package app.client.core.util.common;

import com.google.gson.Gson;

/** JSON through Gson. */
public class JsonUtils {
    /**
     * Gson is thread-safe, so one instance is shared by all callers.
     */
    private static final Gson GSON = new Gson();

    public static String toJson(Object value) {
        return GSON.toJson(value);
    }

    /**
     * Malformed JSON throws JsonSyntaxException; a null json returns null.
     */
    public static <T> T fromJson(String json, Class<T> type) {
        return GSON.fromJson(json, type);
    }
}
