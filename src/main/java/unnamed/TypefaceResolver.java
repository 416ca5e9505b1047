package unnamed;

import androidx.compose.runtime.State;

/** Resolves a {@link TypefaceQuery} to the typeface it names, as Compose state (the typeface once loaded). */
public interface TypefaceResolver {
    State<Object> resolve(TypefaceQuery query);
}
