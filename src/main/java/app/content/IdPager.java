package app.content;

import storage.ItemIdRequest;
import tasks.AsyncCall;
import app.task.TaskCallback;

import java.util.ArrayList;
import java.util.List;

public final class IdPager
{
    public List<Long> currentItems;

    /**
     * For example, [4, 9, 12] gives "4,9,12". An empty list makes substring throw, because the end
     * index is -1.
     */
    public String joinIds(List<Long> idList) {
        StringBuilder sb = new StringBuilder();
        for (Long l : idList) {
            sb.append(l).append(",");
        }
        return sb.substring(0, sb.length() - 1);
    }

    /**
     * Kind 1 makes IdLookupCall's execute look up the stored item.
     */
    public void fetchWithListener(Long Id, TaskCallback<ItemIdRequest> listener) {
        new AsyncCall<>(listener, new IdLookupCall(Id, 1)).execute(new Void[0]);
    }

    // Page numbers start at 1; a page past the end is empty
    public List<Long> paginate(List<Long> idList, int pageNumber) {
        // With 45 ids, page 2 covers indices 30 to 44, which is 15 ids. Page 3 is empty.
        int pageSize = 30;
        int startIndex = (pageNumber - 1) * pageSize;
        if (startIndex > idList.size() - 1) {
            return new ArrayList<>();
        }
        int endIndex = pageNumber * pageSize;
        // subList returns a view backed by idList, not a copy.
        return idList.subList(startIndex, endIndex > idList.size() ? idList.size() : endIndex);
    }
}
