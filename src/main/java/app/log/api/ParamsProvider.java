/*
 * Supplies a string map of parameters, set and read through AppLog's ParamsProvider methods.
 */
package app.log.api;

import java.util.Map;

/**
 * 参数提供接口
 */
public interface ParamsProvider {
    Map<String, String> getParams();
}
