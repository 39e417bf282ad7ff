/*
 * Pairs a url with a parameter map and turns the map into a form-encoded body on demand. The map
 * is kept by reference, not copied, so changes made to it before getParamsStr runs show up in the
 * encoded text.
 */
package com.ixtano.util.http;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

/**
 * A request url with its parameters; the parameters become a URL-encoded (UTF-8) query string.
 */
public class SORequestParams {

    private final String url;
    private final Map<String, String> params;

    public SORequestParams(String url, Map<String, String> params) {
        this.url = url;
        this.params = params;
    }

    public String getUrl() {
        return url;
    }

    /**
     * k=v&amp;k2=v2, each key and value URL-encoded; a null value is sent empty.
     */
    public String getParamsStr() {
        StringBuilder sb = new StringBuilder();
        if (null == params) {
            return "";
        }
        try {
            // Entries follow the map's iteration order, so a HashMap gives no fixed order. E.g.
            // {a=1, b=x y} gives a=1&b=x+y, because URLEncoder writes a space as +.
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (sb.length() > 0) {
                    sb.append('&');
                }
                sb.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                        .append(null == entry.getValue() ? "" : URLEncoder.encode(entry.getValue(), "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is always present on the platform, so this is not expected; it is rethrown
            // unchecked.
            throw new IllegalStateException(e);
        }
        return sb.toString();
    }
}
