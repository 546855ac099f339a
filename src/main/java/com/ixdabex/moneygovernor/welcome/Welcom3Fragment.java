/*
 * Last guide page, whose image button ends the guide: it records IS_FIRST_INSTALL as true, opens
 * MainActivity and finishes the hosting activity.
 */
package com.ixdabex.moneygovernor.welcome;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ixdabex.moneygovernor.R;
import com.ixdabex.moneygovernor.ui.host.activity.MainActivity;
import com.ixdabex.moneygovernor.utils.SharedHelper;

public class Welcom3Fragment extends Fragment {

    private ImageView ivNext;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_welcom3, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ImageView btn_start = (ImageView) view.findViewById(R.id.iv3);

        btn_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // SplashActivity reads this flag, so from the next launch it goes straight to
                // MainActivity instead of showing the guide.
                SharedHelper.setBoolean(getActivity(), "IS_FIRST_INSTALL", true);
                startActivity(new Intent(getActivity(),MainActivity.class));
                getActivity().finish();

            }
        });
    }
}
