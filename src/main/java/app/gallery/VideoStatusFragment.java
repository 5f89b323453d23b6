/*
 * Shows a video status folder as a three-column grid of Glide thumbnails. onCreateView derives two
 * candidate folders from mediaPath and starts a VideoScanTask thread on the first one that exists;
 * that task later replaces files and notifies the adapter on the main thread. Unlike
 * ImageStatusFragment, this one attaches the adapter even when neither folder exists, which leaves
 * an empty grid.
 */
package app.gallery;

import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.C.Browser.R;

import app.status.media.MediaItem;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;

public class VideoStatusFragment extends Fragment {

    /**
     * Static defaults that onCreateView overwrites from mediaPath.
     */
    public static File videosDir = new File(Environment.getExternalStorageDirectory() +
            File.separator + "WhatsApp/Media/WhatsApp Video");
    public static File legacyVideosDir = new File(Environment.getExternalStorageDirectory() +
            File.separator + "Android/media/com.whatsapp/WhatsApp/Media/WhatsApp Video");
    public RecyclerView recyclerView;
    public VideoAdapter adapter;
    /**
     * Read by the adapter and by the click listeners; in this code only the scan task's
     * main-thread post changes it.
     */
    public ArrayList<MediaItem> files = new ArrayList<>();
    /**
     * Path under external storage, given to the one-argument constructor and kept in the
     * arguments, so that a fragment Android recreates has it too.
     */
    public String mediaPath ;
    /**
     * Constructor
     */
    public VideoStatusFragment() {
    }

    /**
     * Constructor
     * to accept the DirectoryPath as argument
     */
    public VideoStatusFragment(String mediaPath) {
        this.mediaPath =mediaPath;
        Bundle arguments = new Bundle();
        arguments.putString("mediaPath", mediaPath);
        setArguments(arguments);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireArguments throws IllegalStateException when no arguments were set, as happens
        // when the empty constructor is used directly; a missing key gives null, and replace in
        // onCreateView then fails on it.
        mediaPath = requireArguments().getString("mediaPath");
    }

    /**
     * Builds the grid and starts loading the status files from the media folder.
     *
     * @return : A View object
     */
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_video, container, false);

        recyclerView = view.findViewById(R.id.rvMain);
        recyclerView.setHasFixedSize(true);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        recyclerView.setLayoutManager(layoutManager);

        // Example: mediaPath "Android/media/com.whatsapp/WhatsApp/Media/WhatsApp Video" puts
        // legacyVideosDir at that path and videosDir at "WhatsApp/Media/WhatsApp Video". A path
        // without that prefix makes both folders the same.
        legacyVideosDir = new File(Environment.getExternalStorageDirectory() +
                File.separator + mediaPath);
        videosDir = new File(Environment.getExternalStorageDirectory()
                + File.separator + mediaPath.replace("Android/media/com.whatsapp/WhatsApp/Media/","WhatsApp/Media/"));
        // videosDir is tried first, so when both folders exist only videosDir is scanned.
        if (videosDir.exists()) {
            (new Thread(new VideoScanTask(this, videosDir))).start();
        }
        else if (legacyVideosDir.exists()) {
            (new Thread(new VideoScanTask(this, legacyVideosDir))).start();
        }
        // The adapter is created after the thread starts; the task's post to the main looper runs
        // only after this method returns, so the adapter exists by the time it is notified.
        this.adapter = new VideoAdapter();
        recyclerView.setAdapter(adapter);
        return view;
    }

    public class VideoAdapter extends RecyclerView.Adapter {
        // Outer fragment, used by the click listeners.
        public final VideoStatusFragment fragment = VideoStatusFragment.this;

        public class VideoViewHolder extends RecyclerView.ViewHolder {
            public ImageView thumbnail;
            public RelativeLayout itemLayout;
            public ImageView saveButton;

            public VideoViewHolder(@NonNull View view) {
                super(view);
                thumbnail = view.findViewById(R.id.ivThumbnail);
                itemLayout = view.findViewById(R.id.RL);
                saveButton = view.findViewById(R.id.btn_save_to_Gallery);
            }
        }

        @Override
        public int getItemCount() {
            return files.size();
        }

        @NonNull
        @Override
        public VideoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_status_image, parent, false);
            return new VideoViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // The cast holds because onCreateViewHolder only creates VideoViewHolder.
            VideoViewHolder holder1 = (VideoViewHolder) holder;
            holder1.itemLayout.setOnClickListener(new VideoOpenClickListener(this, position));
            // Every item goes to Glide from its path, whatever its extension.
            Glide.with(getActivity()).load(files.get(position).path).into(holder1.thumbnail);
            // The save button is hidden on every bind, though its listener is still attached
            // below.
            holder1.saveButton.setVisibility(View.GONE);
            holder1.saveButton.setOnClickListener(new VideoSaveClickListener(this, position));
        }
    }
}
