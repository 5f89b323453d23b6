/*
 * Builds its whole view in code: a FrameLayout that stacks a TouchableWebView, a hidden
 * RecyclerView of found videos, a 150-pixel-high banner at the bottom and a 150-pixel video button
 * at the top end. The button toggles the video list. A GestureDetector with a TapListener watches
 * the page's touches, and a WebViewHolder receives its scroll changes. VideoOpener fills the list,
 * and refreshList shows the button only while there are videos.
 */
package app.ui.events;

import android.content.Context;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.C.Browser.Browsers.TouchableWebView;
import com.C.Browser.R;

/**
 * A browser page in a fragment: a TouchableWebView whose scroll hides the banner, a single tap on
 * the page clicks the found-videos button (tapView), which shows or hides the found videos.
 */
public class BrowserFragment extends Fragment {
    public boolean scrollReset;
    public View tapView;
    public View banner;
    public TouchableWebView webView;
    public RecyclerView videoListView;
    public VideoOpener videoList;
    public GestureDetector gestureDetector;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = requireContext();
        FrameLayout root = new FrameLayout(context);
        webView = new TouchableWebView(context, null);
        root.addView(webView);
        videoListView = new RecyclerView(context);
        videoListView.setVisibility(View.GONE);
        root.addView(videoListView);
        banner = new FrameLayout(context);
        // FrameLayout draws later children on top, so the banner covers the page and list, and
        // tapView, added last, sits above everything.
        root.addView(banner, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 150, Gravity.BOTTOM));
        ImageView videosButton = new ImageView(context);
        videosButton.setImageResource(R.drawable.ic_video_found);
        tapView = videosButton;
        // hidden until refreshList finds videos
        tapView.setVisibility(View.GONE);
        root.addView(tapView, new FrameLayout.LayoutParams(150, 150, Gravity.END | Gravity.TOP));
        tapView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toggle reads the list's current visibility; since the list starts GONE, the
                // first click shows it and each later click flips it.
                videoListView.setVisibility(videoListView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
        });
        // Built only after videoListView exists, because the opener is handed that view.
        videoList = new VideoOpener(this, requireActivity(), videoListView);
        gestureDetector = new GestureDetector(context, new TapListener(this));
        webView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, android.view.MotionEvent event) {
                gestureDetector.onTouchEvent(event);
                // Returning false leaves the event to the WebView, so scrolling and link taps
                // still work while the detector only watches.
                return false;
            }
        });
        webView.setOnScrollChangedCallback(new WebViewHolder(new WebViewOwner(this)));
        return root;
    }

    /** The found videos changed: the button shows while there are any. */
    public void refreshList() {
        // Needs onCreateView to have run first; before that, tapView and videoList are null.
        tapView.setVisibility(videoList.getVideoCount() > 0 ? View.VISIBLE : View.GONE);
    }
}
