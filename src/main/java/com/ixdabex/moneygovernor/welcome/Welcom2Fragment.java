/*
 * Middle guide page that only inflates its static layout and has no behaviour of its own.
 */
package com.ixdabex.moneygovernor.welcome;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixdabex.moneygovernor.R;

public class Welcom2Fragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null parent, layout parameters from the XML root are not applied.
        return inflater.inflate(R.layout.fragment_welcom2, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
