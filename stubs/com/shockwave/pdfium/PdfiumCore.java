// Stand-in for pdfium's com.shockwave.pdfium.PdfiumCore (its served package holds only native code).
package com.shockwave.pdfium;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.ParcelFileDescriptor;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import h.v.a.a;

/**
 * Opens a PDF by reading the file's own text: the page count (its "/Type /Page" objects), the
 * first MediaBox as the page size, and the Info title, author and creation date. A page renders
 * as plain white.
 */
public class PdfiumCore {
    /** The lock page reads are made under. */
    public static final Object c = new Object();

    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![a-zA-Z])");
    private static final Pattern MEDIA_BOX = Pattern.compile(
            "/MediaBox\\s*\\[\\s*(-?[\\d.]+)\\s+(-?[\\d.]+)\\s+(-?[\\d.]+)\\s+(-?[\\d.]+)\\s*\\]");

    public PdfiumCore(Context context) {
    }

    /** newDocument: reads the whole file. */
    public a c(ParcelFileDescriptor fd, String password) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (InputStream in = new ParcelFileDescriptor.AutoCloseInputStream(fd)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
        }
        String text = new String(bytes.toByteArray(), StandardCharsets.ISO_8859_1);
        a document = new a();
        // Counts plain-text matches, so pages in compressed object streams are missed; pdfium
        // reads the page tree.
        for (Matcher m = PAGE.matcher(text); m.find(); ) {
            document.pageCount++;
        }
        Matcher box = MEDIA_BOX.matcher(text);
        if (box.find()) {
            document.pageWidth = Math.round(Float.parseFloat(box.group(3)) - Float.parseFloat(box.group(1)));
            document.pageHeight = Math.round(Float.parseFloat(box.group(4)) - Float.parseFloat(box.group(2)));
        }
        document.meta.a = info(text, "Title");
        document.meta.b = info(text, "Author");
        document.meta.c = info(text, "CreationDate");
        return document;
    }

    /** A literal string entry of the Info dictionary, or null. */
    private static String info(String text, String key) {
        Matcher m = Pattern.compile("/" + key + "\\s*\\(([^)]*)\\)").matcher(text);
        return m.find() ? m.group(1) : null;
    }

    /** openPage: the page's handle packs the page size in points (width high, height low). */
    public long d(a document, int page) {
        // Every page gets the first MediaBox's size, unlike pdfium's per-page sizes.
        long handle = ((long) document.pageWidth << 32) | document.pageHeight;
        document.c.put(page, handle);
        return handle;
    }

    public int nativeGetPageWidthPoint(long page) {
        return (int) (page >>> 32);
    }

    public int nativeGetPageHeightPoint(long page) {
        return (int) page;
    }

    /** renderPageBitmap: a plain white page. */
    public void f(a document, Bitmap bitmap, int page, int x, int y, int width, int height, boolean annotations) {
        bitmap.eraseColor(Color.WHITE);
    }

    /** closeDocument. */
    public void a(a document) {
        document.c.clear();
    }
}
