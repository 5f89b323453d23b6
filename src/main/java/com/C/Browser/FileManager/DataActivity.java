/*
 * Lists the .jpg files found directly in Pictures/Camera on external storage, orders them with
 * FileDateComparator, and shows them in a three-column grid. onCreate fills the thumbnails list
 * once, before the adapter is attached. The inner adapter then reads that list by position, and
 * Glide loads each image from its stored path when a row is bound.
 */
package com.C.Browser.FileManager;

import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.C.Browser.R;
import com.bumptech.glide.Glide;

import app.gallery.FileDateComparator;
import app.status.media.BitmapHolderActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

public class DataActivity extends AppCompatActivity {

    public RecyclerView recyclerView;
    public ThumbnailAdapter adapter;

    public ArrayList<BitmapHolderActivity> thumbnails = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_data);

        recyclerView = findViewById(R.id.rvMain);


        recyclerView = findViewById(R.id.rvMain);

        // Fixed size tells the RecyclerView that item changes never alter its own size, so it can
        // skip a full relayout when they happen.
        recyclerView.setHasFixedSize(true);



        GridLayoutManager gridLayoutManager = new GridLayoutManager(getApplicationContext(), 3);

        recyclerView.setLayoutManager(gridLayoutManager);

        File file = new File(Environment.getExternalStorageDirectory().toString() + "/Pictures/Camera");

        // listFiles returns null when the folder is missing or unreadable; the null check then
        // leaves the list empty and the grid blank.
        File[] files = file.listFiles();
        if (files != null) {
            Arrays.sort(files, new FileDateComparator(this));
            for (File current_file : files) {
                // Subfolders are logged and skipped, not searched.
                if (current_file.isDirectory()) {
                    Log.d("directory", "fn_video: directory do nothing ");
                } else if (current_file.getName().endsWith(".jpg")) {
                    BitmapHolderActivity bitmapHolder = new BitmapHolderActivity();
                    // Only the path is kept here: each thumbnail is loaded off the main thread
                    // when its row is bound, so a large folder neither delays the first frame nor
                    // holds every bitmap at once.
                    bitmapHolder.path = current_file.getAbsolutePath();
                    thumbnails.add(bitmapHolder);
                }
            }

        }




        // The list is complete when the adapter is created and is not changed afterwards, so no
        // change notification is needed.
        adapter = new ThumbnailAdapter();
        recyclerView.setAdapter(adapter);

    }

    public class ThumbnailAdapter extends RecyclerView.Adapter<ThumbnailAdapter.ThumbnailViewHolder>{

        @NonNull
        @Override
        public ThumbnailViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_status_image, parent, false);
            return new ThumbnailViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ThumbnailViewHolder holder, int position) {
            // Position indexes the same list that getItemCount measures, so it falls inside that
            // list.
            Glide.with(DataActivity.this).load(thumbnails.get(position).path).into(holder.imageView);

        }

        @Override
        public int getItemCount() {
            return thumbnails.size();
        }

        public class ThumbnailViewHolder extends RecyclerView.ViewHolder{
            public ImageView imageView;

            public ThumbnailViewHolder(@NonNull View itemView) {
                super(itemView);

                imageView = itemView.findViewById(R.id.ivThumbnail);
                RelativeLayout relativeLayout = itemView.findViewById(R.id.RL);
                ImageView done = itemView.findViewById(R.id.btn_save_to_Gallery);
            }
        }
    }
}
