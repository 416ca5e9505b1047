package app.version.constraint

/** Version constraints: any of [alternatives] matches when all constraints of it match. */
class VersionRangeSet(val alternatives: List<List<VersionConstraint>>) {

    /** The kinds of constraint, in the order they are read from a text (longer operators first). */
    enum class Type(operator: String) {
        AT_LEAST(">="), AT_MOST("<="), ABOVE(">"), BELOW("<"), EXACTLY("=?=?");

        private val regex = Regex("\\s*$operator\\s*(\\d+(?:\\.\\d+){0,2}(?:\\.\\*)?)\\s*")

        fun pattern(): Regex = regex
    }

    companion object {
        @JvmField
        val TYPES: List<Type> = Type.entries

        @JvmField
        val EMPTY = VersionRangeSet(emptyList())
    }
}
