/*
 * Keeps which week days and hours an alert may fire on and how many days ahead it looks. The
 * defaults are days 0–6, hours 7–21 and 2 days. Both sets are private and their getters return
 * copies, so changes go only through the setters. The setters expand the marker values day 7 and
 * hour 24 into a full week or a full day.
 */
package com.galtevia.data.alertconfig

class AlertConfigOptions : Cloneable {
    private var _includeHours: MutableSet<Int> = HashSet()
    private var _includeDays: MutableSet<Int> = mutableSetOf(0, 1, 2, 3, 4, 5, 6)
    var notifyDaysAhead: Int = 2

    init {
        setupDayHours()
    }

    private fun setupDayHours() {
        // until excludes 22, so the default hours are 7 through 21, fifteen in all.
        for (j in 7 until 22)
            _includeHours.add(j)
    }

    // a selected day 7 stands for the whole week
    private fun setupNotifyOnDay() {
        if (_includeDays.contains(7)) {
            _includeDays.clear()
            setupWeekDays()
        }
    }

    private fun setupWeekDays() {
        (0..6).forEach { _includeDays.add(it) }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        val that = other as AlertConfigOptions

        if (notifyDaysAhead != that.notifyDaysAhead) return false
        // Hours are compared through the includeHours getter, which yields a copy with the same
        // contents, so the result matches a direct set comparison.
        if (_includeDays != that._includeDays){
            return false
        }
        return includeHours == that.includeHours
    }

    override fun hashCode(): Int {
        var result = _includeDays.hashCode()
        result = 31 * result + includeHours.hashCode()
        result = 31 * result + notifyDaysAhead
        return result
    }

    /**
     * Options are valid only with at least one day and one hour selected. For example,
     * includeHours = emptySet() makes this false.
     */
    fun isValidOptions(): Boolean {
        return _includeDays.isNotEmpty() && includeHours.isNotEmpty()
    }

    var includeDays: Set<Int>
        get() = HashSet(_includeDays)
        set(value) {
            // Replaces the days, then expands day 7. For example, {2, 7} becomes {0, …, 6}.
            _includeDays.clear()
            _includeDays.addAll(value)
            setupNotifyOnDay()
        }

    /** Sets [includeHours] (the name the J hours slider listener gives it). */
    fun setSelectedValues(values: Set<Int>) {
        includeHours = values
    }

    var includeHours: Set<Int>
        get() = HashSet(_includeHours)
        set(value) {
            // hour 24 stands for the whole day
            if (value.contains(24)) {
                // Any other hours passed along with 24 are ignored. For example, {5, 24} yields
                // all hours 0–23.
                this._includeHours.clear()
                for (j in 0..23) {
                    this._includeHours.add(j)
                }
                return
            }

            _includeHours.clear()
            _includeHours.addAll(value)
        }

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): AlertConfigOptions {
        val clone = super.clone() as AlertConfigOptions
        clone._includeDays = HashSet(this._includeDays)
        // Fresh sets keep the clone and the original from sharing mutable state; super.clone
        // already copied notifyDaysAhead.
        clone._includeHours = HashSet(this.includeHours)
        return clone
    }

    companion object {
        private const val NIGHT_HOURS_END = 7
        private const val NIGHT_HOURS_START = 21
    }
}
