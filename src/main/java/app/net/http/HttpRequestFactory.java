package app.net.http;

import java.util.Map;

/**
 * The params map is passed on as the same reference, so later changes to it affect the query.
 */
public class HttpRequestFactory {

    /**
     * фабричный метод для создания GET запроса
     *
     * @param url    URL адрес запроса
     * @param params параметры запроса
     * @return GET запрос
     */
    public HttpGetRequest newRequest(
            String url, Map<String, String> params) {
        return new HttpGetRequest(url, params);
    }
}
