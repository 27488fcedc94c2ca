/*
 * Hosts the poll screens as two swipeable tabs. It installs its own toolbar as the activity's
 * action bar, then wires a ViewPager to a FragmentPagerAdapter and lets the TabLayout take its tab
 * labels from that adapter.
 */
package com.prirora.sattamatka.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prirora.sattamatka.R;
import com.prirora.sattamatka.poll.MainMumbaiPollFragment;
import com.prirora.sattamatka.poll.PollFragment;

public class PollsFragment extends Fragment {

    /**
     * Pager adapter for this fragment
     */
    private PollsPagerAdapter pagerAdapter;
    private ViewPager viewPager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_main_polls, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Toolbar toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        ((android.support.v7.app.AppCompatActivity) getActivity()).setSupportActionBar(toolbar);

        // The child fragment manager is used because the pages are nested inside this fragment.
        pagerAdapter = new PollsPagerAdapter(getChildFragmentManager());
        viewPager = (ViewPager) view.findViewById(R.id.container);
        viewPager.setAdapter(pagerAdapter);
        TabLayout tabLayout = (TabLayout) view.findViewById(R.id.tabs);
        // setupWithViewPager creates one tab per adapter page and names each tab from
        // getPageTitle.
        tabLayout.setupWithViewPager(viewPager);

    }

    /**
     * Adapter class which will return view pages
     */
    public class PollsPagerAdapter extends FragmentPagerAdapter {
        public PollsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {

            switch (position) {
                case 0:
                    return new PollFragment();
                case 1:
                    return new MainMumbaiPollFragment();
                default:
                    return null;
            }
        }

        @Override
        public int getCount() {
            // Must stay equal to the number of cases in getItem and getPageTitle; a larger count
            // would reach their null defaults.
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case 0:
                    return "Kalyan";
                case 1:
                    return "Main Mumbai";
                default:
                    return null;
            }
        }
    }


}
