package unnamed;

/**
 * What a current-conditions request asks for beside the spot ids (ConfigurableHolder kind 8 passes
 * it on to {@link SpotConditionsApi#fetch} unchanged); its callers read nothing of it.
 */
public final class FetchOptions {
}
