/*
 * Three int load results, each starting at 0; the int constructor ignores its argument.
 */
package app.module;

public final class LoadResult {
    public int selectedVersion = 0;
    public int localVersion = 0;
    public int loadStatus = 0;

    public LoadResult() {
    }

    public LoadResult(int i) {
    }
}
