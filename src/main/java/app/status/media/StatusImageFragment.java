/*
 * Grid of status images. onCreateView picks the first existing of two status folders, scans it on
 * a new thread with ScanImagesTask and shows the result three per row. The scan refills the shared
 * items list on the main thread and notifies the adapter. The adapter draws each thumbnail with
 * Glide and gives each row listeners that read that list by position.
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

@SuppressLint("SdCardPath")
public class StatusImageFragment extends Fragment {

    /**
     * Status folder at the external storage root, resolved once at class initialization;
     * onCreateView checks it first.
     */
    final public static File primaryDir;

    static {
        String divider = File.separator;

        primaryDir = new File(Environment.getExternalStorageDirectory() + divider + "WhatsApp/Media/.Statuses");
    }

    /**
     * Folder under Android/media, scanned only when primaryDir does not exist.
     */
    final public static File legacyDir;

    static {
        String divider = File.separator,
                path = Environment.getExternalStorageDirectory() + divider + "Android/media/com.whatsapp/WhatsApp/Media/.Statuses";

        legacyDir = new File(path);
    }

    public RecyclerView recyclerView;
    public ImageAdapter adapter;
    /**
     * Filled by ScanImagesTask on the main thread, then read by the adapter and by the click
     * listeners through adapter.fragment.
     */
    public ArrayList<MediaItem> items = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @SuppressLint("ResourceType")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_image, container, false);
        recyclerView = view.findViewById(R.id.rvMain);
        recyclerView.setHasFixedSize(true);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        recyclerView.setLayoutManager(layoutManager);

        // Scan the first status directory that exists; without one no adapter is set
        if (primaryDir.exists()) {
            ScanImagesTask scanImagesTask = new ScanImagesTask(this, primaryDir);
            // The scan runs while the adapter is attached; it tells the adapter when it is done.
            new Thread(scanImagesTask).start();
            // Assigning the adapter after the thread starts is still in time. The scan posts its
            // refill to the main looper, which cannot run it until this method, itself on the main
            // thread, returns.
            adapter = new ImageAdapter();
            recyclerView.setAdapter(adapter);

        } else if (legacyDir.exists()) {
            ScanImagesTask scanImagesTask = new ScanImagesTask(this, legacyDir);
            new Thread(scanImagesTask).start();
            adapter = new ImageAdapter();
            recyclerView.setAdapter(adapter);
        }
        return view;
    }

    /**
     * Draws the fragment's items. The count and rows are read from the list at call time, so
     * notifyDataSetChanged after a refill redraws the grid.
     */
    public class ImageAdapter extends RecyclerView.Adapter {

        final StatusImageFragment fragment = StatusImageFragment.this;

        public class ImageViewHolder extends RecyclerView.ViewHolder {
            public ImageView thumbnail;
            public ImageView saveButton;
            public RelativeLayout container;
            public ImageViewHolder(View itemView) {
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
        public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
            // The cast holds because onCreateViewHolder creates only ImageViewHolder.
            ImageViewHolder holder1 = (ImageViewHolder) holder;
            // Listeners are set again on every bind because holders are recycled; each listener
            // keeps the position it was bound with.
            holder1.container.setOnClickListener(new ImageStatusClickListener(this, position));
            Glide.with(StatusImageFragment.this.getActivity()).load(items.get(position).path).into(holder1.thumbnail);

            holder1.saveButton.setOnClickListener(new ImageSaveClickListener(this,position));
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_status_image, parent, false);

            return new ImageViewHolder(view);
        }
    }

}
