/*
 * Value key pairing a Resource with a shared flag; two keys are equal only when both the resource
 * and the flag match.
 */
package unnamed;

public final class ResourceKey
{
    public final Resource resource;
    public final boolean isShared;

    public ResourceKey(Resource resource, boolean isShared) {
        this.resource = resource;
        this.isShared = isShared;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof ResourceKey) {
            ResourceKey resourceKey = (ResourceKey) obj;
            if (resourceKey.resource.equals(this.resource) && resourceKey.isShared == this.isShared) return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Both fields feed the hash, as they do equals, and resource must be non-null. The Boolean
        // hash is 1231 for true and 1237 for false.
        int hashCode = (this.resource.hashCode() ^ 1000003) * 1000003;
        return Boolean.valueOf(this.isShared).hashCode() ^ hashCode;
    }
}
