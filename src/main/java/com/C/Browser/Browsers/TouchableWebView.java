/*
 * Extends WebView with browser settings applied in the constructor, tracking of the touch-down
 * position, and a scroll hook. The constructor sets JavaScript, storage, caching, zoom and
 * file-access options, and branches on the SDK level held in sdkVersion. When a scroll callback is
 * set, every scroll change goes through it as a WebViewHolder to hide a shared banner view.
 */
package com.C.Browser.Browsers;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import app.ui.events.WebViewHolder;

public class TouchableWebView
        extends
        WebView
        implements View.OnTouchListener
{
    /**
     * Read once when the class loads, and used for every version check in the constructor except
     * the SDK_INT <= 22 one.
     */
    public static final int sdkVersion = Build.VERSION.SDK_INT;

    /**
     * Position of the last touch-down in view coordinates; it is zero until the first ACTION_DOWN
     * reaches onTouch.
     */
    public float clickX, clickY;

    public float getClickX()
    {
        return clickX;
    }

    public float getClickY()
    {
        return clickY;
    }

    /**
     * Updates clickX and clickY only on ACTION_DOWN, so a drag keeps the position where it began.
     * Returning false leaves the event unconsumed for other handling.
     */
    @Override
    public boolean onTouch( View v, MotionEvent event )
    {
        int action = event.getAction();
        if ( action == MotionEvent.ACTION_DOWN )
        {
            clickX = event.getX();
            clickY = event.getY();
        }
        return false;
    }

    /**
     * Always returns true, so this view group intercepts every touch before any child view sees
     * it.
     */
    @Override
    public boolean onInterceptTouchEvent( MotionEvent event )
    {
        return true;
    }



    /**
     * This two-argument constructor is the only one the class declares.
     */
    public TouchableWebView( Context context, AttributeSet attrs )
    {
        super( context, attrs );
        this.setDrawingCacheBackgroundColor( Color.WHITE );
        this.setFocusableInTouchMode( true );
        this.setFocusable( true );
        this.setDrawingCacheEnabled( false );
        this.setWillNotCacheDrawing( true );
        if ( android.os.Build.VERSION.SDK_INT <= 22 )
        {
            this.setAnimationCacheEnabled( false );
            this.setAlwaysDrawnWithCacheEnabled( false );
        }
        this.setBackgroundColor( Color.WHITE );
        this.setScrollbarFadingEnabled( true );
        this.setSaveEnabled( true );
        this.setNetworkAvailable( true );

        WebSettings wvSettings = this.getSettings();
        Context ctx = this.getContext();

        wvSettings.setJavaScriptEnabled( true );
        wvSettings.setAllowFileAccess( true );

        // Fixed mobile user agent.
        String chromeUserAgent =
                "Mozilla/5.0 (Linux; U; Android 4.2.3; ko-kr; LG-L160L Build/IML74K) "
                        + "AppleWebkit/534.30 (KHTML, like Gecko) Version/4.0 "
                        + "Mobile Safari/534.30";
        wvSettings.setUserAgentString( chromeUserAgent );

        // For javascript popups.
        wvSettings.setJavaScriptCanOpenWindowsAutomatically( false );

        // Caching & etc.
        wvSettings.setAppCachePath( "/data/data/" + getContext().getPackageName() + "/app_path/" );
        wvSettings.setAppCacheEnabled( true );
        if ( sdkVersion < 18 )
        {
            wvSettings.setAppCacheMaxSize( Long.MAX_VALUE );
        }
        if ( sdkVersion < 17 )
        {
            wvSettings.setEnableSmoothTransition( true );
        }
        if ( sdkVersion > 16 )
        {
            wvSettings.setMediaPlaybackRequiresUserGesture( true );
        }

        // Mixed content.
        if ( sdkVersion >= 21 )
        {
            wvSettings.setMixedContentMode( WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE );
        }
        else if ( sdkVersion >= 21 )
        {
            wvSettings.setMixedContentMode( WebSettings.MIXED_CONTENT_NEVER_ALLOW );
        }

        wvSettings.setDomStorageEnabled( true );
        wvSettings.setAppCacheEnabled( true );
        wvSettings.setCacheMode( WebSettings.LOAD_DEFAULT );
        wvSettings.setDatabaseEnabled( true );

        wvSettings.setSupportZoom( true );
        wvSettings.setBuiltInZoomControls( true );
        wvSettings.setDisplayZoomControls( false );

        wvSettings.setAllowContentAccess( true );
        wvSettings.setAllowFileAccess( true );
        // On API 16 and above, scripts in file URLs may not read other files or content from any
        // other origin. File and content access in general stay allowed.
        if ( sdkVersion >= 16 )
        {
            wvSettings.setAllowFileAccessFromFileURLs( false );
            wvSettings.setAllowUniversalAccessFromFileURLs( false );
        }

        // Replaces the app-cache path set earlier with the app's private "appcache" directory;
        // getDir creates the directory if it does not exist, and mode 0 is MODE_PRIVATE.
        wvSettings.setAppCachePath( ctx.getDir( "appcache", 0 ).getPath() );
        wvSettings.setGeolocationDatabasePath( ctx.getDir( "geolocation", 0 ).getPath() );

        if ( sdkVersion < 19 )
        {
            wvSettings.setDatabasePath( ctx.getDir( "databases", 0 ).getPath() );
        }
    }

    //OnScrollChanged code.
    public interface ScrollChangedCallback {
    }
    /**
     * Holds the scroll hook; when it is null, onScrollChanged does no banner hiding.
     */
    public ScrollChangedCallback onScrollChangedCallback;

    public ScrollChangedCallback getOnScrollChangedCallback() {
        return onScrollChangedCallback;
    }

    public void setOnScrollChangedCallback(final ScrollChangedCallback onScrollChangedCallback) {
        this.onScrollChangedCallback = onScrollChangedCallback;
    }

    /**
     * Runs the normal scroll handling first. Then, when a callback is set, it casts the callback
     * to WebViewHolder and follows listener.owner.banner to set that view GONE on every scroll
     * change. A callback of any other type throws ClassCastException here.
     */
    @Override
    public void onScrollChanged(final int l, final int t, final int oldl, final int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollChangedCallback != null) {
            // Hide the banner once the page scrolls.
            WebViewHolder holder = (WebViewHolder) onScrollChangedCallback;
            holder.listener.owner.banner.setVisibility(GONE);
            Log.d("TAG", "We Scrolled etc...");
        }
    }
    //End OnScrollChanged
}
