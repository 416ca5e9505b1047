/*
 * Identifier whose mode picks custom formatting. Mode 0 changes how iterated values are appended,
 * and mode 1 expands a multimap value entry by entry. Any other mode falls back to Identifier.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class CollectionFormatter extends Identifier {
    public final byte mode;

    public CollectionFormatter(String name, Class type, boolean required, boolean negated, byte mode) {
        super(name, type, required, negated);
        this.mode = mode;
    }

    @Override
    public void visitAll(Iterator values, LogContextBuilder contextBuilder) {
        switch (mode) {
            case 0:
                // No values append nothing, and one value is appended as is. Two or more are
                // joined into one string under name; for example, a, b and c become "[a,b,c]".
                if (values.hasNext()) {
                    Object result = values.next();
                    if (!values.hasNext()) {
                        contextBuilder.append(result, name);
                    } else {
                        StringBuilder stringsBuilder = new StringBuilder("[").append(result);
                        do {
                            stringsBuilder.append(',').append(values.next());
                        } while (values.hasNext());
                        stringsBuilder.append(']');
                        contextBuilder.append(stringsBuilder.toString(), name);
                    }
                }
                return;
            default:
                super.visitAll(values, contextBuilder);
                return;
        }
    }

    @Override
    public void visit(Object value, LogContextBuilder contextBuilder) {
        switch (mode) {
            case 1:
                ComparatorHolder multimap = (ComparatorHolder) value;
                if (multimap != null) {
                    EntryRange entries = multimap.map.entrySet;
                    int i = 0;
                    // Walks the entry range by an offset from its start, reading index start + i
                    // of the backing array.
                    while (i < entries.end() - entries.start()) {
                        if (i >= entries.end() - entries.start()) {
                            IteratorErrors.noSuchElement();
                            return;
                        }
                        EntryArray backing = entries.backing;
                        int index = entries.start() + i;
                        i++;
                        Map.Entry item = (Map.Entry) backing.items[index];
                        if (!((Set) item.getValue()).isEmpty()) {
                            // Each value in the set is appended separately under the entry's key;
                            // for example, key "k" with {x, y} gives two appends.
                            for (Object itemValue : (Set) item.getValue()) {
                                contextBuilder.append(itemValue, (String) item.getKey());
                            }
                        } else {
                            // An empty value set is still reported once for its key.
                            contextBuilder.append(null, (String) item.getKey());
                        }
                    }
                }
                return;
            default:
                super.visit(value, contextBuilder);
                return;
        }
    }
}
