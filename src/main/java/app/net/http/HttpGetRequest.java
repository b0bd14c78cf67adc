/*
 * Builds and sends one HTTPS GET request. The constructor stores the base URL and the query
 * parameters, and addHeader collects headers. execute() appends the URL-encoded query and opens
 * the connection with ten-second connect and read timeouts. It then sends the headers and reads
 * the whole body as UTF-8. The stream and connection are closed in a finally block, so they are
 * released even when an IOException is thrown. The result is an HttpResponse whose body may be
 * null.
 */
package app.net.http;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

import logging.DebugLogger;

public class HttpGetRequest {
    private final String url;
    private final Map<String, String> params;
    /**
     * Filled by addHeader and sent on every execute; adding the same name again replaces the
     * earlier value.
     */
    private final Map<String, String> headers;

    public HttpGetRequest(String url, Map<String, String> params) {
        this.url = url;
        this.params = params;
        headers = new HashMap<>();
    }

    private String readStream(InputStream in) throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
        char[] buffer = new char[8192];
        StringBuilder responseBuilder = new StringBuilder();
        // Reads 8192-character chunks until read returns -1, appending only the filled part of
        // each chunk.
        for (; ; ) {
            int rsz = reader.read(buffer);
            if (rsz == -1)
                break;

            responseBuilder.append(buffer, 0, rsz);
        }
        return responseBuilder.toString();
    }

    /**
     * Joins the entries as key=value with '&', in the map's iteration order. Only values are
     * URL-encoded; keys are used as they are, and a null value gives 'key='. Example: {a="1 b",
     * c=null} gives "a=1+b&c=".
     */
    private String buildQuery(Map<String, String> params) throws UnsupportedEncodingException {
        StringBuilder query = new StringBuilder();

        Iterator<Map.Entry<String, String>> iter = params.entrySet().iterator();
        // An empty map gives an empty string, which appendQuery treats as nothing to add.
        if (!iter.hasNext())
            return "";
        Map.Entry<String, String> firstParam = iter.next();

        query.append(firstParam.getKey()).append("=").append(firstParam.getValue() != null ?
                URLEncoder.encode(firstParam.getValue(), "UTF-8") : "");

        while (iter.hasNext()) {
            Map.Entry<String, String> param = iter.next();
            query.append("&").append(param.getKey()).append("=")
                    .append(param.getValue() != null ?
                            URLEncoder.encode(param.getValue(), "UTF-8") : "");
        }

        return query.toString();
    }

    private String appendQuery(String url, Map<String, String> params) throws UnsupportedEncodingException {
        String query = buildQuery(params);
        if (query.isEmpty())
            return url;

        StringBuilder res = new StringBuilder(url);
        // Picks the separator from the base URL: '?' when it has none, nothing when it already
        // ends in '&', and '&' otherwise. Example: "p?x=1" with "a=2" gives "p?x=1&a=2", and "p"
        // gives "p?a=2".
        if (url.contains("?")) {
            if (url.endsWith("&")) {
                res.append(query);
            } else {
                res.append("&").append(query);
            }
        } else {
            res.append("?").append(query);
        }

        return res.toString();
    }

    /**
     * выполняет запрос
     *
     * @return http ответ
     * @throws IOException исключения по ввод/вывод
     */
    public HttpResponse execute() throws IOException {
        int codeRes;
        String bodyRes = null;

        InputStream is = null;
        HttpsURLConnection connection = null;
        try {
            String withQueryURL = appendQuery(url, params);
            DebugLogger.getInstance().log("GET Request URL: " + withQueryURL);

            URL urlRes = new URL(withQueryURL);
            // The cast requires an https URL; any other scheme fails here with ClassCastException.
            connection = (HttpsURLConnection) urlRes.openConnection();
            connection.setReadTimeout(10000);
            connection.setConnectTimeout(10000);
            connection.setRequestMethod("GET");

            // Headers are copied onto the connection only here, so they must be added before
            // execute.
            for (Map.Entry<String, String> headerEntry : headers.entrySet()) {
                connection.addRequestProperty(headerEntry.getKey(), headerEntry.getValue());
            }

            connection.connect();

            // Codes of 400 and above are read from the error stream, so an error body is returned
            // instead of getInputStream throwing.
            codeRes = connection.getResponseCode();
            is = codeRes >= 400 ? connection.getErrorStream() : connection.getInputStream();
            // getErrorStream can return null, and then the body stays null.
            if (is != null)
                bodyRes = readStream(is);
        } finally {
            if (is != null) {
                is.close();
            }
            if (connection != null) {
                connection.disconnect();
            }
        }

        // Reached only when nothing threw, so codeRes has been assigned.
        return new HttpResponse(codeRes, bodyRes);
    }

    /**
     * добавляет заголовки в запрос
     *
     * @param name  наименование заголовка
     * @param value значение заголовка
     */
    public HttpGetRequest addHeader(String name, String value) {
        headers.put(name, value);

        return this;
    }
}
