/*
 * Pages through onboarding screens, one page per OnboardingScreen constant in declaration order,
 * each inflated from that constant's layout. The inflated view itself is the page key:
 * instantiateItem returns it, isViewFromObject compares by identity and destroyItem removes it
 * from the container.
 */
package app.ui;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.download.ui.OnboardingScreen;

public class TabPagerAdapter extends PagerAdapter {

    public Context context;
    public LayoutInflater inflater;

    public TabPagerAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return OnboardingScreen.values().length > 0 ? OnboardingScreen.values().length : 0;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The position indexes values() directly, so it must be below the count returned by
        // getCount.
        OnboardingScreen onboardingLayoutID = OnboardingScreen.values()[position];

        inflater = LayoutInflater.from(context);
        ViewGroup layout = (ViewGroup) inflater.inflate(onboardingLayoutID.getLayoutResourceId(), container, false);
        container.addView(layout);
        return layout;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
