package com.galtevia.billing;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import unnamed.SearchFilterSheet;

/**
 * The page after a purchase that offers to keep it with an account (fragment_purchase_account:
 * headline, caption, sign in / sign up / info buttons, close button and the success "explosion").
 * Only what its callers use: the view binding (SearchFilterSheet's binding role, kind 5) and
 * whether the success celebration has played (TypedHolder kind 14 plays it once).
 */
public class FragmentPurchaseAccount extends Fragment {
    public SearchFilterSheet binding;
    public boolean celebrationShown;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = SearchFilterSheet.inflate(inflater, container);
        return (View) binding.first;
    }
}
