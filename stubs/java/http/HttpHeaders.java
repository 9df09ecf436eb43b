// Stand-in for OkHttp's Headers: names are matched without regard to case.
package http;

import java.util.TreeMap;

/**
 * Keeps one value per name; OkHttp's Headers can hold several.
 */
public class HttpHeaders extends TreeMap<String, String> {
  public HttpHeaders() {
    super(String.CASE_INSENSITIVE_ORDER);
  }
}
