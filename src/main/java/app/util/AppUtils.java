package app.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.util.TypedValue;
import android.view.View;

import java.security.cert.X509Certificate;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

/**
 * The app's static utilities: whether a service runs, trust-all TLS for the media probe, the base
 * domain of a URL, dp to px and whether a layout is right-to-left.
 */
public class AppUtils {

    /** Whether the given service of this app is running. */
    public static boolean isServiceRunning(Class<?> service, Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Integer.MAX_VALUE asks for every running service. Since Android 8 the list holds only
        // this app's own services.
        for (ActivityManager.RunningServiceInfo info : manager.getRunningServices(Integer.MAX_VALUE)) {
            // Services are matched by their fully qualified class name.
            if (service.getName().equals(info.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /** Lets HttpsURLConnection accept any certificate; host names are still checked. */
    public static void trustAllCertificates() {
        TrustManager[] trustAll = new TrustManager[]{new X509TrustManager() {
            @Override
            public void checkClientTrusted(X509Certificate[] chain, String authType) {
            }

            @Override
            public void checkServerTrusted(X509Certificate[] chain, String authType) {
            }

            @Override
            public X509Certificate[] getAcceptedIssuers() {
                return new X509Certificate[0];
            }
        }};
        try {
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(null, trustAll, new java.security.SecureRandom());
            HttpsURLConnection.setDefaultSSLSocketFactory(context.getSocketFactory());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** The last two labels of the URL's host, such as "youtube.com" for "https://m.youtube.com/x". */
    public static String baseDomain(String url) {
        String host = Uri.parse(url).getHost();
        // A string with no scheme has no host, so the whole input is treated as the host.
        if (host == null) {
            host = url;
        }
        int last = host.lastIndexOf('.');
        // A host with no dot, or only a leading dot, is returned whole. Only two labels are kept,
        // so "a.example.co.uk" gives "co.uk".
        int start = last > 0 ? host.lastIndexOf('.', last - 1) : -1;
        return host.substring(start + 1);
    }

    /** The given dp in pixels. */
    public static int dpToPx(Resources resources, int dp) {
        // The result is rounded to the nearest pixel: 10 dp at density 1.5 gives 15.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.getDisplayMetrics()));
    }

    /** Whether the layout runs right to left. */
    public static boolean isRtl(Resources resources) {
        // The direction comes from the configuration, not a view, so it follows the app's locale.
        return resources.getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }
}
