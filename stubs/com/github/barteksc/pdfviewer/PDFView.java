// Stand-in for android-pdf-viewer's com.github.barteksc.pdfviewer.PDFView (not served here).
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.shockwave.pdfium.PdfiumCore;

import java.io.IOException;

import h.v.a.a;

/**
 * Shows a PDF: {@code pdfView.new b(source, null).a()} loads it; its pages show as plain white.
 */
public class PDFView extends View {
    public a document;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The loaded document's Info, or null before one is loaded. */
    public a.c getDocumentMeta() {
        return document == null ? null : document.meta;
    }

    public int getPageCount() {
        return document == null ? 0 : document.pageCount;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (document != null) {
            canvas.drawColor(Color.WHITE);
        }
    }

    /** Configurator: a() loads the source. */
    public class b {
        public final h.j.b.a.m.c source;

        public b(h.j.b.a.m.c source, Object unused) {
            this.source = source;
        }

        public void a() {
            try {
                // Loads on the calling thread, where the library decodes in a background task.
                document = source.createDocument(getContext(), new PdfiumCore(getContext()), null);
            } catch (IOException e) {
                Log.e("PDFView", "load pdf error", e);
            }
            invalidate();
        }
    }
}
