// Stand-in for HttpSender (not served by any registry): downloads with OkHttp to a file, emitting
// progress, on the io scheduler.
package httpsender;

import httpsender.wrapper.entity.Progress;
import httpsender.wrapper.param.Param;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class HttpSender {

    private static final OkHttpClient CLIENT = new OkHttpClient();

    private HttpSender() {
    }

    /**
     * Downloads param's url into savePath. Emits a Progress each time the percentage changes and a
     * last, completed one whose result is savePath; fails on an HTTP error status or an I/O error.
     */
    public static Observable<Progress<String>> download(Param param, String savePath) {
        return Observable.<Progress<String>>create(emitter -> {
            Call call = CLIENT.newCall(param.buildRequest());
            emitter.setCancellable(call::cancel);
            try (Response response = call.execute()) {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) {
                    throw new IOException("HTTP " + response.code() + " for " + response.request().url());
                }
                long total = body.contentLength();
                File file = new File(savePath);
                File parent = file.getParentFile();
                if (parent != null && !parent.isDirectory()) {
                    parent.mkdirs();
                }
                long done = 0;
                int lastPercent = -1;
                byte[] buffer = new byte[8192];
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                    int len;
                    while ((len = in.read(buffer)) != -1) {
                        out.write(buffer, 0, len);
                        done += len;
                        int percent = total > 0 ? (int) (done * 100 / total) : 0;
                        if (percent != lastPercent && percent < 100) {
                            lastPercent = percent;
                            emitter.onNext(new Progress<>(percent, done, total, null));
                        }
                    }
                }
                emitter.onNext(new Progress<>(100, done, total, savePath));
                emitter.onComplete();
            } catch (IOException e) {
                // After a dispose the cancelled call fails too; that error has no one to go to.
                emitter.tryOnError(e);
            }
        }).subscribeOn(Schedulers.io());
    }
}
