/*
 * Supplies the first guide page's view by inflating its layout; it keeps no state and handles no
 * events.
 */
package com.ixdabex.moneygovernor.welcome;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixdabex.moneygovernor.R;

/**
 * First guide page; it has layout only and no behaviour.
 */
public class Welcom1Fragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null root, the layout's root layout attributes have no parent to apply to. The
        // fragment manager adds the returned view to the container itself.
        return inflater.inflate(R.layout.fragment_welcom1, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
