/*
 * Gets a Context through init, then fills the route and provider handler registries in populate.
 */
package app.route.api;

import providing.ProviderHandlers;
import routing.RouteHandlers;

public interface RouteGroupLoader extends ContextInitializer {
    void populate(RouteHandlers routeHandlers, ProviderHandlers providerHandlers);
}
