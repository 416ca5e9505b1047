/*
 * Single-field holder that serves several interfaces by casting value to the type each one needs.
 * It is used as a regex pattern for splitting, a provider for get, an orientation source for
 * onResult, a value source for supply, and a component for create. Which methods can be called
 * therefore depends on what value holds, because a value of another type makes those casts fail.
 */
package unnamed;

import java.util.Iterator;
import java.util.regex.Pattern;

public final
class ValueHolder implements SplitStrategy, ResultCallback3, ValueProvider , LazySupplier, ComponentFactory
{
    public Object value;

    public
    ValueHolder()
    {}

    public
    ValueHolder( Object value )
    {
        this.value = value;
    }

    @Override
    public Iterator iterator(TextSplitter splitter, CharSequence sequence) {
        Pattern pattern = ((RegexPattern) this.value).pattern;
        RegexMatcher matcher = new RegexMatcher(pattern.matcher(sequence));
        return new SplitIterator(sequence, matcher, (byte) 1);
    }

    @Override
    public
    Object get()
    {
        Object defaults = Providers.DEFAULT;
        // Unwraps two levels: first the wrapped provider's result, then that result's value.
        return (ResolvedValue) ((OptionalOverrides) ((ValueProvider) this.value).get()).value();
    }

    @Override
    public
    void onResult( Object result )
    {
        SettingsBuilder builder = ( SettingsBuilder ) result;
        int flags = SettingsDefaults.FLAGS;
        builder.setOrientation( ( ( OrientationHelperFactory ) this.value ).orientation );
    }

    @Override
    public Object supply() {
        ValueSource source = (ValueSource) this.value;
        // A null source reports an illegal state and returns null instead of fetching.
        if (source != null) {
            return source.fetch();
        }
        ErrorReporter.illegalState();
        return null;
    }

    @Override
    public
    Object create()
    {
        int mode = Factories.MODE;
        return ( Component ) value;
    }

    /** The provided value, as SearchFilterSheet's services provider asks for it. */
    public
    Object provide()
    {
        return get();
    }
}
