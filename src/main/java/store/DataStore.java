/*
 * Lets a holder drop stored values by key when a view ends.
 */
package store;

/**
 * Values kept for a view by key; PresenterHolder.bind removes the bound keys once the presenter is
 * destroyed.
 */
public interface DataStore {
    void remove(String key);
}
