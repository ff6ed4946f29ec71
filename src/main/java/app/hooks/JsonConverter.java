package app.hooks;

import java.lang.reflect.Type;

import app.route.api.ContextInitializer;

public interface JsonConverter extends ContextInitializer {

    /**
     * 对象转JSONString
     * @param value 对象
     * @return JSON String
     */
    String toJson(Object value);

    /**
     * json转对象
     * @param text
     *            json String
     * @param type
     *            对象Type
     */
    <T> T fromJson(String text, Type type);

    /**
     * json转对象
     * @param text
     *            json String
     * @param classOfT
     *            对象Type
     */
    @Deprecated
    <T> T fromJsonClass(String text, Class<T> classOfT);
}
