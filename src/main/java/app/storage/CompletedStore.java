/*
 * Keeps a list of names, newest first, and persists it by serializing the whole object to
 * completed.dat in the app's private files folder.
 */
package app.storage;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CompletedStore  implements Serializable {
    public List<String> names = new ArrayList<>();



    public static CompletedStore load(Context context){
        CompletedStore store = new CompletedStore();
        File file = new File(context.getFilesDir(), "completed.dat");
        Log.d("jordan", "load: "+context.getFilesDir());
        // A missing or unreadable file yields the fresh empty store; read errors are only printed.
        if(file.exists()){
            try (FileInputStream fis=new FileInputStream(file);
                 ObjectInputStream ois=new ObjectInputStream(fis)) {
                store=(CompletedStore) ois.readObject();
            } catch (ClassNotFoundException | IOException e) {
                e.printStackTrace();
            }
        }
        return store;
    }

    public void addAndSave(Context context, String name){
        // Inserting at index 0 keeps the newest name first. Duplicates are kept, and each call
        // rewrites the whole file.
        names.add(0,name);
        save(context);
    }

    public void save(Context context){
        File file = new File(context.getFilesDir(), "completed.dat");
        try (FileOutputStream fos = new FileOutputStream(file);
             ObjectOutputStream oos = new ObjectOutputStream(fos)) {
            // Overwrites the file with this whole object; failures are printed and otherwise
            // ignored.
            oos.writeObject(this);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
