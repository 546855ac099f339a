/*
 * Shows the first-install guide as three swipeable pages in a ViewPager, fed by an adapter over a
 * fixed fragment list built in onCreate. It writes IS_FIRST_INSTALL as false on creation. The last
 * page sets the flag true when its button is pressed, and SplashActivity reads it to skip the
 * guide on later launches.
 */
package com.ixdabex.moneygovernor.welcome;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.view.WindowManager;

import com.ixdabex.moneygovernor.R;
import com.ixdabex.moneygovernor.utils.SharedHelper;

import java.util.ArrayList;
import java.util.List;

public class WelcomeActivity extends AppCompatActivity {

    private Fragment f1;
    private Fragment f2;
    private Fragment f3;
    private List<Fragment> listFragment=new ArrayList<Fragment>();

    private ViewPager viewpager;//翻页切换控件
    private MyViewPagerAdapter myViewPagerAdapter;//适配器
    private boolean isFirstInstall;//是否是第一次安装app

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_welcome);

        viewpager = (ViewPager) findViewById(R.id.view_pager);

        f1 = new Welcom1Fragment();
        listFragment.add(f1);
        f2 = new Welcom2Fragment();
        listFragment.add(f2);
        f3 = new Welcom3Fragment();
        listFragment.add(f3);

        myViewPagerAdapter = new MyViewPagerAdapter(getSupportFragmentManager());

        viewpager.setAdapter(myViewPagerAdapter);
        // A limit of 20 exceeds the three pages, so every page stays created while swiping.
        viewpager.setOffscreenPageLimit(20);
        viewpager.setCurrentItem(0);

        SharedHelper.setBoolean(this, "IS_FIRST_INSTALL", false);
    }

    /**
     * Moves the pager to index; valid values are 0 to 2 for the current list.
     */
    public void setCurrentFragment(int index) {
        viewpager.setCurrentItem(index);
    }
    /**
     * Returns the same fragment instances held in listFragment rather than creating new ones, so
     * page order and count follow onCreate.
     */
    private class MyViewPagerAdapter extends FragmentPagerAdapter {

        public MyViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return listFragment.size();
        }

        @Override
        public Fragment getItem(int position) {
            return listFragment.get(position);
        }
    }

}
