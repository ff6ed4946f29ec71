/*
 * Response envelope with data, code and msg that fromJson fills using Gson. Null, empty or
 * unparseable input yields a blank response with null data and msg and a code of 0, so callers get
 * an object rather than an exception.
 */
package com.android.baselib.network.protocol;

import android.util.Log;

import com.google.gson.reflect.TypeToken;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class BaseResponse<T> {

    public T data;
    public int code;
    public String msg;

    public static <T> BaseResponse<T> fromJson(String json) {
        Log.d("JSON 数据BaseResponse", "fromJson : " + json);
        if (json == null || json.isEmpty()) {
            return new BaseResponse<>();
        }
        // Lenient parsing accepts loosely formed JSON. The String adapter turns a JSON object
        // found where a String is expected into its JSON text, so {"a":1} stays as that text,
        // while primitives go through getAsString.
        Gson gson = new GsonBuilder()
                .setLenient()
                .registerTypeAdapter(String.class, new JsonDeserializer<String>() {  // 添加自定义类型适配器
                    @Override
                    public String deserialize(JsonElement elem, Type type,
                                              JsonDeserializationContext ctx) throws JsonParseException {
                        if (elem.isJsonObject()) {
                            return elem.getAsJsonObject().toString();
                        }
                        return elem.getAsString();
                    }
                })
                .create();

        try {
            // 使用 TypeToken 获取泛型类型
            BaseResponse<T> response = gson.fromJson(json, new TypeToken<BaseResponse<T>>() {}.getType());
            Log.d("ResponseHead", "Parsed data: " + response.data);
            return response;
        } catch (Exception e) {
            Log.e("ResponseHead  Exception", "fromJson faild: "+ json, e);
            return new BaseResponse<>();
        }
    }

    @Override
    public String toString() {
        return "ResponseHead{" +
                "data='" + data + '\'' +
                ", code=" + code +
                ", msg='" + msg + '\'' +
                '}';
    }
}
