/*
 * Renames a row's PDF using the delete dialog's layout, relabelled as a rename form with its text
 * field shown. The field starts with the current name, and Save renames the file on disk within
 * the same folder, puts the new File into the list at the same position and refreshes the adapter.
 */
package app.pdf.files;

import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.C.Browser.BrowserMain;
import com.C.Browser.R;

import java.io.File;

public class RenameFileClickListener implements View.OnClickListener{
    public final PdfListAdapter adapter;
    public final int position;

    public RenameFileClickListener(PdfListAdapter adapter, int position){
        this.adapter = adapter;
        this.position = position;
    }
    @Override
    public void onClick(View view) {
        BrowserMain.showDialog(adapter.activity, Gravity.CENTER,
                R.layout.dialog_pdf_delete, new BrowserMain.DialogShowListener() {
                    @Override
                    public void onShow(final AlertDialog dialog) {
                        ((TextView)dialog.findViewById(R.id.tvYes)).setText("Save");
                        // The rename field is made visible here; the delete dialog leaves it as it
                        // is.
                        dialog.findViewById(R.id.edRename).setVisibility(View.VISIBLE);
                        ((TextView)dialog.findViewById(R.id.tvMain)).setText("Rename File");
                        ((EditText)dialog.findViewById(R.id.edRename)).setText(adapter.files.get(position).getName().replace(".pdf", ""));
                        ((TextView)dialog.findViewById(R.id.tvNo)).setText("Cancel");
                        dialog.findViewById(R.id.tvNo).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });
                        dialog.findViewById(R.id.tvYes).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The parent folder is read from the old File before the rename.
                                File location = adapter.files.get(position).getParentFile();
                                // The renamed file stays in its folder. ".pdf" is appended to
                                // the typed text, so "notes" becomes notes.pdf.
                                File file = new File(location, ((EditText)dialog.findViewById(R.id.edRename)).getText().toString() + ".pdf");
                                adapter.files.get(position).renameTo(file);
                                // The entry is replaced in place, so the row keeps its position.
                                adapter.files.set(position, file);
                                dialog.dismiss();
                                // Rebinding redraws the name, thumbnail and date from the new
                                // File.
                                adapter.notifyDataSetChanged();
                            }
                        });
                    }
                });
    }
}
