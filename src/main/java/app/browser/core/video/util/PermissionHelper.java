package app.browser.core.video.util;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

/**
 * Asks for one runtime permission and calls {@link #onPermissions()} once it is granted, at once
 * when it already is. The answer comes back through the activity's result registry, so the host
 * activity needs no onRequestPermissionsResult of its own.
 */
public abstract class PermissionHelper {
    public Activity activity;

    public PermissionHelper(Activity activity) {
        this.activity = activity;
    }

    public abstract void onPermissions();

    public void request(String permission, int requestCode) {
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            onPermissions();
            return;
        }
        // A one-element array lets the callback reach its own launcher, which exists only after
        // register returns.
        final ActivityResultLauncher<String>[] launcher = new ActivityResultLauncher[1];
        // The activity must be a ComponentActivity. The request code makes the registry key unique
        // per request.
        launcher[0] = ((ComponentActivity) activity).getActivityResultRegistry().register(
                "permission" + requestCode, new ActivityResultContracts.RequestPermission(),
                new ActivityResultCallback<Boolean>() {
                    @Override
                    public void onActivityResult(Boolean granted) {
                        // The launcher is unregistered on the first answer, so each request uses
                        // its key once. A denial calls nothing.
                        launcher[0].unregister();
                        if (granted) {
                            onPermissions();
                        }
                    }
                });
        launcher[0].launch(permission);
    }
}
