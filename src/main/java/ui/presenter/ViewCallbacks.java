/*
 * Pair of callbacks for attach and detach notifications.
 */
package ui.presenter;

public interface ViewCallbacks {
    void onAttach();
    void onDetach();
}
