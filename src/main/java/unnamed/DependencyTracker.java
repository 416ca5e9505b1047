/*
 * Records which scopes read which observed objects, and for a set of changed objects adds to
 * pendingSet every scope that observes them, either directly or through a state whose result no
 * longer matches its cached value. objectToScopes maps an observed object to its scopes,
 * scopeToRecords maps a scope back to its observed objects with a snapshot hash, and readScopes
 * maps a dependency key to the ObservableState values whose recorded result read it. applyChanges
 * does the lookups, re-checks dependent states against valueMap, and queues states that still
 * match in pendingWork, which it then drains through addScopeRecord. removeScope and
 * removeScopesWhere take links apart.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import java.util.HashMap;
import java.util.Set;

/**
 * Values in readScopes and objectToScopes are either a single element or an ObjectSet of elements,
 * so every reader checks for ObjectSet before it walks a value.
 */
public final class DependencyTracker {
    public final Function1 host;
    public final ReferenceCounter invalidator;
    /**
     * Set only while applyChanges re-checks the states that depend on a changed key. A nested call
     * that sees it set skips its own re-check and leaves draining pendingWork to the outer call.
     */
    public boolean isReading;
    /**
     * Scopes collected for invalidation. applyChanges adds to it, and nothing in this class clears
     * it.
     */
    public final ObjectSet pendingSet;
    /**
     * States whose re-checked result still equals the cached one. applyChanges fills this list and
     * empties it again in the same outermost call.
     */
    public final ObjectList pendingWork;
    /**
     * Dependency key to dependent ObservableState values. addScopeRecord fills it from a record's
     * dependencies, and applyChanges looks it up for each changed key.
     */
    public final ObjectMap readScopes;
    /**
     * Observed object to the scope or scopes that read it. addScopeRecord adds a link the first
     * time an object is recorded for a scope, and removeScope drops it.
     */
    public final ObjectMap objectToScopes;
    /**
     * Scope to an IdentityScopeSet that maps each object the scope observes to the snapshot-id
     * hash stored when it was last recorded.
     */
    public final ObjectMap scopeToRecords;
    public IdentityScopeSet recordCache;
    public Object lastValue;
    /**
     * Last result recorded per ObservableState. applyChanges compares a state's current result
     * against this value to decide whether its scopes must be invalidated.
     */
    public final HashMap valueMap;
    public int currentEpoch;
    /**
     * While this is above zero, addScopeRecord records nothing.
     */
    public int writeCount;

    public DependencyTracker(Function1 host) {
        this.host = host;
        this.currentEpoch = -1;
        this.objectToScopes = SnapshotMapUtils.createMap();
        this.scopeToRecords = new ObjectMap();
        this.pendingSet = new ObjectSet();
        // Starts with a backing array of 16 slots.
        this.pendingWork = new ObjectList(new ObservableState[16]);
        this.invalidator = new ReferenceCounter(this, (byte) 1);
        this.readScopes = SnapshotMapUtils.createMap();
        this.valueMap = new HashMap();
    }

    /**
     * Returns true once any scope has been added to pendingSet during this call. A scope that was
     * already present still counts, because the flag is set on every add call.
     */
    public final boolean applyChanges(Set set) {
        int size;
        // Read once, so every comparison in this call uses the same fallback policy for states
        // that carry none of their own.
        EqualityPolicy policy = PolicyHolder.defaultPolicy;
        boolean actionTriggered = false;

        // Both branches apply the same per-key steps. This branch walks the backing ObjectSet's
        // slot table directly, and the other uses the Set iterator.
        if (set instanceof ObservableSet) {
            ObjectSet entries = ((ObservableSet) set).backingSet;
            long[] control = entries.metadata;
            // Index of the last metadata word. A metadata array shorter than two words gives a
            // negative value, and no key is scanned.
            int size2 = control.length - 2;

            if (size2 >= 0) {
                int i = 0;
                long[] ctrl = control;

                // The tables are scanned in groups of eight control bytes; a byte below 0x80 marks a full slot.
                for (;; i++) {
                    long group = ctrl[i];

                    // The expression is nonzero when at least one of the eight bytes lacks the
                    // pattern of high bit set and low bit clear. A group in which every byte has
                    // that pattern is skipped without a per-slot loop.
                    if ((((group & (~group << 7)) & (group & 0x8080808080808080L)) ^ 0x8080808080808080L) != 0L) {
                        // This is 0 for every group before the last and 1 for the last. For a
                        // metadata array of length 4, size2 is 2, so groups 0 and 1 check 8 slots
                        // each and group 2 checks 7, after which the loop ends.
                        int bits = ~(i - size2) >>> 31;
                        int remBits = 8 - bits;

                        for (int j = 0; j < remBits; j++) {
                            // Only the lowest byte is tested. The shift at the end of each pass
                            // moves the next slot's control byte into place.
                            if ((group & 0xFFL) < 128L) {
                                // Slot index is group number times eight plus the byte position.
                                // Group 2, byte 3 gives slot 19.
                                int idx = (i << 3) + j;
                                Object key = entries.elements[idx];

                                // A key that is not ScopeAware is always processed. A ScopeAware
                                // key is processed only when isReadIn(2) returns true.
                                if (!(key instanceof ScopeAware) || ((ScopeAware)key).isReadIn(2)) {
                                    // The re-check runs only when no re-check is already in
                                    // progress and at least one state was recorded as depending on
                                    // this key.
                                    if (!this.isReading && this.readScopes.containsKey(key)) {
                                        // Raised before any state is read, so a call re-entered
                                        // from currentRecord or equivalent skips this block and
                                        // does not drain pendingWork.
                                        this.isReading = true;

                                        // The finally block lowers the flag even if a cast or a
                                        // policy comparison throws.
                                        try {
                                            Object obj = this.readScopes.get(key);

                                            if (obj != null) {
                                                // Several dependent states are stored as an
                                                // ObjectSet, and a single one is stored bare.
                                                if (obj instanceof ObjectSet) {
                                                    ObjectSet objSet = (ObjectSet)obj;
                                                    long[] objCtrl = objSet.metadata;
                                                    int objSize = objCtrl.length - 2;

                                                    if (objSize >= 0) {
                                                        int i2 = 0;
                                                        long[] innerCtrl = objCtrl;

                                                        for (;; i2++) {
                                                            long innerGroup = innerCtrl[i2];

                                                            if ((((innerGroup & (~innerGroup << 7)) & (innerGroup & 0x8080808080808080L)) ^ 0x8080808080808080L) != 0L) {
                                                                int innerBits = ~(i2 - objSize) >>> 31;
                                                                int remInner = 8 - innerBits;

                                                                for (int k = 0; k < remInner; k++) {
                                                                    if ((innerGroup & 0xFFL) < 128L) {
                                                                        int innerIdx = (i2 << 3) + k;
                                                                        Object innerKey = objSet.elements[innerIdx];
                                                                        // Every readScopes value is added by addScopeRecord
                                                                        // inside its ObservableState branch, so this cast
                                                                        // matches what is stored.
                                                                        ObservableState observable = (ObservableState) innerKey;
                                                                        // Null when no result was ever cached for this
                                                                        // state, and that null is what gets compared.
                                                                        Object cachedValue = this.valueMap.get(observable);
                                                                        EqualityPolicy pol;

                                                                        // A state's own policy takes precedence over the
                                                                        // default read at the top of the method.
                                                                        if (observable.policy != null) {
                                                                            pol = observable.policy;
                                                                        } else {
                                                                            pol = policy;
                                                                        }

                                                                        // A changed result invalidates every scope that
                                                                        // reads the state. An unchanged result queues the
                                                                        // state so that its record and dependencies are
                                                                        // refreshed after the scan.
                                                                        if (!pol.equivalent(observable.currentRecord().result, cachedValue)) {
                                                                            Object scopes = this.objectToScopes.get(observable);

                                                                            // A state that no scope observes contributes
                                                                            // nothing.
                                                                            if (scopes != null) {
                                                                                if (scopes instanceof ObjectSet) {
                                                                                    ObjectSet scopesSet = (ObjectSet)scopes;
                                                                                    long[] scopesCtrl = scopesSet.metadata;
                                                                                    int scopesSize = scopesCtrl.length - 2;

                                                                                    if (scopesSize >= 0) {
                                                                                        int i3 = 0;
                                                                                        long[] scopesInner = scopesCtrl;

                                                                                        for (;; i3++) {
                                                                                            long scopeBits = scopesInner[i3];

                                                                                            if ((((scopeBits & (~scopeBits << 7)) & (scopeBits & 0x8080808080808080L)) ^ 0x8080808080808080L) != 0L) {
                                                                                                int scopeRem = ~(i3 - scopesSize) >>> 31;
                                                                                                int remScope = 8 - scopeRem;

                                                                                                for (int l = 0; l < remScope; l++) {
                                                                                                    if ((scopeBits & 0xFFL) < 128L) {
                                                                                                        Object scopeKey = scopesSet.elements[(i3 << 3) + l];
                                                                                                        // The same scope may be added for several keys, and
                                                                                                        // every add sets actionTriggered.
                                                                                                        this.pendingSet.add(scopeKey);
                                                                                                        actionTriggered = true;
                                                                                                    }

                                                                                                    scopeBits >>= 8;
                                                                                                }

                                                                                                // Fewer than eight slots means the last group was
                                                                                                // just scanned.
                                                                                                if (remScope != 8) {
                                                                                                    break;
                                                                                                }
                                                                                            }

                                                                                            // Ends the walk when the last group held no live
                                                                                            // slot, since the break above is reached only for
                                                                                            // groups that contain one.
                                                                                            if (i3 == scopesSize) {
                                                                                                break;
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                } else {
                                                                                    // A bare value is one scope.
                                                                                    this.pendingSet.add(scopes);
                                                                                    actionTriggered = true;
                                                                                }
                                                                            }
                                                                        } else {
                                                                            // The same state can be queued more than once when
                                                                            // it depends on several changed keys. The second
                                                                            // addScopeRecord finds the hash it just stored and
                                                                            // leaves the state alone, provided the snapshot id
                                                                            // is unchanged.
                                                                            this.pendingWork.add(observable);
                                                                        }
                                                                    }

                                                                    innerGroup >>= 8;
                                                                }

                                                                if (remInner != 8) {
                                                                    break;
                                                                }
                                                            }

                                                            if (i2 == objSize) {
                                                                break;
                                                            }
                                                        }
                                                    }
                                                } else {
                                                    // Only one dependent state is stored for this key.
                                                    ObservableState observable = (ObservableState) obj;
                                                    Object cachedValue = this.valueMap.get(observable);
                                                    EqualityPolicy pol;

                                                    if (observable.policy != null) {
                                                        pol = observable.policy;
                                                    } else {
                                                        pol = policy;
                                                    }

                                                    // Same decision as in the set case: a differing
                                                    // result invalidates, and an equal one queues the
                                                    // state for a refresh.
                                                    if (!pol.equivalent(observable.currentRecord().result, cachedValue)) {
                                                        Object scopes = this.objectToScopes.get(observable);

                                                        if (scopes != null) {
                                                            if (scopes instanceof ObjectSet) {
                                                                ObjectSet scopesSet = (ObjectSet)scopes;
                                                                long[] scopesCtrl = scopesSet.metadata;
                                                                int scopesSize = scopesCtrl.length - 2;

                                                                if (scopesSize >= 0) {
                                                                    int i4 = 0;
                                                                    long[] scopesInner = scopesCtrl;

                                                                    for (;; i4++) {
                                                                        long scopeBits = scopesInner[i4];

                                                                        if ((((scopeBits & (~scopeBits << 7)) & (scopeBits & 0x8080808080808080L)) ^ 0x8080808080808080L) != 0L) {
                                                                            int scopeRem = ~(i4 - scopesSize) >>> 31;
                                                                            int remScope = 8 - scopeRem;

                                                                            for (int l = 0; l < remScope; l++) {
                                                                                if ((scopeBits & 0xFFL) < 128L) {
                                                                                    Object scopeKey = scopesSet.elements[(i4 << 3) + l];
                                                                                    this.pendingSet.add(scopeKey);
                                                                                    actionTriggered = true;
                                                                                }

                                                                                scopeBits >>= 8;
                                                                            }

                                                                            if (remScope != 8) {
                                                                                break;
                                                                            }
                                                                        }

                                                                        if (i4 == scopesSize) {
                                                                            break;
                                                                        }
                                                                    }
                                                                }
                                                            } else {
                                                                this.pendingSet.add(scopes);
                                                                actionTriggered = true;
                                                            }
                                                        }
                                                    } else {
                                                        this.pendingWork.add(observable);
                                                    }
                                                }
                                            }
                                        } finally {
                                            // Lowered before the key's own scopes are handled, so
                                            // that step runs outside the re-check.
                                            this.isReading = false;
                                        }
                                    }

                                    // Scopes that read the changed key directly are invalidated
                                    // whether or not the re-check above ran or found a change.
                                    Object scopes = this.objectToScopes.get(key);

                                    if (scopes != null) {
                                        if (scopes instanceof ObjectSet) {
                                            ObjectSet scopesSet = (ObjectSet)scopes;
                                            long[] scopesCtrl = scopesSet.metadata;
                                            int scopesSize = scopesCtrl.length - 2;

                                            if (scopesSize >= 0) {
                                                int i5 = 0;
                                                long[] scopesInner = scopesCtrl;

                                                for (;; i5++) {
                                                    long scopeBits = scopesInner[i5];

                                                    // Walks every scope linked to the key, using the
                                                    // same group test and last-group rule as the outer
                                                    // scan.
                                                    if ((((scopeBits & (~scopeBits << 7)) & (scopeBits & 0x8080808080808080L)) ^ 0x8080808080808080L) != 0L) {
                                                        int scopeRem = ~(i5 - scopesSize) >>> 31;
                                                        int remScope = 8 - scopeRem;

                                                        for (int m = 0; m < remScope; m++) {
                                                            if ((scopeBits & 0xFFL) < 128L) {
                                                                Object scopeKey = scopesSet.elements[(i5 << 3) + m];
                                                                // Every scope reading the key goes into pendingSet.
                                                                this.pendingSet.add(scopeKey);
                                                                actionTriggered = true;
                                                            }

                                                            scopeBits >>= 8;
                                                        }

                                                        if (remScope != 8) {
                                                            break;
                                                        }
                                                    }

                                                    if (i5 == scopesSize) {
                                                        break;
                                                    }
                                                }
                                            }
                                        } else {
                                            // A bare value is one scope.
                                            this.pendingSet.add(scopes);
                                            actionTriggered = true;
                                        }
                                    }
                                }
                            }

                            group >>= 8;
                        }

                        if (remBits != 8) {
                            break;
                        }
                    }

                    if (i == size2) {
                        break;
                    }
                }
            }
        } else {
            // Generic path for any other Set, applying the same filter, re-check and direct lookup
            // to each element.
            for (Object key : set) {
                // Same ScopeAware filter as in the table scan.
                if (!(key instanceof ScopeAware) || ((ScopeAware)key).isReadIn(2)) {
                    // A re-check already in progress, or a key with no dependent states, skips
                    // straight to the direct scope lookup.
                    if (!this.isReading && this.readScopes.containsKey(key)) {
                        this.isReading = true;

                        try {
                            // May hold one ObservableState or an ObjectSet of them.
                            Object obj = this.readScopes.get(key);

                            if (obj != null) {
                                if (obj instanceof ObjectSet) {
                                    ObjectSet objSet = (ObjectSet)obj;
                                    long[] objCtrl = objSet.metadata;
                                    int objSize = objCtrl.length - 2;

                                    if (objSize >= 0) {
                                        int i6 = 0;
                                        long[] objInner = objCtrl;

                                        for (;; i6++) {
                                            long innerGroup = objInner[i6];

                                            if ((((innerGroup & (~innerGroup << 7)) & (innerGroup & 0x8080808080808080L)) ^ 0x8080808080808080L) != 0L) {
                                                int innerBits = ~(i6 - objSize) >>> 31;
                                                int remInner = 8 - innerBits;
                                                int n = 0;

                                                // n walks the slots of one group, and the shift
                                                // below keeps the tested byte aligned with n.
                                                while (n < remInner) {
                                                    if ((innerGroup & 0xFFL) < 128L) {
                                                        int idx = (i6 << 3) + n;
                                                        Object innerKey = objSet.elements[idx];
                                                        ObservableState observable = (ObservableState) innerKey;
                                                        Object cachedValue = this.valueMap.get(observable);
                                                        EqualityPolicy pol;

                                                        if (observable.policy != null) {
                                                            pol = observable.policy;
                                                        } else {
                                                            pol = policy;
                                                        }

                                                        // A differing result adds the state's scopes to
                                                        // pendingSet, and an equal one adds the state to
                                                        // pendingWork.
                                                        if (!pol.equivalent(observable.currentRecord().result, cachedValue)) {
                                                            Object scopes = this.objectToScopes.get(observable);

                                                            if (scopes != null) {
                                                                if (scopes instanceof ObjectSet) {
                                                                    ObjectSet scopesSet = (ObjectSet)scopes;
                                                                    long[] scopesCtrl = scopesSet.metadata;
                                                                    size = scopesCtrl.length - 2;

                                                                    if (size >= 0) {
                                                                        int i9 = 0;
                                                                        long[] scopesInner = scopesCtrl;

                                                                        for (;; i9++) {
                                                                            long scopeBits = scopesInner[i9];

                                                                            if ((((scopeBits & (~scopeBits << 7)) & (scopeBits & 0x8080808080808080L)) ^ 0x8080808080808080L) != 0L) {
                                                                                int scopeRem = ~(i9 - size) >>> 31;
                                                                                int remScope = 8 - scopeRem;

                                                                                for (int t = 0; t < remScope; t++) {
                                                                                    if ((scopeBits & 0xFFL) < 128L) {
                                                                                        Object scopeKey = scopesSet.elements[(i9 << 3) + t];
                                                                                        this.pendingSet.add(scopeKey);
                                                                                        actionTriggered = true;
                                                                                    }

                                                                                    scopeBits >>= 8;
                                                                                }

                                                                                if (remScope != 8) {
                                                                                    break;
                                                                                }
                                                                            }

                                                                            if (i9 == size) {
                                                                                break;
                                                                            }
                                                                        }
                                                                    }
                                                                } else {
                                                                    this.pendingSet.add(scopes);
                                                                    actionTriggered = true;
                                                                }
                                                            }
                                                        } else {
                                                            // Kept for the refresh that runs after all keys have
                                                            // been handled.
                                                            this.pendingWork.add(observable);
                                                        }
                                                    }

                                                    n++;
                                                    innerGroup >>= 8;
                                                }

                                                if (remInner != 8) {
                                                    break;
                                                }
                                            }

                                            if (i6 == objSize) {
                                                break;
                                            }
                                        }
                                    }
                                } else {
                                    // A bare value is one dependent state.
                                    ObservableState observable = (ObservableState) obj;
                                    Object cachedValue = this.valueMap.get(observable);
                                    EqualityPolicy pol;

                                    if (observable.policy != null) {
                                        pol = observable.policy;
                                    } else {
                                        pol = policy;
                                    }

                                    // Compared with the state's own policy, or with the default
                                    // policy when the state has none.
                                    if (!pol.equivalent(observable.currentRecord().result, cachedValue)) {
                                        Object scopes = this.objectToScopes.get(observable);

                                        if (scopes != null) {
                                            if (scopes instanceof ObjectSet) {
                                                ObjectSet scopesSet = (ObjectSet)scopes;
                                                long[] scopesCtrl = scopesSet.metadata;
                                                size = scopesCtrl.length - 2;

                                                if (size >= 0) {
                                                    int i10 = 0;
                                                    long[] scopesInner = scopesCtrl;

                                                    for (;; i10++) {
                                                        long scopeBits = scopesInner[i10];

                                                        if ((((scopeBits & (~scopeBits << 7)) & (scopeBits & 0x8080808080808080L)) ^ 0x8080808080808080L) != 0L) {
                                                            int scopeRem = ~(i10 - size) >>> 31;
                                                            int remScope = 8 - scopeRem;

                                                            for (int u = 0; u < remScope; u++) {
                                                                if ((scopeBits & 0xFFL) < 128L) {
                                                                    Object scopeKey = scopesSet.elements[(i10 << 3) + u];
                                                                    this.pendingSet.add(scopeKey);
                                                                    actionTriggered = true;
                                                                }

                                                                scopeBits >>= 8;
                                                            }

                                                            if (remScope != 8) {
                                                                break;
                                                            }
                                                        }

                                                        if (i10 == size) {
                                                            break;
                                                        }
                                                    }
                                                }
                                            } else {
                                                this.pendingSet.add(scopes);
                                                actionTriggered = true;
                                            }
                                        }
                                    } else {
                                        // Unchanged results are queued in the same way as in the
                                        // table scan.
                                        this.pendingWork.add(observable);
                                    }
                                }
                            }
                        } finally {
                            // Lowered even when the comparison throws.
                            this.isReading = false;
                        }
                    }

                    // Direct readers of the key are invalidated in every case.
                    Object scopes = this.objectToScopes.get(key);

                    if (scopes != null) {
                        if (scopes instanceof ObjectSet) {
                            ObjectSet scopesSet = (ObjectSet)scopes;
                            long[] scopesCtrl = scopesSet.metadata;
                            int scopesSize = scopesCtrl.length - 2;

                            if (scopesSize >= 0) {
                                int i11 = 0;
                                long[] scopesInner = scopesCtrl;

                                for (;; i11++) {
                                    long scopeBits = scopesInner[i11];

                                    if ((((scopeBits & (~scopeBits << 7)) & (scopeBits & 0x8080808080808080L)) ^ 0x8080808080808080L) != 0L) {
                                        int scopeRem = ~(i11 - scopesSize) >>> 31;
                                        int remScope = 8 - scopeRem;

                                        for (int v = 0; v < remScope; v++) {
                                            if ((scopeBits & 0xFFL) < 128L) {
                                                Object scopeKey = scopesSet.elements[(i11 << 3) + v];
                                                this.pendingSet.add(scopeKey);
                                                actionTriggered = true;
                                            }

                                            scopeBits >>= 8;
                                        }

                                        if (remScope != 8) {
                                            break;
                                        }
                                    }

                                    if (i11 == scopesSize) {
                                        break;
                                    }
                                }
                            }
                        } else {
                            // A bare value is one scope.
                            this.pendingSet.add(scopes);
                            actionTriggered = true;
                        }
                    }
                }
            }
        }

        // Skipped in a call made during another call's re-check, which leaves the queued states
        // for that outer call to drain.
        if (!this.isReading) {
            // The element count and backing array are read once, before the loop starts.
            int count = this.pendingWork.size;

            if (count != 0) {
                Object[] array = this.pendingWork.content;

                for (int k = 0; k < count; k++) {
                    ObservableState observable = (ObservableState) array[k];
                    // Long.hashCode folds the 64-bit snapshot id into an int, so an id of 5 gives
                    // 5. This value is what addScopeRecord compares against the stored hash.
                    int stateHash = Long.hashCode(SnapshotKt.currentSnapshot().getSnapshotId());
                    // Each scope that reads the unchanged state has its record refreshed.
                    Object scopes = this.objectToScopes.get(observable);

                    if (scopes != null) {
                        if (scopes instanceof ObjectSet) {
                            ObjectSet scopesSet = (ObjectSet)scopes;
                            long[] scopesCtrl = scopesSet.metadata;
                            int scopesSize = scopesCtrl.length - 2;

                            if (scopesSize >= 0) {
                                int i8 = 0;
                                long[] scopesInner = scopesCtrl;

                                for (;; i8++) {
                                    long scopeBits = scopesInner[i8];

                                    if ((((scopeBits & (~scopeBits << 7)) & (scopeBits & 0x8080808080808080L)) ^ 0x8080808080808080L) != 0L) {
                                        int scopeRem = ~(i8 - scopesSize) >>> 31;

                                        for (int x = 0; x < 8 - scopeRem; x++) {
                                            if ((scopeBits & 0xFFL) < 128L) {
                                                Object scopeKey = scopesSet.elements[(i8 << 3) + x];
                                                // scopeToRecords always holds IdentityScopeSet
                                                // values. A scope seen for the first time gets an
                                                // empty set here.
                                                IdentityScopeSet recordSet = (IdentityScopeSet)this.scopeToRecords.get(scopeKey);

                                                if (recordSet == null) {
                                                    recordSet = new IdentityScopeSet();
                                                    this.scopeToRecords.set(scopeKey, recordSet);
                                                }

                                                // Stores the new hash and, if it differs from the
                                                // old one, re-caches the result and rebuilds the
                                                // state's readScopes links.
                                                this.addScopeRecord(observable, stateHash, scopeKey, recordSet);
                                            }

                                            scopeBits >>= 8;
                                        }

                                        if (8 - scopeRem != 8) {
                                            break;
                                        }
                                    }

                                    if (i8 == scopesSize) {
                                        break;
                                    }
                                }
                            }
                        } else {
                            // A bare value is one scope. The record set is fetched or created the
                            // same way as in the set case.
                            IdentityScopeSet recordSet = (IdentityScopeSet)this.scopeToRecords.get(scopes);

                            if (recordSet == null) {
                                recordSet = new IdentityScopeSet();
                                this.scopeToRecords.set(scopes, recordSet);
                            }

                            this.addScopeRecord(observable, stateHash, scopes, recordSet);
                        }
                    }
                }

                // Cleared after draining, so the next call starts with an empty queue.
                this.pendingWork.clear();
            }
        }

        return actionTriggered;
    }

    /**
     * Records that scope reads observable, storing stateHash in the scope's record set. For an
     * ObservableState whose hash changed, it also re-caches the result and re-links the state from
     * each of its current dependencies.
     */
    public final void addScopeRecord(Object observable, int stateHash, Object scope, IdentityScopeSet recordSet) {
        // Returns without any change while writeCount is positive.
        if (this.writeCount <= 0) {
            int idx = recordSet.findKeyIndex(observable);
            int existingHash;

            // A negative index encodes the insertion slot of a missing key.
            if (idx < 0) {
                // XOR with all ones is bitwise NOT, so a search result of -4 becomes insertion
                // slot 3.
                idx ^= 0xFFFFFFFF;
                // -1 marks a key that was not yet in this record set.
                existingHash = -1;
            } else {
                existingHash = recordSet.values[idx];
            }

            // The key and hash are written before the checks below, so a second call with the same
            // hash finds a match.
            recordSet.keys[idx] = observable;
            recordSet.values[idx] = stateHash;

            // Nothing more is done when the stored hash equals the new one. A stored 17 followed
            // by a new 17 skips the refresh.
            if (observable instanceof ObservableState && existingHash != stateHash) {
                StateRecord record = ((ObservableState)observable).currentRecord();
                // applyChanges compares against this cached result on the next change.
                this.valueMap.put(observable, record.result);

                IdentityScopeSet scopeSet = record.dependencies;
                ObjectMap readMap = this.readScopes;
                // SnapshotMapUtils.removeScope runs on readScopes for this state before any
                // dependency key is added back.
                SnapshotMapUtils.removeScope(readMap, observable);

                // Walks the current record's dependency table with the same group scan used in
                // applyChanges.
                long[] ctrl = scopeSet.metadata;
                int size = ctrl.length - 2;

                if (size >= 0) {
                    int i = 0;
                    for (;; i++) {
                        long group = ctrl[i];

                        if ((((group & (~group << 7)) & (group & 0x8080808080808080L)) ^ 0x8080808080808080L) != 0L) {
                            int remBits = ~(i - size) >>> 31;
                            int remaining = 8 - remBits;

                            for (int m = 0; m < remaining; m++) {
                                if ((group & 0xFFL) < 128L) {
                                    int slot = (i << 3) + m;
                                    // Entries are cast to ScopeKey, so a dependency of any other
                                    // type throws ClassCastException here.
                                    ScopeKey key = (ScopeKey) scopeSet.keys[slot];

                                    // A ScopeAware dependency is marked with recordReadIn(2),
                                    // which applyChanges later checks with isReadIn(2).
                                    if (key instanceof ScopeAware) {
                                        ((ScopeAware)key).recordReadIn(2);
                                    }

                                    // Links the dependency key to this state. This is the entry
                                    // applyChanges reads to re-check the state when the key
                                    // changes.
                                    SnapshotMapUtils.add(readMap, key, observable);
                                }

                                group >>= 8;
                            }

                            if (remaining != 8) {
                                break;
                            }
                        }

                        if (i == size) {
                            break;
                        }
                    }
                }
            }

            // Only a key that was newly inserted into this record set gains an objectToScopes
            // link.
            if (existingHash == -1) {
                if (observable instanceof ScopeAware) {
                    ((ScopeAware)observable).recordReadIn(2);
                }

                // From now on, a change to observable adds scope to pendingSet.
                SnapshotMapUtils.add(this.objectToScopes, observable, scope);
            }
        }
    }

    /**
     * scopeObj is the observed object and scope is the scope being detached from it, matching the
     * order used by SnapshotMapUtils.remove below.
     */
    public final void removeScope(Object scope, Object scopeObj) {
        SnapshotMapUtils.remove(this.objectToScopes, scopeObj, scope);

        // Once no scope reads this state, its readScopes links and cached result are dropped.
        if (scopeObj instanceof ObservableState && !this.objectToScopes.containsKey(scopeObj)) {
            ObjectMap readMap = this.readScopes;
            SnapshotMapUtils.removeScope(readMap, scopeObj);
            this.valueMap.remove(scopeObj);
        }
    }

    /**
     * Detaches every scope for which the predicate returns true, removing its link from each
     * object it observed before its own scopeToRecords entry is removed.
     */
    public final void removeScopesWhere(ScopePredicate predicate) {
        // The scan uses the same eight-byte group layout as the other loops in this class.
        long[] ctrl = this.scopeToRecords.metadata;
        int size = ctrl.length - 2;

        if (size >= 0) {
            int i = 0;

            while (true) {
                long group = ctrl[i];

                if ((((group & (~group << 7)) & (group & 0x8080808080808080L)) ^ 0x8080808080808080L) != 0L) {
                    int remBits = ~(i - size) >>> 31;
                    int remaining = 8 - remBits;

                    for (int j = 0; j < remaining; j++) {
                        if ((group & 0xFFL) < 128L) {
                            int slot = (i << 3) + j;
                            Object scopeObj = this.scopeToRecords.keys[slot];
                            IdentityScopeSet recordSet = (IdentityScopeSet) this.scopeToRecords.values[slot];

                            // The predicate must return a Boolean. A null result throws when it is
                            // unboxed.
                            boolean shouldRemove = ((Boolean) predicate.invoke(scopeObj)).booleanValue();

                            // Only a matching scope has its observed objects walked.
                            if (shouldRemove) {
                                long[] recordCtrl = recordSet.metadata;
                                int recSize = recordCtrl.length - 2;

                                if (recSize >= 0) {
                                    int k = 0;

                                    while (true) {
                                        long recGroup = recordCtrl[k];

                                        if ((((recGroup & (~recGroup << 7)) & (recGroup & 0x8080808080808080L)) ^ 0x8080808080808080L) != 0L) {
                                            int remRec = ~(k - recSize) >>> 31;
                                            int remSlots = 8 - remRec;

                                            for (int l = 0; l < remSlots; l++) {
                                                if ((recGroup & 0xFFL) < 128L) {
                                                    int idx = (k << 3) + l;
                                                    Object observable = recordSet.keys[idx];
                                                    int hash = recordSet.values[idx];
                                                    // Each object the scope observed loses this scope,
                                                    // and a state left with no observers is also cleared
                                                    // from readScopes and valueMap.
                                                    this.removeScope(scopeObj, observable);
                                                }

                                                recGroup >>= 8;
                                            }

                                            if (remSlots != 8) {
                                                break;
                                            }
                                        }

                                        if (k == recSize) {
                                            break;
                                        }

                                        k++;
                                    }
                                }
                            }

                            // The entry is removed only after its record set has been fully
                            // walked.
                            if (shouldRemove) {
                                this.scopeToRecords.removeValueAt(slot);
                            }
                        }

                        group >>= 8;
                    }

                    if (remaining != 8) {
                        break;
                    }
                }

                if (i == size) {
                    break;
                }

                i++;
            }
        }
    }
}
