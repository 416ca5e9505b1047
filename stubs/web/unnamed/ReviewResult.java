package unnamed;

/** Stand-in for the in-app review SDK's ReviewInfo, the answer of a review-flow request (the review library is not served). */
public abstract class ReviewResult {
}
