package unnamed;

/** Stand-in for the semver library's internals (io.github.z4kn4fein:semver, not served; its hyphen-range processor is R8-merged into TypedHolder): the version a condition is tested against. */
public final class Candidate {
    public final SemVersion version;

    public Candidate(SemVersion version) {
        this.version = version;
    }
}
