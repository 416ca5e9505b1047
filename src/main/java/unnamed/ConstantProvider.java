/*
 * Value source that returns the object fixed at construction; neither the scheduler argument nor
 * the tag changes the result.
 */
package unnamed;

public final class ConstantProvider implements ValueSource {
    public final byte tag;
    public final Object value;

    public ConstantProvider(Object obj, byte b) {
        this.tag = b;
        this.value = obj;
    }

    @Override // unnamed.ValueSource
    public final Object get(Scheduler scheduler) {
        switch (this.tag) {
        }
        return this.value;
    }
}
