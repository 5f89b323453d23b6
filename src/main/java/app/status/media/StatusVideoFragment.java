/*
 * Grid of status videos. onCreateView starts ScanVideosTask on a new thread over the first
 * existing of two status folders and always attaches an adapter. The grid stays empty until the
 * scan's main-thread refill of items and its notifyDataSetChanged arrive. Rows reuse the image row
 * layout, draw a Glide thumbnail from the video path, and get listeners that read items by
 * position.
 */
package app.status.media;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.C.Browser.R;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;

public class StatusVideoFragment extends Fragment {

    /**
     * Checked first; built once at class initialization from the external storage root.
     */
    final public static File primaryDir;

    static {
        String divider = File.separator;

        primaryDir = new File(Environment.getExternalStorageDirectory() + divider + "WhatsApp/Media/.Statuses");
    }

    /**
     * Scanned only when primaryDir does not exist.
     */
    final public static File legacyDir;

    static {
        String divider = File.separator,
        path = Environment.getExternalStorageDirectory() + divider + "Android/media/com.whatsapp/WhatsApp/Media/.Statuses";

        legacyDir = new File(path);
    }

    public RecyclerView recyclerView;
    public VideoAdapter adapter;
    /**
     * Shared with ScanVideosTask, which replaces its contents on the main thread, and with the
     * click listeners through adapter.fragment.
     */
    public ArrayList<MediaItem> items = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @SuppressLint("ResourceType")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_video, container, false);
        recyclerView = view.findViewById(R.id.rvMain);
        recyclerView.setHasFixedSize(true);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        recyclerView.setLayoutManager(layoutManager);

        // Scan the first status directory that exists
        if (primaryDir.exists()) {
            ScanVideosTask scanVideosTask = new ScanVideosTask(this, primaryDir);
            new Thread(scanVideosTask).start();
        } else if (legacyDir.exists()) {
            ScanVideosTask scanVideosTask = new ScanVideosTask(this, legacyDir);
            new Thread(scanVideosTask).start();
        }

        // Set even when neither folder exists, which leaves an empty grid. When a scan did start,
        // its update is posted to the main looper and runs only after this main-thread method
        // returns, so the adapter is in place by then.
        adapter = new VideoAdapter();
        recyclerView.setAdapter(adapter);

        return view;
    }

    /**
     * Reads the count and rows from items at call time, so a refill followed by
     * notifyDataSetChanged redraws it.
     */
    public class VideoAdapter extends RecyclerView.Adapter {

        final StatusVideoFragment fragment = StatusVideoFragment.this;

        public class VideoViewHolder extends RecyclerView.ViewHolder {
            public ImageView thumbnail;
            public ImageView saveButton;
            public RelativeLayout container;
            public VideoViewHolder(View itemView) {
                super(itemView);
                thumbnail = itemView.findViewById(R.id.ivThumbnail);
                container = itemView.findViewById(R.id.RL);
                saveButton = itemView.findViewById(R.id.btn_save_to_Gallery);
            }
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        @SuppressLint("ResourceType")
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
            // The cast holds because onCreateViewHolder creates only VideoViewHolder.
            VideoViewHolder holder1 = (VideoViewHolder) holder;
            // Each bind replaces the listeners, so a recycled holder acts on its new position.
            holder1.container.setOnClickListener(new VideoStatusClickListener(this, position));

            Glide.with(StatusVideoFragment.this.getActivity()).load(items.get(position).path).into(holder1.thumbnail);
            holder1.saveButton.setOnClickListener(new VideoSaveClickListener(this, position));
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            // This is the image row layout, whose view ids VideoViewHolder looks up.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_status_image, parent, false);

            return new VideoViewHolder(view);
        }
    }

}
