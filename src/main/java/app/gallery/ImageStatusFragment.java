/*
 * Shows one status media folder as a three-column grid. onCreateView derives two candidate folders
 * from mediaPath and starts a StatusScanTask thread on the first one that exists; that task later
 * replaces files and notifies the adapter on the main thread. Each cell shows a pdf icon, a zip
 * icon or a Glide thumbnail. Its click listeners look up files by position when tapped.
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

public class ImageStatusFragment extends Fragment {
    /**
     * Statics that onCreateView overwrites from mediaPath, so every instance shares the last values
     * set.
     */
    public static File imagesDir = new File(Environment.getExternalStorageDirectory() +
            File.separator + "WhatsApp/Media/WhatsApp Images");
    public static File legacyImagesDir = new File(Environment.getExternalStorageDirectory() +
            File.separator + "Android/media/com.whatsapp/WhatsApp/Media/WhatsApp Images");
    public RecyclerView recyclerView;
    public ImageAdapter adapter;
    /**
     * Read by the adapter and by the click listeners; in this code only the scan task's
     * main-thread post changes it, so it stays empty when neither folder exists.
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
    public ImageStatusFragment() {
    }
    /**
     * Constructor
     * to accept the DirectoryPath as argument
     */
    public ImageStatusFragment(String mediaPath) {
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
        View view = inflater.inflate(R.layout.fragment_image, container, false);

        recyclerView = view.findViewById(R.id.rvMain);
        recyclerView.setHasFixedSize(true);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        recyclerView.setLayoutManager(layoutManager);

        // Example: mediaPath "Android/media/com.whatsapp/WhatsApp/Media/WhatsApp Images" puts
        // legacyImagesDir at that path and, after the replace below, imagesDir at
        // "WhatsApp/Media/WhatsApp Images". A path without that prefix makes both folders the
        // same.
        legacyImagesDir = new File(Environment.getExternalStorageDirectory() +
                File.separator + mediaPath);
        imagesDir = new File(Environment.getExternalStorageDirectory()
                + File.separator + mediaPath.replace("Android/media/com.whatsapp/WhatsApp/Media/","WhatsApp/Media/"));
        // imagesDir is tried first, so when both folders exist only imagesDir is scanned.
        if (imagesDir.exists()) {

            (new Thread(new StatusScanTask(this, imagesDir))).start();
            // The adapter can be assigned after the thread starts because the task only touches it
            // inside a post to the main looper, and that post runs after this method returns on
            // the main thread.
            this.adapter = new ImageAdapter();
        }
        else if (legacyImagesDir.exists()) {

            (new Thread(new StatusScanTask(this, legacyImagesDir))).start();
            this.adapter = new ImageAdapter();
        }
        else{
            // With neither folder present, no adapter is attached and the grid stays empty.
            return view;
        }

        recyclerView.setAdapter(adapter);
        return view;
    }

    public class ImageAdapter extends RecyclerView.Adapter {
        // Outer fragment, used by the click listeners.
        public final ImageStatusFragment fragment = ImageStatusFragment.this;

        public class ImageViewHolder extends RecyclerView.ViewHolder {
            public ImageView thumbnail;
            public RelativeLayout itemLayout;
            public ImageView saveButton;

            public ImageViewHolder(@NonNull View view) {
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
        public ImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_status_image, parent, false);
            return new ImageViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // The cast holds because onCreateViewHolder only creates ImageViewHolder.
            ImageViewHolder holder1 = (ImageViewHolder) holder;
            holder1.itemLayout.setOnClickListener(new ImageOpenClickListener(this, position));
            // The save button is hidden on every bind, though its listener is still attached
            // below.
            holder1.saveButton.setVisibility(View.GONE);
            // Only ".pdf" and ".PDF" match here, and only lowercase ".zip" matches below, so
            // "a.Pdf" or "b.ZIP" go to Glide like any image.
            if(files.get(position).name.endsWith(".pdf") ||files.get(position).name.endsWith(".PDF") ){
                holder1.thumbnail.setBackground(getContext().getResources().getDrawable(R.drawable.pdf));
            }
            else if(files.get(position).name.endsWith(".zip")){
                holder1.thumbnail.setBackground(getContext().getResources().getDrawable(R.drawable.zip));
            }
            else {
                Glide.with(getActivity()).load(files.get(position).path).into(holder1.thumbnail);
            }
            holder1.saveButton.setOnClickListener(new ImageSaveClickListener(this, position));
        }
    }
}
