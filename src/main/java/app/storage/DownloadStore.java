/*
 * Holds the queued downloads and persists them by serializing the whole object to downloads.dat in
 * the app's private files folder. load falls back to an empty store when that file is missing or
 * unreadable. uniqueFileName checks both the queue and the app's public folder before a name is
 * handed out.
 */
package app.storage;

import android.content.Context;
import android.os.Environment;

import com.C.Browser.BrowserMain;
import com.C.Browser.R;

import app.video.list.model.DownloadItem;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DownloadStore implements Serializable {

    public List<DownloadItem> downloads = new ArrayList<>();

    public DownloadStore() {
    }


    // Picks a name that is neither taken on disk nor by a queued download.
    public final String uniqueFileName(String name, String extension){
        // Keeps word characters, spaces and ( ) ' ! [ ] -, then trims, so "My: Video?" becomes "My
        // Video".
        name = name.replaceAll("[^\\w ()'!\\[\\]\\-]","").trim();
        // Names longer than 127 characters are cut to 127; a name that sanitizes to nothing
        // becomes "video".
        if(name.length() > 127){
            name = name.substring(0,127);
        } else if(name.equals("")){
            name = "video";
        }
        // The folder is the public external folder named by the app_name string.
        File folder = Environment.getExternalStoragePublicDirectory(BrowserMain.instance.getApplicationContext()
                .getString(R.string.app_name));
        File file = new File(folder, name + "." + extension);
        StringBuilder builder = new StringBuilder(name);
        int i = 0;
        // Example: if "clip.mp4" is taken and "clip 1.mp4" is free, builder ends at "clip 1"; if
        // the bare name is free, builder stays "clip".
        while (file.exists()){
            i=i+1;
            builder = new StringBuilder(name);
            builder.append(" ").append(i);
            file = new File(folder, builder + "." + extension);
        }
        boolean contains;
        // Counting continues from the last disk suffix, and each name the queue takes is checked on
        // disk again, so the result is free both on disk and among queued download names.
        while (true) {
            contains = false;
            for (DownloadItem item : downloads) {
                if (item.name.equals(builder.toString())) {
                    contains = true;
                }
            }
            if (!contains && !file.exists()) {
                // The returned name has no extension. In the example above, a queued item named
                // "clip 1" moves the result to "clip 2" if that file is also free.
                return builder.toString();
            }
            i=i+1;
            builder = new StringBuilder(name);
            builder.append(" ").append(i);
            file = new File(folder, builder + "." + extension);
        }
    }

    public static DownloadStore load(Context context){
        File file = new File(context.getFilesDir(), "downloads.dat");
        DownloadStore store = new DownloadStore();
        if(file.exists()){
            try (FileInputStream fis=new FileInputStream(file);
                 ObjectInputStream ois=new ObjectInputStream(fis)) {
                store=(DownloadStore) ois.readObject();
            } catch (ClassNotFoundException | IOException e) {
                e.printStackTrace();
            }
        }
        return store;
    }

    public DownloadItem first(){
        // Returns the head of the list, or null when it is empty.
        if(downloads.size()>0){
            return downloads.get(0);
        }
        return null;
    }

    public void save(Context context){
        File file = new File(context.getFilesDir(), "downloads.dat");
        try (FileOutputStream fos = new FileOutputStream(file);
             ObjectOutputStream oos = new ObjectOutputStream(fos)) {
            // Overwrites the file with the whole store; errors are only printed.
            oos.writeObject(this);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
