package com.C.Browser.SmartAppsPages;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import app.ui.events.PageChangeListener;

/**
 * The smart-apps pages: a ViewPager whose page changes go to a {@link PageChangeListener}.
 */
public class SmartAppsActivity extends AppCompatActivity {

    public ViewPager pager;

    /**
     * The pager is built in code and is the whole content view, so no layout file is inflated for
     * this screen.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pager = new ViewPager(this);
        setContentView(pager);
        pager.addOnPageChangeListener(new PageChangeListener(this));
    }
}
