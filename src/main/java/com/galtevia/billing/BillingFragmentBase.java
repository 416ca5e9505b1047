package com.galtevia.billing;

/** The base of the billing flow's screens, under the name they use (see app.base.BaseFragment). */
public abstract class BillingFragmentBase extends app.base.BaseFragment {
}
