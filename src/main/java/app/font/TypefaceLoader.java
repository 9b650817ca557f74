/*
 * Builds Typeface objects from a list of font requests and caches them under a string key. A
 * caller forms the key with createCacheKey. loadFontSync then returns a cached typeface if one
 * exists; otherwise it fetches font info with FontFamilyFetcher.a, turns the returned status into
 * an error code and builds the typeface through S1.e.a. Only typefaces that are built successfully
 * are cached. Failures come back as FontResult codes instead of exceptions.
 */
package app.font;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Trace;

import java.util.List;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import q.T_2;
import q.t_2;

public abstract class TypefaceLoader {
    /**
     * Shared by all callers: loadFontSync reads it before any fetch and writes to it only after a
     * non-null typeface is built.
     */
    public static final t_2 typefaceCache = new t_2(16);
    public static final ThreadPoolExecutor executor;
    public static final Object lock;
    public static final T_2 loadLocks;

    static {
        BackgroundThreadFactory threadFactory = new BackgroundThreadFactory();
        // With a core size of 0 and an unbounded queue, the pool never grows past one worker.
        // Tasks line up behind a single thread that starts on demand and exits after 10000 ms
        // idle.
        ThreadPoolExecutor threadPoolExecutor =
                new ThreadPoolExecutor(
                        0, 1, 10000L, TimeUnit.MILLISECONDS, new LinkedBlockingDeque(), threadFactory);
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        executor = threadPoolExecutor;
        lock = new Object();
        loadLocks = new T_2(0);
    }

    /**
     * Joins each entry's e field with the weight and separates entries with semicolons. For
     * entries "a" and "b" at weight 400 the key is "a-400;b-400", so the same requests at another
     * weight get a different key.
     */
    public static final String createCacheKey(int fontWeight, List fontRequests) {
        StringBuilder cacheKey = new StringBuilder();
        int count = fontRequests.size();
        for (int i = 0; i < count; i++) {
            cacheKey.append(((FontRequestEntry) fontRequests.get(i)).e);
            cacheKey.append("-");
            cacheKey.append(fontWeight);
            if (i < fontRequests.size() - 1) {
                cacheKey.append(";");
            }
        }
        return cacheKey.toString();
    }

    public static final FontResult loadFontSync(
            String cacheKey, Context context, List fontRequests, int fontWeight) {
        // This section is closed by the outer finally, so every return path, including cache hits
        // and error codes, ends it.
        Trace.beginSection(L0.c_2.m0("getFontSync"));
        try {
            Typeface cachedTypeface = (Typeface) typefaceCache.get(cacheKey);
            if (cachedTypeface != null) {
                return new FontResult(cachedTypeface);
            }
            Bc.c_2 fontResult;
            try {
                fontResult = FontFamilyFetcher.a(context, fontRequests);
            } catch (PackageManager.NameNotFoundException e) {
                // A missing package becomes code -1 instead of propagating.
                return new FontResult(-1);
            }
            int statusCode = fontResult.b;
            List fontInfoList = (List) fontResult.c;
            int errorCode;
            // Only the first font array is inspected. For results [0, 5, -1] the loop stops at 5
            // and gives code 5; [0, -2] gives -3; all zeros give 0.
            if (statusCode == 0) {
                FontInfo[] arr = (FontInfo[]) fontInfoList.get(0);
                if (arr != null && arr.length != 0) {
                    // The first font with a non-zero result decides; negative results count as -3.
                    errorCode = 0;
                    for (FontInfo fontInfo : arr) {
                        if (fontInfo.e != 0) {
                            if (fontInfo.e < 0) {
                                errorCode = -3;
                            } else {
                                errorCode = fontInfo.e;
                            }
                            break;
                        }
                    }
                } else {
                    // A null or empty first array is reported as code 1.
                    errorCode = 1;
                }
            } else if (statusCode == 1) {
                // Status 1 maps to -2, and any other non-zero status falls through to -3.
                errorCode = -2;
            } else {
                errorCode = -3;
            }

            if (errorCode != 0) {
                return new FontResult(errorCode);
            }

            Typeface result;
            // With more than one font array on API 29 or later, the whole list goes to S1.e.a.o
            // with the weight; otherwise only the first array goes to S1.e.a.n.
            if (fontInfoList.size() > 1 && Build.VERSION.SDK_INT >= 29) {
                ya.a_2 compatImpl = S1.e.a;
                Trace.beginSection(L0.c_2.m0("TypefaceCompat.createFromFontInfoWithFallback"));
                try {
                    result = S1.e.a.o(context, fontInfoList, fontWeight);
                } finally {
                    Trace.endSection();
                }
            } else {
                FontInfo[] fontInfoArray = (FontInfo[]) fontInfoList.get(0);
                ya.a_2 compatImpl = S1.e.a;
                Trace.beginSection(L0.c_2.m0("TypefaceCompat.createFromFontInfo"));
                try {
                    result = S1.e.a.n(context, fontInfoArray, fontWeight);
                } finally {
                    Trace.endSection();
                }
            }

            // A null typeface yields -3 and leaves the cache untouched, so a later call with the
            // same key tries again.
            if (result != null) {
                typefaceCache.put(cacheKey, result);
                return new FontResult(result);
            }
            return new FontResult(-3);
        } finally {
            Trace.endSection();
        }
    }
}
