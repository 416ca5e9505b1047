package callbacks

/** What the alert config list reports of its rows. */
interface AlertConfigCallback<T> {
    fun onItemClicked(item: T, params: Map<*, *>)

    fun onItemLongClicked(item: T)

    fun onItemDeleted(item: T)

    fun onItemActiveToggled(item: T)
}
