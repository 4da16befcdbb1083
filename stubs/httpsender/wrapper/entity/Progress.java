// Stand-in for HttpSender's download progress (HttpSender is not served by any registry): bytes
// done, total bytes, percentage, and the result once complete.
package httpsender.wrapper.entity;

public final class Progress<T> {

    private final int progress;
    private final long currentSize;
    private final long totalSize;
    private final T result;

    public Progress(int progress, long currentSize, long totalSize, T result) {
        this.progress = progress;
        this.currentSize = currentSize;
        this.totalSize = totalSize;
        this.result = result;
    }

    /** Percentage 0..100; stays 0 while the total size is unknown, 100 once complete. */
    public int getProgress() {
        return progress;
    }

    public long getCurrentSize() {
        return currentSize;
    }

    /** Total size in bytes, or -1 when the server did not say. */
    public long getTotalSize() {
        return totalSize;
    }

    public boolean isCompleted() {
        return result != null;
    }

    /** The result (for a download, the saved file's path); null until complete. */
    public T getResult() {
        return result;
    }
}
