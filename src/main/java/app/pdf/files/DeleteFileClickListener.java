/*
 * Asks for confirmation before deleting a row's PDF from storage and from the adapter's list,
 * using the shared BrowserMain.showDialog helper. Each listener is tied to the adapter position it
 * was bound with.
 */
package app.pdf.files;

import android.view.Gravity;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.C.Browser.BrowserMain;
import com.C.Browser.R;

public class DeleteFileClickListener implements View.OnClickListener{
    public final PdfListAdapter adapter;
    /**
     * Index into adapter.files taken at bind time and read only when Yes is pressed.
     */
    public final int position;

    public DeleteFileClickListener(PdfListAdapter adapter, int position){
        this.adapter = adapter;
        this.position = position;
    }
    @Override
    public void onClick(View view) {
        BrowserMain.showDialog(adapter.activity, Gravity.CENTER,
                R.layout.dialog_pdf_delete, new BrowserMain.DialogShowListener() {
                    @Override
                    public void onShow(final AlertDialog dialog) {

                        // No only closes the dialog, and nothing is deleted.
                        dialog.findViewById(R.id.tvNo).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });
                        dialog.findViewById(R.id.tvYes).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The result of delete() is ignored.
                                adapter.files.get(position).delete();
                                // Removing by index shifts every later row up by one, and
                                // notifyDataSetChanged rebinds all rows so their listeners get the
                                // new positions.
                                adapter.files.remove(position);
                                dialog.dismiss();
                                adapter.notifyDataSetChanged();
                            }
                        });
                    }
                });
    }
}
