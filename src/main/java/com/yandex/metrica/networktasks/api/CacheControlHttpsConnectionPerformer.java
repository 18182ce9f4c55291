/*
 * Sends an HTTPS request carrying the client's old ETag and reports the outcome through the Client
 * callbacks. A 200 response passes the first ETag header value (or an empty string) and the body
 * to onResponse. A 304 response calls onNotModified. Any other status code, or anything thrown,
 * ends in onError.
 */
package com.yandex.metrica.networktasks.api;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.metrica.network.Response;

import httpclient.HttpsClient;

import java.net.HttpURLConnection;
import java.util.List;
import java.util.Map;

import javax.net.ssl.SSLSocketFactory;

public class CacheControlHttpsConnectionPerformer {

    @NonNull
    public final HttpsClient httpClient;
    @Nullable
    public final SSLSocketFactory sslSocketFactory;

    public CacheControlHttpsConnectionPerformer() {
        this.httpClient = new HttpsClient();
        // With this constructor the factory is always null, so null is what gets passed to
        // execute.
        this.sslSocketFactory = null;
    }

    public final void performRequest(String requestUrl, @NonNull Client client) {
        boolean success = false;
        try {
            Response response = httpClient.execute(
                    client.getOldETag(),
                    requestUrl,
                    sslSocketFactory);

            int code = response.code;
            switch (code) {
                case HttpURLConnection.HTTP_OK:
                    String etag = "";
                    Map<String, List<String>> headers = response.headers;
                    List<String> values = headers.get("ETag");
                    // A missing ETag header, an empty value list, or a null first value all leave
                    // etag as the empty string.
                    if (values != null && values.size() > 0) {
                        etag = values.get(0);
                        if (etag == null) {
                            etag = "";
                        }
                    }
                    client.onResponse(etag, response.responseData);
                    // The flag is set only after the callback returns, so if onResponse throws,
                    // onError runs as well.
                    success = true;
                    break;
                case HttpURLConnection.HTTP_NOT_MODIFIED:
                    client.onNotModified();
                    success = true;
                    break;
            }

        } catch (Throwable ignored) {
            // Any failure is reported through onError below.
        }
        // Reached for codes such as 500 or 404 and after any caught throwable.
        if (!success) {
            client.onError();
        }
    }

    public interface Client {

        @NonNull
        String getOldETag();

        void onResponse(String eTag, String responseBody);

        void onNotModified();

        void onError();
    }
}
