/*
 * Builds the app's main screen. A ViewPager gets its Results, Guessing and Polls pages from
 * MainPagerAdapter, and a TabLayout is tied to that pager so that each tab shows its page's title
 * and a tap switches pages. getCount, getItem and getPageTitle must agree on the same positions, 0
 * to 2.
 */
package com.prirora.sattamatka;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import com.prirora.sattamatka.fragment.GuessingFragment;
import com.prirora.sattamatka.fragment.PollsFragment;
import com.prirora.sattamatka.fragment.ResultsFragment;

public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        ViewPager viewPager = (ViewPager) findViewById(R.id.pager);
        viewPager.setAdapter(new MainPagerAdapter(getSupportFragmentManager()));
        TabLayout tabLayout = (TabLayout) findViewById(R.id.tabs);
        // Must come after setAdapter, because the tabs are made from the adapter's count and
        // titles.
        tabLayout.setupWithViewPager(viewPager);
    }

    public class MainPagerAdapter extends FragmentPagerAdapter {
        public MainPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {

            // Makes a new fragment on each call. FragmentPagerAdapter asks only when its
            // FragmentManager holds no fragment for that position yet.
            switch (position) {
                case 0:
                    return new ResultsFragment();
                case 1:
                    return new GuessingFragment();
                case 2:
                    return new PollsFragment();
                default:
                    // Not reached while getCount returns 3, since the pager asks only for
                    // positions 0 to 2.
                    return null;
            }
        }

        @Override
        public int getCount() {
            return 3;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case 0:
                    return "Results";
                case 1:
                    return "Guessing";
                case 2:
                    return "Polls";
                default:
                    return null;
            }
        }
    }
}
