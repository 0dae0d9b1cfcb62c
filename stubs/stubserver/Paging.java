// Stands in for the marketplace's REST server, which can't be had here: its cursor paging.
package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Lists go newest first (created_at, then id, both descending), 30 to a page. The app asks for the
 * next page with the last row it has: start_id and start_date; start_id absent or 0 is the first page.
 */
public final class Paging {
    public static final int PAGE_SIZE = 30;

    private Paging() { }

    public static List<JsonObject> page(List<JsonObject> rows, Long startId, String startDate) {
        return page(rows, startId, startDate, "created_at");
    }

    /** Like page(rows, startId, startDate), with the rows' date under dateKey (e.g. updated_at). */
    public static List<JsonObject> page(List<JsonObject> rows, Long startId, String startDate, String dateKey) {
        List<JsonObject> sorted = new ArrayList<>(rows);
        sorted.sort(Comparator.comparing((JsonObject o) -> Store.text(o, dateKey), Comparator.nullsFirst(Comparator.<String>naturalOrder()))
                .thenComparingLong(o -> o.get("id").getAsLong()).reversed());
        List<JsonObject> page = new ArrayList<>();
        for (JsonObject row : sorted) {
            if (page.size() == PAGE_SIZE) break;
            if (startId != null && startId != 0 && !after(row, startId, startDate, dateKey)) continue;
            page.add(row);
        }
        return page;
    }

    /** Whether row comes after the cursor row (startId, startDate) in newest-first order. */
    private static boolean after(JsonObject row, long startId, String startDate, String dateKey) {
        long id = row.get("id").getAsLong();
        String date = Store.text(row, dateKey);
        if (startDate == null || startDate.isEmpty() || date == null) return id < startId;
        int byDate = date.compareTo(startDate);
        return byDate < 0 || (byDate == 0 && id < startId);
    }
}
