package unnamed;

import com.galtevia.data.Optional;

/**
 * Holds a purchase success not yet shown to the user (an empty Optional when there is none), so
 * the main activity can act on it once and then clear it (TaggedDispatcher tag 2).
 */
public final class PurchaseSuccessService {
    public final ValueSubject purchaseSuccess = new ValueSubject(new Optional<>(null));
}
