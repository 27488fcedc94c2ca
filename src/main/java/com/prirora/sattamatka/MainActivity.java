package com.prirora.sattamatka;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.i;
import android.support.v4.app.n;
import android.support.v4.app.r;
import android.support.v4.view.ViewPager;
import android.support.v7.app.c;

import com.prirora.sattamatka.fragment.GuessingFragment;
import com.prirora.sattamatka.fragment.PollsFragment;
import com.prirora.sattamatka.fragment.ResultsFragment;

public class MainActivity extends c {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        ViewPager viewPager = (ViewPager) findViewById(R.id.pager);
        viewPager.setAdapter(new MainPagerAdapter(new n(getFragmentManager())));
        TabLayout tabLayout = (TabLayout) findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);
    }

    public class MainPagerAdapter extends r {
        public MainPagerAdapter(n fm) {
            super(fm);
        }

        @Override
        public i a(int position) {

            switch (position) {
                case 0:
                    return new ResultsFragment();
                case 1:
                    return new GuessingFragment();
                case 2:
                    return new PollsFragment();
                default:
                    return null;
            }
        }

        @Override
        public int b() {
            return 3;
        }

        @Override
        public CharSequence c(int position) {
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
