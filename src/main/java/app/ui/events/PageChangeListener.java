package app.ui.events;

import androidx.viewpager.widget.ViewPager;

import com.C.Browser.SmartAppsPages.SmartAppsActivity;

/**
 * Page change listener whose three callbacks all do nothing.
 */
public class PageChangeListener implements ViewPager.OnPageChangeListener {
    final public SmartAppsActivity activity;

    public PageChangeListener(SmartAppsActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {

    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }
}
