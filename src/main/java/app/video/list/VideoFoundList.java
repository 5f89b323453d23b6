/*
 * Collects video links found while browsing into a synchronized list and shows them through its
 * own RecyclerView adapter. addVideo can run on any thread: it checks for a duplicate link and
 * appends under the list's lock, then posts the adapter refresh to the main looper. Each row's
 * download button asks for storage write permission on Android M and later, then records a
 * DownloadItem in DownloadStore. When the size is unknown it hands that item straight to
 * DownloadProcessActivity. Otherwise it first starts the download service and drops the row from
 * the list.
 */
package app.video.list;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.video.list.model.DownloadItem;
import app.browser.core.video.util.PermissionHelper;
import app.storage.DownloadStore;

import com.C.Browser.Activity.DownloadProcessActivity;
import com.C.Browser.BrowserMain;
import com.C.Browser.Browsers.DownloadManager;
import com.C.Browser.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.ListIterator;

public class VideoFoundList {
  /**
   * Each single call on this list is locked by the Collections.synchronizedList wrapper, while
   * addVideo holds the list's lock for its whole scan-and-add.
   */
  public List<VideoInfo> videos;
  public Activity activity;
  public RecyclerView recyclerView;

  public VideoFoundList(Activity activity, RecyclerView recyclerView) {
    this.activity = activity;
    this.recyclerView = recyclerView;
    this.recyclerView.setAdapter(new VideoAdapter());
    this.recyclerView.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
    this.recyclerView.setHasFixedSize(true);
    videos = Collections.synchronizedList(new ArrayList<VideoInfo>());
  }

  /**
   * Removes entries one at a time from the front, then refreshes the adapter directly. Unlike
   * addVideo, it has to be called on the main thread.
   */
  public void clearVideos() {
    while (videos.size() > 0) {
      videos.remove(0);
    }
    recyclerView.getAdapter().notifyDataSetChanged();


  }

  public int getVideoCount() {
    return videos.size();
  }

  /**
   * Moves the list onto another RecyclerView with a new adapter over the same videos; this default
   * LinearLayoutManager is also vertical.
   */
  public void setRecyclerView(RecyclerView v) {
    this.recyclerView = v;
    this.recyclerView.setAdapter(new VideoAdapter());
    this.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
    this.recyclerView.setHasFixedSize(true);
  }

  /**
   * A null size becomes "unknown", which bindData shows as text and downloadFile sends through
   * DownloadProcessActivity. When audio is true, the item is built and then dropped without being
   * added.
   */
  public void addVideo(String size, String type, String link, String name, String pagelink, boolean chunked, final String web,  boolean audio) {
    if (size == null)
      size = "unknown";
    VideoInfo v = new VideoInfo();
    v.size = size;
    v.type = type;
    v.link = link;
    v.name = name;
    v.pageUrl = pagelink;
    v.chunked = chunked;
    v.website = web;
      if (audio)
          return;
    boolean has = false;
    // look for duplicate video links, as we dont want any duplicates; the look and the add hold
    // the list's lock, so a clear or another add on another thread can't come between them
    synchronized (videos) {
    ListIterator<VideoInfo> li = videos.listIterator();
    while (li.hasNext()) {
      VideoInfo item = li.next();
      // Duplicates are matched by link alone: a second call with the same link but another name or
      // size leaves the first entry unchanged.
      if (item.link.equals(v.link)) {
        has = true;
        break;
      }
    }
    if (!has) {
      videos.add(v);
      // The refresh goes through the main looper because RecyclerView must be notified on the UI
      // thread, and addVideo may be called from another thread.
      new Handler(Looper.getMainLooper()).post(new Runnable() {
        @Override
        public void run() {
          recyclerView.getAdapter().notifyDataSetChanged();

        }
      });
    }
    }
  }

  public void notifyDataChanged() {
    throw null;
  }

  public void openVideoPage(String vpath, String vname) {
    throw null;
  }


  public class VideoInfo {
    public String size;
    public String type;
    public String link;
    public String name;
    public String pageUrl;
    public boolean chunked = false;
    public String website;
  }

  //Adapter Class(Recycler view adapter)
  public class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.VideoViewHolder> {

    @Override
    public int getItemCount() {
      return videos.size();
    }

    @NonNull
    @Override
    public VideoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
      LayoutInflater layoutInflater = LayoutInflater.from(activity);
      View item = layoutInflater.inflate(R.layout.videos_found_item, parent, false);
      VideoViewHolder holder = new VideoViewHolder(item);
      return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull VideoViewHolder holder, int position) {
      holder.bindData(videos.get(position));
    }

    //View Holder Class
    public class VideoViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
      public TextView sizeText;
      public TextView nameText;
      public ImageView playButton;
      public ImageView downloadButton;

      public VideoViewHolder(View itemView) {
        super(itemView);
        sizeText = (TextView) itemView.findViewById(R.id.videoFoundSize);
        nameText = (TextView) itemView.findViewById(R.id.videoFoundName);
        playButton = (ImageView) itemView.findViewById(R.id.videoFoundPlay);
        playButton.setOnClickListener(this);
        downloadButton = (ImageView) itemView.findViewById(R.id.videoFoundDownload);
        downloadButton.setOnClickListener(this);

      }

      public void bindData(VideoInfo videoInfo) {
        // "unknown" is shown as it is. Any other text must parse as a long byte count, such as
        // "2048", or Long.parseLong throws NumberFormatException during binding.
        if (videoInfo.size == null || videoInfo.size.equals("unknown")) {

          sizeText.setText("unknown");
        } else {
          String fileSize = Formatter.formatShortFileSize(activity, Long.parseLong(videoInfo.size));

                sizeText.setText(fileSize);
        }
          // A null size, which addVideo never stores, replaces the text with a blank.
          if (videoInfo.size == null) {

              sizeText.setText(" ");
          }
        nameText.setText(videoInfo.name);
          // The play button is shown only for the four listed sites; with a null website, the
          // reused row keeps whatever visibility it had.
          if (videoInfo.website != null) {
              if (videoInfo.website.equals("facebook.com") || videoInfo.website.equals("twitter.com") || videoInfo.website.equals("instagram.com") || videoInfo.website.equals("m.vlive.tv")){
                  playButton.setVisibility(View.VISIBLE);
              }else {
                  playButton.setVisibility(View.GONE);

              }

          }
      }

      public void downloadFile() {
        // The row's current adapter position picks the entry; a row no longer in the adapter gives
        // -1, and videos.get then throws.
        int i = getAdapterPosition();
        VideoInfo v = videos.get(i);

        DownloadStore dm = DownloadStore.load(activity);
        String size = v.size;
        String type = v.type;
        String link = v.link;
        String name = v.name;
        String page = v.pageUrl;
        boolean chunked = v.chunked;
        String web = v.website;

        name = dm.uniqueFileName(name, type);
        DownloadItem download = new DownloadItem();
        download.link = link;
        download.name = name;
        download.page = page;
        download.size = size;
        download.type  = type;
        download.chunked = chunked;
        download.website = web;
        // The new item goes to the front of the store's list and is saved before first() is read
        // back into d, which both branches below send on.
        dm.downloads.add(0, download);
        dm.save(activity);
        DownloadItem d = dm.first();

        // An unknown size skips the service and leaves the row in the found list; a known size
        // starts the download service first.
        if (size.equals("unknown")) {
          Intent in = new Intent(activity, DownloadProcessActivity.class);
          in.putExtra("video", d);
          activity.startActivity(in);
        } else {
          // The service intent is one shared object on BrowserMain, so each download overwrites
          // its extras. DownloadManager.prepare() runs before they are set.
          Intent intent = BrowserMain.instance.downloadServiceIntent;
          DownloadManager.prepare();
          intent.putExtra("link", d.link);
          intent.putExtra("name", d.name);
          intent.putExtra("type", d.type);
          intent.putExtra("size", d.size);
          intent.putExtra("page", d.page);
          intent.putExtra("chunked", d.chunked);
          intent.putExtra("website", d.website);
          BrowserMain.instance.startService(intent);

          // remove the video from the found list
          videos.remove(getAdapterPosition());

          // notify the adapter that data has been reset
          VideoAdapter.this.notifyDataSetChanged();
          notifyDataChanged();
          Intent in = new Intent(activity, DownloadProcessActivity.class);
          in.putExtra("video",d);
          activity.startActivity(in);
        }

      }

      @Override
      public void onClick(View view) {
        if (view == downloadButton) {
          // Below Android M the storage permission is granted at install, so the download starts
          // at once; from M on, it runs from PermissionHelper's onPermissions callback.
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            new PermissionHelper(activity) {
              @Override
              public void onPermissions() {
                downloadFile();
              }
            }.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, 4444);

          } else
            downloadFile();
        } else if (view == playButton) {

          int i = getAdapterPosition();
          VideoInfo v = videos.get(i);
          openVideoPage(v.link, v.name);
        }
      }


    }

  }


}
