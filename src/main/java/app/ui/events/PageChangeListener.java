package app.ui.events;

import androidx.viewpager.widget.ViewPager;

import com.C.Browser.SmartAppsPages.SmartAppsActivity;

/**
 * Page change listener whose three callbacks all do nothing.
 */
public class PageChangeListener implements ViewPager.i_2 {
    final public SmartAppsActivity activity;

    public PageChangeListener(SmartAppsActivity activity) {

        this.activity = activity;
    }

    @Override
    public void d(int i, float v, int i1) {

    }

    @Override
    public void w(int i) {

    }

    @Override
    public void t(int i) {

    }
}
