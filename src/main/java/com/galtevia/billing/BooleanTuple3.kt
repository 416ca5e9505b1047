package com.galtevia.billing

/** Three flags taken together, as the plan cards need them: Plus, ad-free, supporter. */
data class BooleanTuple3(val boolean1: Boolean, val boolean2: Boolean, val boolean3: Boolean)
