// Stand-in for the reader library's PagedDocControl, written from its callers.
package com.altero.pugpig.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.altero.pugpig.datasource.DocumentDataSource;
import com.altero.pugpig.util.ImageStore;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Shows the current page in a WebView; setPageNumber loads it and sends event 1048576 to the
 * actions. After each load the font-size script and the highlights run in the page. Links go to
 * the delegate, pugpig://<command>/<argument> links as commands. Snapshots, update monitoring and
 * scrolling options are not kept: those calls do nothing.
 */
public class PagedDocControl extends FrameLayout {

    static final int PAGE_CHANGED = 1048576;
    private static final String FONT_SIZE_KEY = "PagedDocControlFontSize";
    // java.net.URL refuses unknown schemes unless given a handler.
    private static final URLStreamHandler COMMAND_HANDLER = new URLStreamHandler() {
        @Override
        protected URLConnection openConnection(URL url) throws IOException {
            throw new IOException("A command cannot be opened: " + url);
        }
    };
    // Unmarks the page, then marks every match of the terms (an array argument) in its text.
    private static final String HIGHLIGHT_JS = "(function(t){var o=document.querySelectorAll('mark.pugpig');"
            + "for(var i=0;i<o.length;i++){var p=o[i].parentNode;"
            + "p.replaceChild(document.createTextNode(o[i].textContent),o[i]);p.normalize();}"
            + "if(!t.length||!document.body)return;"
            + "var re=new RegExp(t.map(function(x){return x.replace(/[.*+?^${}()|[\\]\\\\]/g,'\\\\$&');}).join('|'),'gi'),"
            + "w=document.createTreeWalker(document.body,NodeFilter.SHOW_TEXT,null),n,a=[];"
            + "while((n=w.nextNode()))a.push(n);"
            + "a.forEach(function(n){if(/^(SCRIPT|STYLE)$/.test(n.parentNode.nodeName))return;"
            + "var v=n.nodeValue,m,l=0,f=document.createDocumentFragment();"
            + "while((m=re.exec(v))){f.appendChild(document.createTextNode(v.slice(l,m.index)));"
            + "var k=document.createElement('mark');k.className='pugpig';k.textContent=m[0];f.appendChild(k);l=re.lastIndex;}"
            + "if(l){f.appendChild(document.createTextNode(v.slice(l)));n.parentNode.replaceChild(f,n);}});})";

    private final WebView webView;
    private final List<Object[]> actions = new ArrayList<Object[]>();
    private final List<GestureDetector> gestureDetectors = new ArrayList<GestureDetector>();
    private final ArrayList<String> highlights = new ArrayList<String>();
    private final Object scriptLock = new Object();
    private PagedDocControlDelegate delegate;
    private DocumentDataSource dataSource;
    private ImageStore imageStore = new ImageStore();
    private PagedDocThumbnailControl navigator;
    private int pageNumber;
    private float fontSize = 1.0f;
    private String fontSizeScript;
    private String resultTerm;
    private int scriptId;
    private String scriptResult;
    private CountDownLatch scriptLatch;

    public PagedDocControl(Context context, AttributeSet attrs) {
        super(context, attrs);
        webView = new WebView(context);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setAllowFileAccess(true);
        webView.addJavascriptInterface(new ScriptBridge(), "PugpigBridge");
        webView.setWebViewClient(new PageClient());
        addView(webView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // A horizontal fling turns the page.
        gestureDetectors.add(new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (dataSource == null || Math.abs(velocityX) < 2 * Math.abs(velocityY)) {
                    return false;
                }
                int next = pageNumber + (velocityX < 0 ? 1 : -1);
                if (next >= 0 && next < dataSource.numberOfPages()) {
                    setPageNumber(next, true);
                }
                return true;
            }
        }));
    }

    public void setDelegate(PagedDocControlDelegate delegate) {
        this.delegate = delegate;
    }

    public void setImageViewingEnabled(boolean enabled) {
    }

    public void setMonitorPageUpdates(boolean monitor) {
    }

    public void setScrollEnabled(boolean enabled) {
    }

    public void startSnapshotting() {
    }

    public void stopSnapshotting() {
    }

    /** Turns on DOM storage; the folder is not used by this stand-in. */
    public void enableStorage(String path) {
        webView.getSettings().setDomStorageEnabled(true);
    }

    public void initFontSizeFromUserDefaults() {
        fontSize = preferences().getFloat(FONT_SIZE_KEY, 1.0f);
    }

    public void saveFontSizeToUserDefaults() {
        preferences().edit().putFloat(FONT_SIZE_KEY, fontSize).apply();
    }

    public void setFontSize(float fontSize) {
        this.fontSize = fontSize;
        runFontSizeScript();
    }

    public void setFontSizeScriptString(String script) {
        fontSizeScript = script;
        runFontSizeScript();
    }

    public void setNavigator(PagedDocThumbnailControl navigator) {
        this.navigator = navigator;
        if (navigator != null) {
            navigator.setPageControl(this);
        }
    }

    /** target's public no-argument method is called on each event in the mask. */
    public void addActionForControlEvents(Object target, String methodName, int events) {
        addAction(actions, target, methodName, events);
    }

    public void addGestureListener(GestureDetector.OnGestureListener listener) {
        // The detector also takes the listener's double taps when it has them.
        gestureDetectors.add(new GestureDetector(getContext(), listener));
    }

    public ImageStore imageStore() {
        return imageStore;
    }

    public void setImageStore(ImageStore imageStore) {
        this.imageStore = imageStore;
    }

    public DocumentDataSource dataSource() {
        return dataSource;
    }

    public void setDataSource(DocumentDataSource dataSource) {
        this.dataSource = dataSource;
        pageNumber = 0;
        if (navigator != null) {
            navigator.reloadData();
        }
    }

    public int pageNumber() {
        return pageNumber;
    }

    public void setPageNumber(int pageNumber) {
        setPageNumber(pageNumber, false);
    }

    public void setPageNumber(int pageNumber, boolean animated) {
        int count = dataSource == null ? 0 : dataSource.numberOfPages();
        if (count == 0) {
            return;
        }
        this.pageNumber = Math.max(0, Math.min(pageNumber, count - 1));
        URL url = dataSource.urlForPageNumber(this.pageNumber);
        if (url != null) {
            webView.loadUrl(webAddress(url));
        }
        sendActions(actions, PAGE_CHANGED);
    }

    public Object savePosition() {
        return Integer.valueOf(pageNumber);
    }

    public void restorePosition(Object position) {
        if (position instanceof Integer) {
            setPageNumber((Integer) position, false);
        }
    }

    /** Terms marked in the page now and after each load; an empty list clears the marks. */
    public void setHighlights(ArrayList<?> terms) {
        highlights.clear();
        if (terms != null) {
            for (Object term : terms) {
                if (term != null && term.toString().length() > 0) {
                    highlights.add(term.toString());
                }
            }
        }
        webView.evaluateJavascript(highlightScript(highlights), null);
    }

    /** Marks a search result's term in the next page loaded, apart from the highlights. */
    public void highlightResultOnNextLoad(String term) {
        resultTerm = term;
    }

    /** The script's result as a string, or null when the page gives none within 300 ms. */
    public String stringByEvaluatingScript(String script) {
        CountDownLatch latch = new CountDownLatch(1);
        int id;
        synchronized (scriptLock) {
            id = ++scriptId;
            scriptResult = null;
            scriptLatch = latch;
        }
        webView.evaluateJavascript("(function(){var r;try{r=eval(" + JSONObject.quote(script) + ");}catch(e){r='';}"
                + "PugpigBridge.result(" + id + ",r==null?'':String(r));})()", null);
        try {
            if (!latch.await(300, TimeUnit.MILLISECONDS)) {
                return null;
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return null;
        }
        synchronized (scriptLock) {
            return scriptResult;
        }
    }

    // Touches on the page pass here on their way to the WebView.
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        for (GestureDetector detector : gestureDetectors) {
            detector.onTouchEvent(event);
        }
        return super.dispatchTouchEvent(event);
    }

    private SharedPreferences preferences() {
        return getContext().getSharedPreferences(getContext().getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    private void runFontSizeScript() {
        if (fontSizeScript != null) {
            webView.evaluateJavascript(String.format(Locale.US, fontSizeScript, fontSize), null);
        }
    }

    private static String highlightScript(List<String> terms) {
        return HIGHLIGHT_JS + "(" + new JSONArray(terms) + ");";
    }

    /** file:/a/b (java.net form) becomes file:///a/b, the form WebView reports. */
    private static String webAddress(URL url) {
        String address = url.toString();
        return address.startsWith("file:/") && !address.startsWith("file://") ? "file://" + address.substring(5) : address;
    }

    private boolean openLink(String address) {
        try {
            if (address.regionMatches(true, 0, "pugpig:", 0, 7)) {
                if (delegate != null) {
                    delegate.documentDidExecuteCommand(this, new URL(null, address, COMMAND_HANDLER));
                }
                return true;
            }
            return delegate != null && delegate.documentDidClickLink(this, new URL(address));
        } catch (MalformedURLException e) {
            return false;
        }
    }

    static void addAction(List<Object[]> actions, Object target, String methodName, int events) {
        try {
            Method method = target.getClass().getMethod(methodName);
            method.setAccessible(true);
            actions.add(new Object[] {target, method, events});
        } catch (NoSuchMethodException e) {
            throw new IllegalArgumentException("No public method " + methodName + "() on " + target.getClass().getName(), e);
        }
    }

    static void sendActions(List<Object[]> actions, int event) {
        for (Object[] action : new ArrayList<Object[]>(actions)) {
            if (((Integer) action[2] & event) == 0) {
                continue;
            }
            try {
                ((Method) action[1]).invoke(action[0]);
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(e instanceof InvocationTargetException ? e.getCause() : e);
            }
        }
    }

    private class ScriptBridge {

        @JavascriptInterface
        public void result(int id, String value) {
            synchronized (scriptLock) {
                if (id == scriptId && scriptLatch != null) {
                    scriptResult = value;
                    scriptLatch.countDown();
                }
            }
        }
    }

    private class PageClient extends WebViewClient {

        // The WebResourceRequest variant comes here too.
        @Override
        @SuppressWarnings("deprecation")
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return openLink(url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            runFontSizeScript();
            ArrayList<String> terms = new ArrayList<String>(highlights);
            if (resultTerm != null) {
                terms.add(resultTerm);
                resultTerm = null;
            }
            if (!terms.isEmpty()) {
                webView.evaluateJavascript(highlightScript(terms), null);
            }
        }
    }
}
