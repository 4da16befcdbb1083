// Stand-in for android-pdf-viewer's PDFView (not served by any registry): shows a PDF file's pages
// one under the other, read and drawn with PDFBox (the platform PdfRenderer does not run under
// Robolectric, the app's host here); only the pages near the screen are kept as bitmaps. Where
// java.awt cannot draw, each page PDFBox counts stays a plain white page.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;
import com.github.barteksc.pdfviewer.scroll.ScrollHandle;

import java.awt.AWTError;
import java.awt.HeadlessException;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.rendering.ImageType;
import org.apache.pdfbox.rendering.PDFRenderer;

public class PDFView extends FrameLayout {

    private static final String TAG = "PDFView";

    static {
        // PDFBox draws into BufferedImages; no display is wanted for that
        if (System.getProperty("java.awt.headless") == null) {
            System.setProperty("java.awt.headless", "true");
        }
    }

    private final PageScroller scroller;
    private final LinearLayout pages;
    private PDDocument document;
    private PDFRenderer renderer;
    /** False once java.awt failed to draw: the pages then stay plain. */
    private boolean drawing = true;
    /** Height / width of each page. */
    private float[] ratios = new float[0];
    private int currentPage = -1;
    private boolean pagesSized;

    private OnPageChangeListener onPageChangeListener;
    private OnPageErrorListener onPageErrorListener;
    private ScrollHandle scrollHandle;

    public PDFView(Context context) {
        this(context, null);
    }

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.LTGRAY);
        scroller = new PageScroller(context);
        pages = new LinearLayout(context);
        pages.setOrientation(LinearLayout.VERTICAL);
        scroller.addView(pages, new ScrollView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(scroller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> {
            if (r - l != or - ol) {
                pagesSized = false;
            }
            post(this::refreshPages);
        });
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    public int getPageCount() {
        return ratios.length;
    }

    /** Zero-based page at the middle of the screen, or -1 before a document is shown. */
    public int getCurrentPage() {
        return currentPage;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        recycle();
    }

    private void recycle() {
        for (int i = 0; i < pages.getChildCount(); i++) {
            release((ImageView) pages.getChildAt(i));
        }
        pages.removeAllViews();
        ratios = new float[0];
        currentPage = -1;
        try {
            if (document != null) {
                document.close();
            }
        } catch (IOException e) {
            Log.e(TAG, "close", e);
        }
        document = null;
        renderer = null;
    }

    private void open(Configurator config) {
        recycle();
        onPageChangeListener = config.onPageChangeListener;
        onPageErrorListener = config.onPageErrorListener;
        scroller.swipeEnabled = config.swipeEnabled;
        float density = getResources().getDisplayMetrics().density;
        int spacingPx = Math.round(config.spacing * density);
        try {
            document = Loader.loadPDF(config.file);
            renderer = new PDFRenderer(document);
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "cannot open " + config.file, e);
            recycle();
            return;
        }
        int count = document.getNumberOfPages();
        ratios = new float[count];
        for (int i = 0; i < count; i++) {
            ratios[i] = ratio(document.getPage(i));
            ImageView view = new ImageView(getContext());
            view.setScaleType(ImageView.ScaleType.FIT_XY);
            view.setBackgroundColor(Color.WHITE);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0);
            lp.topMargin = i == 0 ? 0 : spacingPx;
            pages.addView(view, lp);
        }
        pagesSized = false;
        if (config.scrollHandle != null) {
            scrollHandle = config.scrollHandle;
            scrollHandle.setupLayout(this);
        }
        if (config.onLoadCompleteListener != null) {
            config.onLoadCompleteListener.loadComplete(count);
        }
        final int defaultPage = Math.max(0, Math.min(config.defaultPage, count - 1));
        post(() -> {
            refreshPages();
            jumpTo(defaultPage);
        });
    }

    /** Width of the page as drawn, in points: its crop box, turned by its rotation. */
    private static float drawnWidth(PDPage page) {
        PDRectangle box = page.getCropBox();
        return page.getRotation() % 180 != 0 ? box.getHeight() : box.getWidth();
    }

    /** Height / width of the page as drawn. */
    private static float ratio(PDPage page) {
        PDRectangle box = page.getCropBox();
        float w = drawnWidth(page);
        float h = page.getRotation() % 180 != 0 ? box.getWidth() : box.getHeight();
        return w > 0 && h > 0 ? h / w : 1f;
    }

    /** Scrolls so that the zero-based page is at the top. */
    public void jumpTo(int page) {
        if (page < 0 || page >= pages.getChildCount()) {
            return;
        }
        sizePages();
        scroller.scrollTo(0, pageTop(page));
        refreshPages();
    }

    private int pageTop(int page) {
        int top = 0;
        for (int i = 0; i < page; i++) {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) pages.getChildAt(i).getLayoutParams();
            top += lp.topMargin + lp.height;
        }
        return top + ((LinearLayout.LayoutParams) pages.getChildAt(page).getLayoutParams()).topMargin;
    }

    /** Gives each page view the height its aspect ratio needs at the current width. */
    private void sizePages() {
        int width = scroller.getWidth();
        if (pagesSized || width <= 0) {
            return;
        }
        for (int i = 0; i < pages.getChildCount(); i++) {
            View view = pages.getChildAt(i);
            view.getLayoutParams().height = Math.round(width * ratios[i]);
            release((ImageView) view);
        }
        pages.requestLayout();
        pagesSized = true;
    }

    /** Renders the pages within a screen of the visible area, frees the others, reports the page. */
    private void refreshPages() {
        if (renderer == null || pages.getChildCount() == 0 || scroller.getWidth() <= 0) {
            return;
        }
        sizePages();
        int viewport = scroller.getHeight();
        int from = scroller.getScrollY() - viewport;
        int to = scroller.getScrollY() + 2 * viewport;
        int middle = scroller.getScrollY() + viewport / 2;
        int page = 0;
        for (int i = 0; i < pages.getChildCount(); i++) {
            ImageView view = (ImageView) pages.getChildAt(i);
            int top = pageTop(i);
            int bottom = top + view.getLayoutParams().height;
            if (top <= middle) {
                page = i;
            }
            if (bottom >= from && top <= to) {
                render(i, view);
            } else {
                release(view);
            }
        }
        if (page != currentPage) {
            currentPage = page;
            if (scrollHandle != null) {
                scrollHandle.setPageNum(page + 1);
            }
            if (onPageChangeListener != null) {
                onPageChangeListener.onPageChanged(page, pages.getChildCount());
            }
        }
    }

    private void render(int index, ImageView view) {
        if (view.getTag() != null) {
            return;
        }
        int width = scroller.getWidth();
        int height = view.getLayoutParams().height;
        if (width <= 0 || height <= 0) {
            return;
        }
        if (!drawing) {
            return;
        }
        BufferedImage image;
        try {
            float pageWidth = drawnWidth(document.getPage(index));
            image = renderer.renderImage(index, pageWidth > 0 ? width / pageWidth : 1f, ImageType.RGB);
        } catch (HeadlessException | AWTError | LinkageError e) {
            // java.awt cannot draw here: every page stays a plain page
            Log.w(TAG, "java.awt cannot draw here; the pages stay plain", e);
            drawing = false;
            return;
        } catch (IOException | RuntimeException e) {
            view.setTag(e);
            if (onPageErrorListener != null) {
                onPageErrorListener.onPageError(index, e);
            } else {
                Log.e(TAG, "cannot render page " + index, e);
            }
            return;
        }
        int w = image.getWidth();
        int h = image.getHeight();
        int[] pixels = image.getRGB(0, 0, w, h, null, 0, w);
        Bitmap bitmap = Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
        view.setImageBitmap(bitmap);
        view.setTag(bitmap);
    }

    private static void release(ImageView view) {
        Object tag = view.getTag();
        view.setImageDrawable(null);
        view.setTag(null);
        if (tag instanceof Bitmap) {
            ((Bitmap) tag).recycle();
        }
    }

    /** The vertical scroller; swiping can be switched off. */
    private final class PageScroller extends ScrollView {
        boolean swipeEnabled = true;

        PageScroller(Context context) {
            super(context);
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            return swipeEnabled && super.onInterceptTouchEvent(ev);
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            return swipeEnabled && super.onTouchEvent(ev);
        }

        @Override
        protected void onScrollChanged(int l, int t, int oldl, int oldt) {
            super.onScrollChanged(l, t, oldl, oldt);
            refreshPages();
        }
    }

    /** The options of one document; load() shows it. */
    public class Configurator {
        private final File file;
        private int defaultPage;
        private OnPageChangeListener onPageChangeListener;
        private OnLoadCompleteListener onLoadCompleteListener;
        private OnPageErrorListener onPageErrorListener;
        private ScrollHandle scrollHandle;
        private boolean swipeEnabled = true;
        private int spacing;

        private Configurator(File file) {
            this.file = file;
        }

        /** Zero-based page shown first; past the last page, the last one. */
        public Configurator defaultPage(int defaultPage) {
            this.defaultPage = defaultPage;
            return this;
        }

        public Configurator onPageChange(OnPageChangeListener listener) {
            this.onPageChangeListener = listener;
            return this;
        }

        public Configurator enableSwipe(boolean enableSwipe) {
            this.swipeEnabled = enableSwipe;
            return this;
        }

        /** PDFBox always draws the annotations' appearances, so this has no effect. */
        public Configurator enableAnnotationRendering(boolean annotationRendering) {
            return this;
        }

        public Configurator onLoad(OnLoadCompleteListener listener) {
            this.onLoadCompleteListener = listener;
            return this;
        }

        public Configurator scrollHandle(ScrollHandle scrollHandle) {
            this.scrollHandle = scrollHandle;
            return this;
        }

        /** Gap between pages, in dp. */
        public Configurator spacing(int spacing) {
            this.spacing = spacing;
            return this;
        }

        public Configurator onPageError(OnPageErrorListener listener) {
            this.onPageErrorListener = listener;
            return this;
        }

        /** Opens the file and shows it; a file that cannot be opened is logged and nothing shown. */
        public void load() {
            open(this);
        }
    }
}
