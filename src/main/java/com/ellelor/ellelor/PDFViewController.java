/*
 * Displays a local PDF, named by the path in the intent's data, one page at a time with previous
 * and next buttons. onCreate opens a PdfRenderer, and shows a toast and finishes if the file
 * cannot be opened or has no pages. Otherwise it restores the page index saved by
 * onSaveInstanceState and draws that page. Within this class, currentPage is assigned only from a
 * saved state and in showPage, which checks the range, renders into a new bitmap and updates the
 * label and buttons. onDestroy closes the renderer.
 */
package com.ellelor.ellelor;

import android.app.ActionBar;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;

/**
 * Shows the pages of the edition's PDF (the file in the intent's data), one at a time.
 */
public class PDFViewController extends Activity {

    private static final String STATE_PAGE = "pdf.page";

    private PdfRenderer renderer;
    private ImageView pageImage;
    private TextView pageNumber;
    private Button btnPrevious;
    private Button btnNext;
    /**
     * Zero-based index of the page shown; the label displays it plus one.
     */
    private int currentPage = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pdf_preview_pager_item);

        ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
        }

        pageImage = (ImageView) findViewById(R.id.PreviewPageImageView);
        pageNumber = (TextView) findViewById(R.id.PreviewPageNumber);
        btnPrevious = (Button) findViewById(R.id.btn1);
        btnNext = (Button) findViewById(R.id.btn2);

        Uri uri = getIntent().getData();
        try {
            // Only the URI's path is used, so the data must name a local file. Any failure here,
            // including a null URI, is caught and leaves renderer null.
            ParcelFileDescriptor fd = ParcelFileDescriptor.open(new File(uri.getPath()), ParcelFileDescriptor.MODE_READ_ONLY);
            // The renderer owns the descriptor from here on and closes it with itself.
            renderer = new PdfRenderer(fd);
        } catch (Exception e) {
            renderer = null;
        }

        // A PDF with no pages is handled the same way as one that failed to open.
        if (renderer == null || renderer.getPageCount() == 0) {
            Toast.makeText(this, "Impossibile aprire il PDF", Toast.LENGTH_SHORT).show();
            finish();
            // Returning right after finish() keeps the listeners and the first showPage from
            // running on a closing screen.
            return;
        }

        btnPrevious.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // showPage ignores indexes out of range, so the buttons need no bounds checks of
                // their own.
                showPage(currentPage - 1);
            }
        });
        btnNext.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showPage(currentPage + 1);
            }
        });

        if (savedInstanceState != null) {
            // Restores the page saved in onSaveInstanceState; without a saved state the viewer
            // starts at page 0.
            currentPage = savedInstanceState.getInt(STATE_PAGE, 0);
        }
        showPage(currentPage);
    }

    private void showPage(int index) {
        // Rejects a null renderer and any index outside 0 to count minus one, leaving the current
        // page unchanged.
        if (renderer == null || index < 0 || index >= renderer.getPageCount()) {
            return;
        }
        currentPage = index;

        // PdfRenderer allows only one page open at a time, so the page is closed before this
        // method ends.
        PdfRenderer.Page page = renderer.openPage(index);
        // The page (in points) is scaled to the screen width, at most three times its size.
        float scale = (float) getResources().getDisplayMetrics().widthPixels / page.getWidth();
        // The scale is clamped to the range 1 to 3. For example, a 595 by 842 point page on a
        // 1080-pixel-wide screen gives a scale of about 1.815 and a 1080 by 1528 bitmap. A screen
        // narrower than the page still renders at scale 1.
        scale = Math.max(1f, Math.min(scale, 3f));
        Bitmap bitmap = Bitmap.createBitmap(Math.round(page.getWidth() * scale),
                Math.round(page.getHeight() * scale), Bitmap.Config.ARGB_8888);
        // Filled white first, because a new ARGB bitmap is transparent and render draws over
        // whatever pixels are already there.
        bitmap.eraseColor(Color.WHITE);
        page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
        page.close();

        pageImage.setImageBitmap(bitmap);
        pageNumber.setText((index + 1) + " / " + renderer.getPageCount());
        // The buttons are disabled on the first and last pages, so a one-page PDF disables both.
        btnPrevious.setEnabled(index > 0);
        btnNext.setEnabled(index < renderer.getPageCount() - 1);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(STATE_PAGE, currentPage);
    }

    @Override
    protected void onDestroy() {
        if (renderer != null) {
            renderer.close();
            renderer = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = false;

        // Only the home button is handled. Any other item returns false without calling super.
        if (item.getItemId() == android.R.id.home) {
            finish();

            result = true;
        }

        return result;
    }
}
