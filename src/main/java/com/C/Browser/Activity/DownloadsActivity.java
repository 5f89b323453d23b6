/*
 * Shows the download queue and the list of finished files in two lists, and keeps them in step
 * with the download service through static callback fields it sets on DownloadManager. The queue
 * is loaded from DownloadStore and the finished names from CompletedStore, and most edits to
 * either list are saved through its store and then reported to the matching adapter. Only the head
 * of the queue is sent to the service; when it finishes or fails it moves to the finished list,
 * the queue is saved, and startDownload sends the next head. While the service runs, a
 * SpeedUpdater posted on the main-thread handler reads DownloadManager's static counters each
 * second to redraw the speed, the remaining time and the head row, and resetSpeed stops that loop.
 * Finished names are file names in the public external directory named after the app, and rows
 * whose file is gone are dropped.
 */
package com.C.Browser.Activity;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.format.Formatter;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.C.Browser.BrowserMain;
import com.C.Browser.Browsers.DownloadManager;
import com.C.Browser.R;
import com.github.anastr.speedviewlib.SpeedView;

import app.browser.callbacks.DownloadsRefresher;
import app.browser.callbacks.CompletedAdder;
import app.browser.callbacks.InProgressViewUpdater;
import app.browser.callbacks.CompletedViewUpdater;
import app.video.list.model.DownloadItem;
import app.browser.core.video.utils.DividerDecoration;
import app.browser.core.video.utils.RenameDialog;
import app.browser.core.video.utils.ThumbnailCache;
import app.storage.CompletedStore;
import app.storage.DownloadStore;
import app.util.AppUtils;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Implements its own callback interfaces and stores itself in inProgressViewUpdater,
 * completedViewUpdater and completedAdder during onCreate, so every call made through those fields
 * lands back in this activity's own methods.
 */
public class DownloadsActivity extends AppCompatActivity implements DownloadManager.DownloadCallback, DownloadManager.DownloadListener, CompletedViewUpdater, InProgressViewUpdater, CompletedAdder {

  public TextView completedCountText;
  public TextView inProgressCountText;
  public SpeedUpdater speedUpdater;
  public Handler handler;
  public TextView speedText;
  public TextView remainingText;
  public SpeedView speedView;
  public RecyclerView completedList;
  public RecyclerView inProgressList;
  public InProgressViewUpdater inProgressViewUpdater;
  public TextView playStopButton;
  public TextView deleteButton;
  /**
   * After onCreate, and again after addCompleted or onDownloadError, this is the very list object
   * held in completedStore.names, so clearing or removing here changes what completedStore.save
   * writes.
   */
  public List<String> completedFiles;
  public CompletedStore completedStore;
  /**
   * Same list object as playlist.downloads after onCreate; index 0 is the item the service is
   * sent, and saveInProgressItems persists the whole list through playlist.
   */
  public List<DownloadItem> inProgress;
  public DownloadStore playlist;
  /**
   * Bitmaps keyed by absolute file path; the finished adapter starts a ThumbnailTask only when no
   * bitmap is stored for a row's path.
   */
  public ThumbnailCache thumbnailCache = new ThumbnailCache();
  public CompletedAdder completedAdder;
  
  public CompletedViewUpdater completedViewUpdater;
  /**
   * Non-null from the moment an in-progress rename dialog is built until its rename or dismiss
   * runs; the finish and error callbacks check it so they can close that dialog.
   */
  public RenameDialog mRenameDialog;

  /**
   * Adds name.type through the store, which also saves it, then points completedFiles at the
   * store's list again and reports one insert at position 0. With no loaded store, an empty one is
   * created first so the name is not lost.
   */
  public void addCompleted(DownloadItem dm) {
    if(completedStore == null) {
      completedStore = new CompletedStore();
    }
    completedStore.addAndSave(getApplicationContext(),dm.name + "." + dm.type);
    completedFiles = completedStore.names;
    completedList.getAdapter().notifyItemRangeInserted(0,1);
  }

  /**
   * Redraws the speed readout, the remaining-time text and queue row 0 from DownloadManager's
   * static fields; it touches views, so it must run on the main thread.
   */
  public class SpeedUpdater implements Runnable {

    @Override
    public void run() {
      long speed = DownloadManager.getSpeed();
      String speedText1;
      speedText1 = Formatter.formatShortFileSize(getApplicationContext(), speed) + "/s";
      speedText.setText(speedText1);
      if(speed > 0) {
        // estimated remaining time in milliseconds
        long remainingMillis;

        // Chunked downloads and a missing current download get no estimate; a zero estimate falls
        // through to the last branch below and shows "0s". The estimate divides by
        // DownloadManager.bytesPerSecond, not by the speed read above.
        if (DownloadManager.chunked || DownloadManager.currentDownload == null) {
          remainingMillis = 0;
        } else {
          // Integer division runs before the multiply, so the estimate moves in whole seconds:
          // 10,000 bytes left at 3,000 bytes/s gives 3 * 1000 = 3000 ms, not 3333.
          remainingMillis = (DownloadManager.totalBytes - DownloadManager.downloadedBytes) / DownloadManager.bytesPerSecond * 1000;

        }
        // Each unit is the remainder after the larger one: 3,725,000 ms is 3725 s and 62 whole
        // minutes, so hours is 1, minutes is 62 - 60 = 2 and seconds is 3725 - 62 * 60 = 5.
        long hours = TimeUnit.MILLISECONDS.toHours(remainingMillis);
        long minutes = TimeUnit.MILLISECONDS.toMinutes(remainingMillis)
            - TimeUnit.HOURS.toMinutes(hours);
        long seconds = TimeUnit.MILLISECONDS.toSeconds(remainingMillis)
            - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(remainingMillis));
        String text;
        // The text starts at the largest nonzero unit: the example above shows "1h 2m 5s", 125,000
        // ms shows "2m 5s" (2 minutes, 125 - 120 seconds), and anything under a minute shows only
        // seconds, such as "45s".
        if(hours > 0) {
          text = hours + "h " + minutes + "m " + seconds + "s";
        }
        else if(TimeUnit.MILLISECONDS.toMinutes(remainingMillis) > 0){
          text = TimeUnit.MILLISECONDS.toMinutes(remainingMillis) + "m " + seconds + "s";
        }
        else {
          text = TimeUnit.MILLISECONDS.toSeconds(remainingMillis) + "s";
        }
        remainingText.setText(text);
        speedView.k(speed);
        speedView.setWithTremble(false);
      }
      else {
        // With no speed, the remaining text uses the same resource that resetSpeed sets.
        remainingText.setText(R.string.remaining_undefine);
        speedView.l();
        speedView.k(0);
      }
      // Row 0 is the queue head, the item the service was sent, so only that row is rebound to
      // read its file's new length.
      getInProgressAdapter().notifyItemChanged(0);
      // Reschedules itself every second on the main handler; resetSpeed and onDestroy remove this
      // callback.
      handler.postDelayed(this,1000);
    }
  }

  /**
   * Order matters here: views first, then both stores, then the queue adapter before any
   * getInProgressAdapter call, then the finished adapter before the intent handling notifies it.
   */
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_downloads);
    speedText = findViewById(R.id.downloadSpeed);
    remainingText = findViewById(R.id.remaining);
    completedCountText = findViewById(R.id.tvDownloads);
    inProgressCountText = findViewById(R.id.tvDownloading);
    speedView = findViewById(R.id.speedView);
    speedView.l();
    // A main-looper handler makes SpeedUpdater's delayed self-posts run on the UI thread.
    handler = new Handler(Looper.getMainLooper());
    speedUpdater = new SpeedUpdater();
    
    playStopButton = findViewById(R.id.tvPlayStop);
    deleteButton = findViewById(R.id.tvDelete);
    // Clear-all asks first, then empties only the finished list and its saved names; this handler
    // deletes no files from disk.
    deleteButton.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            new android.app.AlertDialog.Builder(DownloadsActivity.this)
                .setMessage(DownloadsActivity.this.getResources()
                .getString(R.string.empty_download_list))
                .setPositiveButton(
                    "Yes",
                    new DialogInterface.OnClickListener() {
                      public void onClick(DialogInterface dialog, int which) {
                        // The count is taken before clear so notifyItemRangeRemoved can report how
                        // many rows went.
                        int count = DownloadsActivity.this.completedFiles.size();
                        DownloadsActivity.this.completedFiles.clear();
                        // completedFiles is the store's own names list, so this save writes the
                        // now empty list.
                        if(completedStore != null) completedStore.save(DownloadsActivity.this);
                        DownloadsActivity.this.completedList.getAdapter().notifyItemRangeRemoved(0,count);
                        DownloadsActivity.this.completedViewUpdater.updateCompletedView();
                      }
                    })
                .setNegativeButton(
                    "No",
                    new DialogInterface.OnClickListener() {
                      public void onClick(DialogInterface dialog, int which) {}
                    })
                .create()
                .show();
          }
        });
    // The empty list is replaced at once by the stored queue, so inProgress and playlist.downloads
    // are one list and saving playlist saves the queue.
    inProgress = new ArrayList<>();
    playlist = DownloadStore.load(getApplicationContext());
    inProgress = playlist.downloads;
    completedList = findViewById(R.id.rvDownloads);
    inProgressList = findViewById(R.id.rvDownloading);
    // Likewise the finished list becomes the loaded store's own names list rather than a copy.
    completedFiles = new ArrayList<>();

    completedStore = CompletedStore.load(getApplicationContext());
    completedFiles = completedStore.names;

    inProgressList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
    inProgressList.setAdapter(new InProgressAdapter());
    inProgressList.setHasFixedSize(false);
    Context applicationContext = getApplicationContext();
    // Only the queue list gets this divider; the finished list has no item decoration here.
    DividerItemDecoration divider = new DividerDecoration(applicationContext, LinearLayoutManager.VERTICAL, applicationContext);
    Drawable drawable = applicationContext.getResources().getDrawable(R.drawable.greydivider);
    // The drawable is checked so setDrawable never receives null; a missing resource stops
    // onCreate with an exception.
    if (drawable == null) {
      throw new IllegalArgumentException("Drawable cannot be null.");
    }
    divider.setDrawable(drawable);
    inProgressList.addItemDecoration(divider);

    // The screen starts in the state the service is in: if it is running, the button offers Stop,
    // the adapter is marked not stopped and the speed loop begins; otherwise the readouts are
    // reset.
    if (AppUtils.isServiceRunning(DownloadManager.class, this.getApplicationContext())) {
      playStopButton.setText("Stop Download");
      getInProgressAdapter().isStopped = false;
      // runOnUiThread runs the updater at once because onCreate is already on the main thread, and
      // the updater then keeps posting itself.
      if(speedUpdater != null) runOnUiThread(speedUpdater);
    }
    else {
      playStopButton.setText("Start Download");
      getInProgressAdapter().isStopped = true;
      if(speedUpdater != null) resetSpeed();
    }
    // DownloadManager's static callback fields point at this instance until onDestroy clears them.
    DownloadManager.downloadCallback = this;
    DownloadManager.downloadListener = this;
    completedList.setAdapter(new CompletedAdapter());
    completedList.setLayoutManager(new LinearLayoutManager(this.getApplicationContext()));
    completedList.setHasFixedSize(false);

    playStopButton.setOnClickListener(
        new View.OnClickListener() {
          public void onClick(View view) {
            // A running service is stopped and the screen refreshed through DownloadsRefresher;
            // otherwise startDownload sends the queue head.
            if (AppUtils.isServiceRunning(DownloadManager.class, DownloadsActivity.this.getApplicationContext())) {
              DownloadManager.stopDownload();
              runOnUiThread(new DownloadsRefresher(DownloadsActivity.this));
            } else {
              startDownload();
            }
          }
        });
    // These must be set before onResume, which calls through two of them, and before the clear-all
    // handler can use completedViewUpdater.
    inProgressViewUpdater = this;
        completedViewUpdater = this;
        completedAdder = this;
    DownloadItem dm = null;
    Intent intent = this.getIntent();
    if(intent != null) {
      // A "data" extra is a DownloadItem shown as just finished: the queue is emptied and saved,
      // its section hidden, and name.type appended before reversing, so the new name comes first
      // and the older names flip order. The new name is written to disk by the store save in
      // onResume.
      dm = (DownloadItem) intent.getSerializableExtra("data");
      if(dm != null){
        inProgress.clear();
        saveInProgressItems();
        inProgressList.getAdapter().notifyDataSetChanged();
        findViewById(R.id.rlDownloading).setVisibility(View.GONE);
        findViewById(R.id.rvDownloading).setVisibility(View.GONE);
        completedFiles.add(dm.name + "." + dm.type);
        Collections.reverse(completedFiles);
      }
      completedList.getAdapter().notifyDataSetChanged();
    }
  }

  @Override
  public void onDestroy() {
    // Stops the one-second loop and unregisters, so DownloadManager's static fields stop pointing
    // at this activity once it is destroyed.
    handler.removeCallbacks(speedUpdater);
    DownloadManager.downloadCallback = null;
    DownloadManager.downloadListener = null;
    super.onDestroy();
  }

  @Override
  public void onResume() {
    super.onResume();

    // Missing names are gathered first and removed after the loop, because removing inside the
    // for-each would throw ConcurrentModificationException. A duplicated missing name is listed
    // twice, and remove(Object) then drops one copy per entry, so both go.
    ArrayList<String> removeList = new ArrayList<>();
    for (String s : completedFiles) {
      File existenceTest = new File(Environment.getExternalStoragePublicDirectory(getString(R.string.app_name)), s);
      if (!existenceTest.exists()){
        removeList.add(s);
      }
    }
    for(String missing: removeList) {
      completedFiles.remove(missing);
    }
    completedList.getAdapter().notifyDataSetChanged();
    completedStore.save(getApplicationContext());
    this.inProgressViewUpdater.updateInProgressView();
    this.completedViewUpdater.updateCompletedView();
  }

  /**
   * Rows come straight from completedFiles by position; each entry is a file name inside the app's
   * public external directory.
   */
  public class CompletedAdapter extends RecyclerView.Adapter {
    public CompletedAdapter() {}

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,int viewType) {
      LayoutInflater inflater = LayoutInflater.from(DownloadsActivity.this);
      View view = inflater.inflate(R.layout.downloads_completed_item,parent,false);
      return new CompletedViewHolder(view);
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder,int position) {
      final CompletedViewHolder viewHolder = (CompletedViewHolder) holder;
      String name = completedFiles.get(position);
      viewHolder.setDownloadName(name);
      File file = new File(Environment.getExternalStoragePublicDirectory(getString(R.string.app_name)), name);
      if (file.exists()) {
        // The size shown is the file's current length, formatted for display.
        viewHolder.setText(Formatter.formatFileSize(getApplicationContext(),file.length()));
      }
      else {
        // A missing file is dropped once the layout that binds its row is done: the adapter may
        // not be told of a removal during layout. The position comes from the holder.
        completedList.post(new Runnable() {
          public void run() {
            int pos = viewHolder.getAdapterPosition();
            completedFiles.remove(pos);
            completedStore.save(getApplicationContext());
            completedList.getAdapter().notifyItemRemoved(pos);
            completedViewUpdater.updateCompletedView();
          }
        });
      }
      // Tag and placeholder are set on every bind, so a recycled row shows the play icon instead
      // of the previous file's thumbnail until its own is set.
      viewHolder.thumbnailView.setTag(file.getAbsolutePath());
      viewHolder.thumbnailView.setImageResource(R.drawable.ic_play);
      String absolutePath = file.getAbsolutePath();
      // A cached bitmap is shown at once; otherwise a task is started with this view and path.
      if (thumbnailCache.bitmaps.get(absolutePath) == null) {
        thumbnailCache.new ThumbnailTask(viewHolder.thumbnailView, absolutePath).execute(absolutePath);
      } else {
        viewHolder.thumbnailView.setImageBitmap(thumbnailCache.bitmaps.get(absolutePath));
      }
    }

    public int getItemCount() {
      return completedFiles.size();
    }
  }

  /**
   * Keeps its row's name split into baseName and extension by setDownloadName on each bind; the
   * menu and thumbnail actions rebuild the file path from these two fields.
   */
  public class CompletedViewHolder extends RecyclerView.ViewHolder implements ViewTreeObserver.OnGlobalLayoutListener {
    public String baseName;
    public String extension;
    public boolean layoutAdjusted;
    public TextView nameText;
    public ImageView thumbnailView;
    public TextView sizeText;

    public CompletedViewHolder(View itemView) {
      super(itemView);
      nameText = itemView.findViewById(R.id.downloadCompletedName);
      sizeText = itemView.findViewById(R.id.downloadCompletedSize);
      thumbnailView = itemView.findViewById(R.id.downloadThumnail);
      // The row menu offers delete, rename and share for this row's file.
      itemView.findViewById(R.id.download_menu).setOnClickListener(
          new View.OnClickListener() {
            public void onClick(View view) {
              PopupMenu dropDownMenu = new PopupMenu(DownloadsActivity.this.getApplicationContext(), view);
              dropDownMenu.getMenuInflater().inflate(R.menu.download_menu,dropDownMenu.getMenu());
              dropDownMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                public boolean onMenuItemClick(final MenuItem item) {
                  switch (item.getItemId()) {
                    case R.id.download_delete:
                      new AlertDialog.Builder(DownloadsActivity.this)
                          .setMessage("Are you sure you want to delete?")
                          .setPositiveButton(
                              "Yes",
                              new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                  // Position is read when Yes is pressed, so earlier removals are
                                  // taken into account. Only the list entry and its saved name go;
                                  // this handler leaves the file on disk.
                                  final int position = getAdapterPosition();
                                  completedFiles.remove(position);
                                  completedStore.save(getApplicationContext());
                                  completedList.getAdapter().notifyItemRemoved(position);
                                    completedViewUpdater.updateCompletedView();
                                }
                              })
                          .setNegativeButton(
                              "No",
                              new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {}
                              })
                          .create()
                          .show();
                      return true;
                    case R.id.download_rename:
                      // The dialog starts with the current base name; onRename renames the file on
                      // disk, keeping its extension. Only when File.renameTo returns true are the
                      // list entry replaced, the store saved and the row rebound; a false result
                      // shows a toast and leaves the list as it was.
                      new RenameDialog(CompletedViewHolder.this.getActivity(), baseName) {
                        public void onRename(String name) {
                          File directory = Environment.getExternalStoragePublicDirectory(DownloadsActivity.this.getString(R.string.app_name));
                          File renamed = new File(directory, name + "." + CompletedViewHolder.this.extension);
                          if (new File(directory, CompletedViewHolder.this.baseName + "." + CompletedViewHolder.this.extension)
                              .renameTo(renamed)) {
                            DownloadsActivity.this.completedFiles
                                .set(CompletedViewHolder.this.getAdapterPosition(), name + "." + CompletedViewHolder.this.extension);
                            DownloadsActivity.this.completedStore.save(DownloadsActivity.this.getApplicationContext());
                            DownloadsActivity.this.completedList.getAdapter().notifyItemChanged(CompletedViewHolder.this.getAdapterPosition());
                          } else {
                            Toast.makeText(DownloadsActivity.this.getApplicationContext(),
                                "Failed: Invalid Filename", Toast.LENGTH_SHORT).show();
                          }
                        }
                        public void onDismiss(DialogInterface dialog) {}
                      };
                      return true;
                    case R.id.download_share:
                      // FileProvider turns the file into a content URI under this authority, and
                      // the read-grant flag lets the receiving app open it.
                      final File file = new File(new File(Environment.getExternalStoragePublicDirectory(getString(R.string.app_name)), baseName + "." + extension).getAbsolutePath());
                      final Uri fileUri = FileProvider.getUriForFile(getApplicationContext(),"com.C.Browser.fileprovider",file);
                      StringBuilder myString = new StringBuilder();
                      myString.append(getString(R.string.msg_share));
                      myString.append("\n");
                      myString.append(getString(R.string.app_link));
                      if (fileUri != null) {
                        Intent shareIntent = new Intent();
                        shareIntent.setAction(Intent.ACTION_SEND);
                        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        shareIntent.setType("*/*");
                        shareIntent.putExtra(Intent.EXTRA_TEXT, myString.toString());
                        shareIntent.putExtra(Intent.EXTRA_STREAM, fileUri);
                        // ActivityNotFoundException is caught and reported with a toast instead of
                        // ending the activity.
                        try
                        {
                          startActivity(Intent.createChooser(shareIntent, "Share via"));
                        }
                          catch (ActivityNotFoundException ignore)
                          { 
                    Toast.makeText(getApplicationContext(),"No App Available",Toast.LENGTH_SHORT).show();
                          }
                      }
                      return true;
                  }
                  return onMenuItemClick(item);
                }
              });
              dropDownMenu.show();
            }
          });
      // The layout listener fixes the name width once the row has a real width; layoutAdjusted
      // limits this to a single adjustment per holder.
      itemView.getViewTreeObserver().addOnGlobalLayoutListener(this);
      layoutAdjusted = false;
      thumbnailView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          final Intent intent = new Intent(Intent.ACTION_VIEW);
          final File video = new File(new File(Environment.getExternalStoragePublicDirectory(getString(R.string.app_name)),
              baseName + "." + extension).getAbsolutePath());
          intent.setDataAndType(FileProvider.getUriForFile(getApplicationContext(),
                          "com.C.Browser.fileprovider",video),"video/*");
          intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);                 
          try {
            startActivity(intent);
          } catch (ActivityNotFoundException ignore) {
            Toast.makeText(getApplicationContext(),"No App Available",Toast.LENGTH_SHORT).show();
          }
        }
      });
    }

    /**
     * Called on every layout pass of the tree but acts once, after the row has a width: the name
     * may use the row width less 35dp, so a 1080 px row at density 3 gives 1080 - 105 = 975 px.
     */
    public void onGlobalLayout() {
      if (!layoutAdjusted && itemView.getWidth() != 0) {
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 35, getActivity().getResources().getDisplayMetrics());
        nameText.setMaxWidth(itemView.getMeasuredWidth() - padding);
        layoutAdjusted = true;
      }
    }

    public void setText(String text) {
      sizeText.setText(text);
    }

    /**
     * Splits at the last dot: "clip.part.mp4" gives baseName "clip.part" and extension "mp4".
     * Every name this class adds is built as name + "." + type, so it holds a dot.
     */
    public void setDownloadName(String text) {
      this.baseName = text.substring(0,text.lastIndexOf("."));
      this.extension = text.substring(text.lastIndexOf(".") + 1,text.length());
      nameText.setText(this.baseName);
    }

    /**
     * Gives the anonymous classes nested in the holder a direct reference to the enclosing
     * activity.
     */
    final DownloadsActivity getActivity() {
      return DownloadsActivity.this;
    }
  }

  public void startDownload() {
    // Uses the app's shared service intent when one is set, or else a plain intent to
    // DownloadManager. Only the queue head's fields are sent.
    Intent service = BrowserMain.instance.downloadServiceIntent;
    if (service == null) {
      service = new Intent(getApplicationContext(), DownloadManager.class);
    }

    // With an empty queue nothing is sent and the button text is left as it is.
    if (inProgress.size() > 0) {
      try {
        DownloadItem item = inProgress.get(0);
        service.putExtra("link",item.link);
        service.putExtra("name",item.name);
        service.putExtra("type",item.type);
        service.putExtra("size",item.size);
        service.putExtra("page",item.page);
        service.putExtra("chunked",item.chunked);
   service.putExtra("website",item.website);
        // Calling startService while the service already runs delivers another start command to
        // the same instance.
        startService(service);
        runOnUiThread(new Runnable() {
          public void run() {
            playStopButton.setText("Stop Download");
            getInProgressAdapter().isStopped = false;
          }
        });
        // Starts the one-second speed loop; runOnUiThread runs it directly when already on the
        // main thread and posts it otherwise.
        runOnUiThread(this.speedUpdater);
      } catch (Exception e) {
         e.printStackTrace();
      }
    }
  }

  /**
   * The cast holds because onCreate sets an InProgressAdapter on inProgressList; callers must come
   * after that setAdapter.
   */
  public InProgressAdapter getInProgressAdapter() {
    return (InProgressAdapter) inProgressList.getAdapter();
  }

  /**
   * Posted through runOnUiThread so any thread may call it; shows the count and hides the
   * clear-all button while the list is empty.
   */
  public void updateCompletedView() {
    runOnUiThread(new Runnable() {
      public void run() {
        completedCountText.setText(String.valueOf(completedFiles.size()));
        if(completedFiles.size() == 0) {
          deleteButton.setVisibility(View.GONE);
        }
        else {
          deleteButton.setVisibility(View.VISIBLE);
        }
      }
    });
  }

  /**
   * Same pattern for the queue: both the header and the list are hidden while the queue is empty.
   */
  public void updateInProgressView() {
    runOnUiThread(new Runnable() {
      public void run() {
        inProgressCountText.setText(String.valueOf(inProgress.size()));
        if (inProgress.size() == 0) {
          findViewById(R.id.rlDownloading).setVisibility(View.GONE);
          findViewById(R.id.rvDownloading).setVisibility(View.GONE);
        }
        else {
          findViewById(R.id.rlDownloading).setVisibility(View.VISIBLE);
          findViewById(R.id.rvDownloading).setVisibility(View.VISIBLE);
        }
      }
    });
  }

  /**
   * Row for a queued item, with a menu that deletes or renames that entry in inProgress.
   */
  public class InProgressViewHolder extends RecyclerView.ViewHolder implements ViewTreeObserver.OnGlobalLayoutListener {
    public boolean layoutAdjusted;
    public int measuredWidth;
    public TextView nameText;
    public ProgressBar progressBar;
    public TextView progressText;

    public InProgressViewHolder(View itemView) {
      super(itemView);
      nameText = itemView.findViewById(R.id.downloadVideoName);
      progressBar = itemView.findViewById(R.id.downloadProgressBar);
      progressText = itemView.findViewById(R.id.downloadProgressText);
      itemView.getViewTreeObserver().addOnGlobalLayoutListener(this);
      layoutAdjusted = false;
      layoutAdjusted = false;
      itemView.findViewById(R.id.download_progress_menu).setOnClickListener(
          new View.OnClickListener() {
            public void onClick(View view) {
              PopupMenu popupMenu = new PopupMenu(DownloadsActivity.this.getApplicationContext(), view);
              popupMenu.getMenuInflater().inflate(R.menu.download_progress_menu,popupMenu.getMenu());
              popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                public boolean onMenuItemClick(final MenuItem item) {
                  switch (item.getItemId()) {
                    case R.id.download_progress_delete:
                      new AlertDialog.Builder(DownloadsActivity.this)
                          .setMessage("Do you want to delete this item?")
                          .setPositiveButton(
                              "Yes",
                              new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                  final int position = getAdapterPosition();
                                  // Removing the head also calls startDownload, which sends the
                                  // new head, if any, to the service; other positions are only
                                  // removed and saved.
                                  if (position != 0) {
                                    inProgress.remove(position);
                                    saveInProgressItems();
                                    getInProgressAdapter().notifyItemRemoved(position);
                                  } else {
                                    inProgress.remove(position);
                                    saveInProgressItems();
                                    getInProgressAdapter().notifyItemRemoved(position);
                                    startDownload();
                                  }
                                    inProgressViewUpdater.updateInProgressView();
                                }
                              })
                          .setNegativeButton(
                              "No",
                              new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {}
                              })
                          .create()
                          .show();
                      return true;
                    case R.id.download_progress_rename:
                      // Position is captured when the menu item is picked and reused in onRename;
                      // -1 means the row is no longer in the adapter, so no dialog opens.
                      final int position = getAdapterPosition();
                      if (position == -1) {
                          return true;
                      }
                      // inProgress and playlist.downloads are one list, so both names reach the
                      // same item. A changed name is replaced by playlist.uniqueFileName(name,
                      // type); then the file named as the row still shows is renamed to the
                      // entry's new name. With no such file the change is only saved, and a failed
                      // rename puts the shown name back.
                      mRenameDialog = new RenameDialog(InProgressViewHolder.this.getActivity(), nameText.getText().toString()) {
                        public void onRename(String name) {
                          if (!playlist.downloads.get(position).name.equals(name)) {
                            playlist.downloads.get(position).name = playlist.uniqueFileName(name, playlist.downloads.get(position).type);
                          }
                          final File oldFile = new File(Environment.getExternalStoragePublicDirectory(getString(R.string.app_name)),
                              DownloadsActivity.this.inProgress.get(position).name);
                          File newFile = new File(Environment.getExternalStoragePublicDirectory(getString(R.string.app_name)),
                              nameText.getText().toString());
                          if (!newFile.exists() || newFile.renameTo(oldFile)) {
                            saveInProgressItems();
                            getInProgressAdapter().notifyItemChanged(position);
                          } else {
                            inProgress.get(position).name = nameText.getText().toString();
                            Toast.makeText(getApplicationContext(),"Failed: Cannot rename file", Toast.LENGTH_SHORT).show();
                          }
                          // Cleared so the finish and error callbacks no longer treat the dialog
                          // as open.
                          mRenameDialog = null;
                        }
                        public void onDismiss(DialogInterface dialog) {
                          mRenameDialog = null;
                        }
                      };
                      return true;
                  }
                  return onMenuItemClick(item);
                }
              });
              popupMenu.show();
            }
          });
    }

    /**
     * The same one-time 35dp trim as the finished rows, with the result also kept in
     * measuredWidth.
     */
    public void onGlobalLayout() {
      if (!layoutAdjusted && itemView.getWidth() != 0) {
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 35, getActivity().getResources().getDisplayMetrics());
        measuredWidth = itemView.getMeasuredWidth() - padding;
        nameText.setMaxWidth(measuredWidth);
        layoutAdjusted = true;
      }
    }

    final DownloadsActivity getActivity() {
      return DownloadsActivity.this;
    }
  }

  /**
   * isStopped decides how a row of unknown size draws its bar; pos names a row to bind as
   * invisible and starts at -1.
   */
  public class InProgressAdapter extends RecyclerView.Adapter {
    public boolean isStopped;
    public int pos = -1;

    public InProgressAdapter() {}

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,int viewType) {
      LayoutInflater inflater = LayoutInflater.from(getApplicationContext());
      View view = inflater.inflate(R.layout.downloads_in_progress_item,parent,false);
      return new InProgressViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder,int position) {
      InProgressViewHolder viewHolder = (InProgressViewHolder) holder;
      DownloadItem inProgressItem = inProgress.get(position);
      viewHolder.nameText.setText(inProgressItem.name);
      String ext = "." + inProgressItem.type;
      File file = new File(Environment.getExternalStoragePublicDirectory(getString(R.string.app_name)),
          inProgressItem.name + ext);
      if (file.exists()) {
        // The stored size is a byte count as a string, or "unknown". The percent is file length
        // over that size, capped at 100: 25 MB of 100 MB shows "25.00%", and 5 percent shows
        // "05.00%" because the pattern pads to two digits.
        if (inProgressItem.size != null && !inProgressItem.size.equals("unknown")) {
          long fileSize = file.length();
          long totalSize = Long.parseLong(inProgressItem.size);
          double percent = fileSize * 100.0 / totalSize;
          if(percent > 100) {percent = 100;}
          String formattedPercentage = new DecimalFormat("00.00").format(percent);
          // The bar gets the truncated integer, so 99.9 percent draws as 99.
          viewHolder.progressBar.setProgress((int) percent);
          String progressToDisplay = Formatter.formatFileSize(
              DownloadsActivity.this.getApplicationContext(), fileSize)
              + " / "
              + Formatter.formatFileSize(DownloadsActivity.this.getApplicationContext(), Long.parseLong(inProgressItem.size)) + " "
              + formattedPercentage
              + "%";
          viewHolder.progressText.setText(progressToDisplay);
        } else {
          // With no known size only the bytes so far are shown; the bar is indeterminate while
          // downloads run and is set back to determinate once isStopped is set.
          long fileSize = file.length();
          String formattedProgress = Formatter.formatShortFileSize(DownloadsActivity.this.getApplicationContext(), fileSize);
          viewHolder.progressText.setText(formattedProgress);
          if (!getInProgressAdapter().isStopped) {
            if (!viewHolder.progressBar.isIndeterminate()) {
              viewHolder.progressBar.setIndeterminate(true);
            }
          } else {
            viewHolder.progressBar.setIndeterminate(false);
          }
        }
      } else {
        // No file yet: zero progress, with the total when the size is known.
        if (inProgressItem.size != null && !inProgressItem.size.equals("unknown")) {
          String progressToDisplay = "0KB / "
              + Formatter.formatShortFileSize(DownloadsActivity.this.getApplicationContext(), Long.parseLong(inProgressItem.size)) + " 0%";
          viewHolder.progressText.setText(progressToDisplay);
        } else {
          viewHolder.progressText.setText("0kB");
        }
        viewHolder.progressBar.setProgress(0);
      }
      View currentView = viewHolder.itemView;
      // The row whose position equals pos is kept in the layout but not drawn; all others are made
      // visible again, since holders are reused.
      if (getInProgressAdapter().pos == viewHolder.getAdapterPosition()) {
          
        currentView.setVisibility(View.INVISIBLE);
      } else {
          currentView.setVisibility(View.VISIBLE);
      }
    }

    public int getItemCount() {
        return inProgress.size();
    }
  }
  
  /**
   * inProgress is playlist.downloads, so this writes the current queue.
   */
  public void saveInProgressItems() {
    playlist.save(getApplicationContext());
  }
  
  @Override
  public void onDownloadError() {
    // runOnUiThread lets this callback be called from any thread while the views are changed on
    // the main one.
    runOnUiThread(new Runnable() {
        public void run() {
          if(mRenameDialog != null && mRenameDialog.dialog.isShowing()) {
            mRenameDialog.dialog.dismiss();
          }
          playStopButton.setText("Start Download");
          resetSpeed();
            // A failed head is moved to the finished list just as a finished one would be, the
            // queue is saved, and startDownload then tries the next head.
            if(inProgress.size() > 0 ) {
                // Name and type are read before removal, because the store needs name.type after
                // the entry is gone.
                String name = inProgress.get(0).name;
                String ext = inProgress.get(0).type;
                inProgress.remove(0);
                saveInProgressItems();
                if(completedStore == null) {
                completedStore = new CompletedStore();
                }
                completedStore.addAndSave(getApplicationContext(),name + "." + ext);
                completedFiles = completedStore.names;
                completedList.getAdapter().notifyItemRangeInserted(0,1);
               completedViewUpdater.updateCompletedView(); 
                inProgressList.getAdapter().notifyItemRemoved(0);
                inProgressList.getAdapter().notifyDataSetChanged();
                inProgressViewUpdater.updateInProgressView();
            }
            completedList.getAdapter().notifyDataSetChanged();
          // Called even with an empty queue, where startDownload sends nothing.
          startDownload();
        }
      });
  }
  
  @Override
  public void onDownloadFinished() {
    runOnUiThread(new Runnable() {
        public void run() {
          // As on an error, a rename dialog left open holds an index into inProgress, and the head
          // entry is removed below, so the dialog is closed first.
          if(mRenameDialog != null && mRenameDialog.dialog.isShowing()) {
            mRenameDialog.dialog.dismiss();
          }
          playStopButton.setText("Start Download");
          resetSpeed();
          if(inProgress.size() > 0) {
            // Only name, link, page, size and type are copied into the new item, which is all
            // addCompleted uses to build name.type.
            DownloadItem cur = inProgress.get(0);
                      DownloadItem item = new DownloadItem();
                        item.name = cur.name;
            item.link = cur.link;
            item.page = cur.page;
            item.size = cur.size;
            item.type = cur.type;
            inProgress.remove(0);
            saveInProgressItems();
            // completedAdder is this activity, so this runs addCompleted, which saves the name and
            // reports the insert at position 0.
            completedAdder.addCompleted(item);
            completedViewUpdater.updateCompletedView();
            getInProgressAdapter().notifyItemRemoved(0);
            inProgressViewUpdater.updateInProgressView(); 
          }
          // With an empty queue startDownload sends nothing, so the chain of downloads stops here.
          startDownload();
        }
      });
  }
  
  /**
   * Removes any pending SpeedUpdater post first so the loop cannot overwrite the reset values a
   * second later, then resets the readouts and rebinds row 0 on the main thread.
   */
  public void resetSpeed() {
    handler.removeCallbacks(speedUpdater);
    runOnUiThread(new Runnable() {
        public void run() {
          speedText.setText(R.string.speed_0);
          speedView.l();
          speedView.k(0);
          remainingText.setText(R.string.remaining_undefine);
          getInProgressAdapter().notifyItemChanged(0);
        }
      });
  }

}
