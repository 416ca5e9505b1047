package fragments

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/** A fragment transaction being put together on [fragmentManager]. */
class FragmentTransactionRecord(private val fragmentManager: FragmentManager) {
    private val transaction = fragmentManager.beginTransaction()

    fun addFragment(containerId: Int, fragment: Fragment, tag: String?): FragmentTransactionRecord {
        transaction.add(containerId, fragment, tag)
        return this
    }

    /** Commits; [allowStateLoss] also after the state was saved, [now] at once rather than queued. */
    fun commitTransaction(allowStateLoss: Boolean, now: Boolean) {
        when {
            now && allowStateLoss -> transaction.commitNowAllowingStateLoss()
            now -> transaction.commitNow()
            allowStateLoss -> transaction.commitAllowingStateLoss()
            else -> transaction.commit()
        }
    }
}
