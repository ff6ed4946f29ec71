package app.hooks;

import route.Provider;

public interface ValueHandler extends Provider {

    /**
     * Receives a single value of any type.
     */
    void accept(Object value);
}
