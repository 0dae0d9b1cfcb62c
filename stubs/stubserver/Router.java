// Stands in for the marketplace's REST server, which can't be had here: maps method and path to a route.
package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Routes by method and path pattern ("users/{id}/posts"); each area adds its own routes. */
public final class Router {
    /** Returns the envelope's result (anything Gson can write, null for none) or throws ApiException. */
    public interface Route {
        Object handle(Exchange exchange) throws Exception;
    }

    /** One area of the server (auth, catalog, ...) registering its routes. */
    public interface Area {
        void register(Router router);
    }

    private record Entry(String method, Pattern pattern, List<String> names, Route route) { }

    private final List<Entry> entries = new ArrayList<>();

    public Router add(String method, String path, Route route) {
        List<String> names = new ArrayList<>();
        Matcher m = Pattern.compile("\\{(\\w+)}").matcher(path);
        StringBuilder regex = new StringBuilder();
        int last = 0;
        while (m.find()) {
            regex.append(Pattern.quote(path.substring(last, m.start()))).append("([^/]+)");
            names.add(m.group(1));
            last = m.end();
        }
        regex.append(Pattern.quote(path.substring(last)));
        entries.add(new Entry(method, Pattern.compile(regex.toString()), names, route));
        return this;
    }

    public Router get(String path, Route route) { return add("GET", path, route); }
    public Router post(String path, Route route) { return add("POST", path, route); }
    public Router put(String path, Route route) { return add("PUT", path, route); }
    public Router delete(String path, Route route) { return add("DELETE", path, route); }

    /**
     * Finds the route of a path (no leading slash) and fills the exchange's path parameters. Where
     * several patterns match, the one with the fewest parameters wins ("shops/new" over "shops/{id}").
     */
    Route find(String method, String path, Exchange exchange) {
        boolean pathKnown = false;
        Entry best = null;
        Matcher bestMatch = null;
        for (Entry e : entries) {
            Matcher m = e.pattern.matcher(path);
            if (!m.matches()) continue;
            pathKnown = true;
            if (!e.method.equals(method) || (best != null && best.names.size() <= e.names.size())) continue;
            best = e;
            bestMatch = m;
        }
        if (best == null) throw ApiException.notFound("path", (pathKnown ? "No " + method + " on " : "No route ") + path);
        for (int i = 0; i < best.names.size(); i++) exchange.path.put(best.names.get(i), bestMatch.group(i + 1));
        return best.route;
    }
}
