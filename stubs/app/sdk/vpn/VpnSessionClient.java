// Stand-in for the VPN SDK's VPN (start/stop of a session) under its readable name (app.sdk.vpn.VpnSessionClient).
package app.sdk.vpn;

import android.os.Handler;
import android.os.Looper;

import app.sdk.api.callback.ConnectionCallback;

import com.anchorfree.sdk.SessionConfig;

/**
 * The VPN. No tunnel is built: start and stop complete at once, and it keeps whether it is
 * {@link #connected} and to which {@link #country}. Callbacks arrive on the main thread.
 */
public class VpnSessionClient implements VpnProvider {
    public boolean connected;
    public String country;

    public void start(SessionConfig config, final ConnectionCallback callback) {
        connected = true;
        country = config.country;
        // Never calls onError, unlike the SDK, whose start can fail.
        post(callback);
    }

    public void stop(final ConnectionCallback callback) {
        connected = false;
        post(callback);
    }

    private static void post(final ConnectionCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onComplete();
            }
        });
    }
}
