package unnamed;

/** Stands in for Compose text's font list resolver: its loading scope, context, fallback and platform loader. */
public class FontRequest {
    public final FontLoadScope scope;
    public final ContextHolder contextHolder;
    public final DispatchLambda fallback;
    public final FontProvider fontProvider;

    public FontRequest(FontLoadScope scope, ContextHolder contextHolder, DispatchLambda fallback, FontProvider fontProvider) {
        this.scope = scope;
        this.contextHolder = contextHolder;
        this.fallback = fallback;
        this.fontProvider = fontProvider;
    }
}
