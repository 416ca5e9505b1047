/*
 * Repository that forwards to the inner store of a PreferencesStore and asks the syncer for a sync
 * after each add, addAll or remove; reads go straight to the store.
 */
package unnamed;

import java.util.List;

public final class SynchronizedStore implements Repository {

    public final PreferencesStore store;
    public final TaggedHolder2 syncer;

    public SynchronizedStore(PreferencesStore preferencesStore, TaggedHolder2 taggedHolder2) {
        store = preferencesStore;
        syncer = taggedHolder2;
    }

    @Override
    public void add(String id) {
        // getClass() rejects a null id with NullPointerException before the store is touched.
        id.getClass();
        store.store.add(id);
        syncer.requestSync();
    }

    @Override
    public void addAll(List list) {
        list.getClass();
        store.store.addAll(list);
        syncer.requestSync();
    }

    @Override
    public List getAll() {
        return store.store.getAll();
    }

    @Override
    public ImageSingle observe() {
        return store.store.observe();
    }

    @Override
    public boolean contains(String id) {
        id.getClass();
        return store.store.contains(id);
    }

    @Override
    public void remove(String id) {
        id.getClass();
        store.store.remove(id);
        syncer.requestSync();
    }

    @Override
    public void clear() {
        // Calls the outer PreferencesStore's clear and requests no sync here.
        store.clear();
    }
}
