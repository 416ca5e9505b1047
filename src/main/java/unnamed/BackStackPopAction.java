/*
 * Builds a back-stack pop request from a name and an id and applies it later against a
 * FragmentManager. When applied, it returns true only if the pop reaches popBackStackState and
 * that call reports true.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;

public final class BackStackPopAction implements BackStackOperation {
    public final FragmentManager fragmentManager;
    public final String name;
    public final int id;

    public BackStackPopAction(FragmentManager fragmentManager, String name, int id) {
        this.fragmentManager = fragmentManager;
        this.name = name;
        this.id = id;
    }

    @Override
    public final boolean apply(ArrayList records, ArrayList isPop) {
        Fragment parent = fragmentManager.mPrimaryNav;
        // An unnamed pop with a negative id first goes to the primary navigation fragment's child
        // manager; if U(-1, 0) there returns true, this returns false and the owning manager pops
        // nothing.
        if (parent != null && this.id < 0 && name == null && parent.getChildFragmentManager().U(-1, 0)) {
            return false;
        }
        int id = this.id;
        return fragmentManager.popBackStackState(records, isPop, name, id, 1);
    }
}
