package unnamed;

/** The base of the main version's screens, under the name its subclasses use (see app.base.BaseFragment). */
public abstract class SpotBaseFragment extends app.base.BaseFragment {
}
