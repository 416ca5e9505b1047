package base;

/** The base of the main version's screens, under the name its subclasses use (see app.base.BaseFragment). */
public abstract class PrefsProvider extends app.base.BaseFragment {
}
