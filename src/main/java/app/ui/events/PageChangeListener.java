/*
 * ViewPager page-change listener whose three callbacks are empty. It keeps the SmartAppsActivity
 * it was given, but none of its callbacks use it.
 */
package app.ui.events;

import androidx.viewpager.widget.ViewPager;

import com.C.Browser.SmartAppsPages.SmartAppsActivity;

public class PageChangeListener implements ViewPager.OnPageChangeListener {
    final public SmartAppsActivity activity;

    public PageChangeListener(SmartAppsActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
