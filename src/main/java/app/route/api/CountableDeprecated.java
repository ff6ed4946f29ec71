/*
 * Deprecated single-method interface through which an implementer reports an integer count.
 */
package app.route.api;

@Deprecated
public interface CountableDeprecated {
    int count();
}
