/*
 * Exposes only the integer request code of a permission request.
 */
package common;

/**
 * A runtime-permission request made through PresenterHolder.requestPermissions.
 */
public interface PermissionRequest {
    int getRequestCode();
}
