/*
 * Switches DownloadProcessActivity's screen to its end state, choosing a failed or a completed
 * layout from downloadInfo.size. Both layouts swap the progress image for the done icon and show
 * the option row.
 */
package app.browser.callbacks;

import android.text.format.Formatter;
import android.view.View;
import android.widget.TextView;

import com.C.Browser.Activity.DownloadProcessActivity;
import com.C.Browser.R;

public class DownloadDoneUpdater implements Runnable {
    public final DownloadProcessActivity activity;

    public DownloadDoneUpdater(DownloadProcessActivity downloadProcessActivity) {
        this.activity = downloadProcessActivity;
    }

    @Override
    public void run() {
        this.activity.findViewById(R.id.rvImage).setVisibility(View.GONE);
        this.activity.findViewById(R.id.ivDone).setVisibility(View.VISIBLE);
        // The literal size "unknown" counts as a failed download: the play label becomes "Retry",
        // the open button is hidden and downloadFailed is set.
        if (this.activity.downloadInfo.size.equals("unknown")) {
            this.activity.findViewById(R.id.rvOption).setVisibility(View.VISIBLE);
            this.activity.findViewById(R.id.rvDown).setVisibility(View.GONE);
            this.activity.findViewById(R.id.tvOpenDownload).setVisibility(View.GONE);
            ((TextView)this.activity.findViewById(R.id.tvPlay)).setText("Retry");
            ((TextView)this.activity.findViewById(R.id.tvTitle)).setText("Download Failed");
            this.activity.downloadFailed = true;
        } else {
            ((TextView)this.activity.findViewById(R.id.tvTitle)).setText("Download Completed");
            // size must hold a decimal byte count here, or parseLong throws NumberFormatException.
            // For name "clip" and type "mp4", the label reads "clip.mp4 (" plus the formatted size
            // and ")".
            String formattedSize = Formatter.formatFileSize(this.activity.getApplicationContext(), Long.parseLong(this.activity.downloadInfo.size));
            ((TextView)this.activity.findViewById(R.id.tvSize)).setText(this.activity.downloadInfo.name + "." + this.activity.downloadInfo.type + " (" + formattedSize + ")");
            this.activity.progressBar.setProgress(100);
            this.activity.findViewById(R.id.rvOption).setVisibility(View.VISIBLE);
            this.activity.findViewById(R.id.rvDown).setVisibility(View.GONE);
        }
    }
}
