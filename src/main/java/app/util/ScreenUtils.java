/*
 * Static helpers for screen measurements, theme colours and a short vibration. Status bar height,
 * the dp unit and screen size are each computed on first use and cached in static fields, with -1
 * or a boolean marking "not yet computed". Later calls return the cached value without reading
 * resources again. The primary colour field selects a darker companion value through a fixed
 * lookup.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.WindowManager;

public class ScreenUtils {
    public static int accentColorBackup = ScreenUtils.accentColor;
    public static int[] screenSize;
    public static float dpUnitPx = -1.0f;
    public static float defaultScale = 1.0f;
    public static float scaleFactor = 1.0f;
    public static int statusBarHeight = -1;
    public static int primaryColorBackup = ScreenUtils.primaryColor;
    public static int accentColor = -49023;
    public static int primaryColor = -16745729;
    /**
     * After the first call, the same cached array is returned even if the display size later
     * changes.
     */
    public static boolean screenSizeCached;

    public static int getDarkPrimaryColor() {
        // Any primary colour not listed falls back to the default value.
        switch (primaryColor) {
            case -27392:
                return -7193600;
            case -13312:
                return -5273856;
            case -11740828:
                return -16754688;
            case -10988074:
                return -15323482;
            case -10827526:
                return -16754518;
            case -50384:
                return -8978432;
            case -16745729:
                return -16768629;
            default:
                return -4849628;
        }
    }

    public static int getStatusBarHeight(Resources resources) {
        // A missing resource caches 0, so the lookup is not repeated.
        if (statusBarHeight != -1) {
            return statusBarHeight;
        }
        // getIdentifier returns 0 when the platform has no such dimen.
        int identifier = resources.getIdentifier("status_bar_height", "dimen", "android");
        statusBarHeight = identifier > 0 ? resources.getDimensionPixelOffset(identifier) : 0;
        return statusBarHeight;
    }

    public static int getNavigationBarHeight(Activity activity) {
        int navigationBarHeight;
        int identifier = activity.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        if (identifier > 0) {
            navigationBarHeight = activity.getResources().getDimensionPixelSize(identifier);
        } else {
            navigationBarHeight = 0;
        }
        Display defaultDisplay = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // Real metrics cover the whole display including system bars, while getMetrics covers only
        // the area left to the app.
        defaultDisplay.getRealMetrics(displayMetrics);
        int realHeight = displayMetrics.heightPixels;
        int realWidth = displayMetrics.widthPixels;
        DisplayMetrics usableMetrics = new DisplayMetrics();
        defaultDisplay.getMetrics(usableMetrics);
        int usableHeight = usableMetrics.heightPixels;
        // The bar only takes space when the real display is larger than the usable area.
        if ((realWidth - usableMetrics.widthPixels > 0) || (realHeight - usableHeight > 0)) {
            // For example, a real height of 2340 and a usable height of 2214 differ, so the
            // resource height is returned. Equal sizes return 0 even when the resource exists.
            return navigationBarHeight;
        }
        return 0;
    }

    public static float getDpUnit(Context context) {
        if (dpUnitPx != -1.0f) {
            return dpUnitPx;
        }
        // Unit 1 is dip, so this is the pixel size of one dp, for example 3.0 at density 3.
        dpUnitPx = TypedValue.applyDimension(1, 1.0f, context.getResources().getDisplayMetrics());
        return dpUnitPx;
    }

    public static int[] getScreenSize(Context context) {
        if (!screenSizeCached) {
            Point point = new Point();
            ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRealSize(point);
            screenSize = new int[]{point.x, point.y};
            getDpUnit(context);
            getDpUnit(context);
            screenSizeCached = true;
        }
        return screenSize;
    }

    public static int blendWithWhite(int color, float alpha) {
        // Moves each channel toward 255 by alpha and keeps the original alpha. Red 100 with alpha
        // 0.5 gives 50 + 127.5, truncated to 177.
        return Color.argb(Color.alpha(color), (int) ((((float) Color.red(color)) * (1.0f - alpha)) + (255.0f * alpha)), (int) ((((float) Color.green(color)) * (1.0f - alpha)) + (255.0f * alpha)), (int) ((((float) Color.blue(color)) * (1.0f - alpha)) + (255.0f * alpha)));
    }

    public static void vibrate(Context context) {
        // A null context does nothing.
        if (context != null) {
            Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // -1 requests the default amplitude for a 50 ms pulse, and releases before O use
                // the plain duration call.
                vibrator.vibrate(VibrationEffect.createOneShot(50, -1));
            } else {
                vibrator.vibrate(50);
            }
        }
    }
}
