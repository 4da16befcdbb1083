// Stand-in for HttpSender's request parameter (HttpSender is not served by any registry): a GET
// request to one url.
package httpsender.wrapper.param;

import okhttp3.Request;

public final class Param {

    private final String url;

    private Param(String url) {
        this.url = url;
    }

    public static Param get(String url) {
        return new Param(url);
    }

    /** The OkHttp request this parameter describes. */
    public Request buildRequest() {
        return new Request.Builder().url(url).get().build();
    }
}
