/*
 * Single-method callback that receives an event typed only as Object.
 */
package app.route.api;

public interface EventCallback {
    void accept(Object event);
}
