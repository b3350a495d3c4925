/*
 * Backs a ViewPager with fragments and titles from two public lists that callers fill directly.
 * Nothing here keeps the lists aligned, so each fragment added needs a title at the same index or
 * getPageTitle fails.
 */
package app.ui;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class SimpleFragmentAdapter extends FragmentPagerAdapter {

    public final List<Fragment> fragments = new ArrayList<>();
    public final List<String> titles = new ArrayList<>();


    public SimpleFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    public int getCount() {
        return fragments.size();
    }

    public Fragment getItem(int i) {
        return fragments.get(i);
    }

    public CharSequence getPageTitle(int i) {
        return this.titles.get(i);
    }
}
