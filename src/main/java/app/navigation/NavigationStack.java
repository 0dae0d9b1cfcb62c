/*
 * Keeps a static list of FragmentRequest entries with the newest at the end. The list is used to
 * find an entry by tag, drop all of one host's entries, and read the top entry.
 */
package app.navigation;

import java.util.ArrayList;
import java.util.Iterator;

import app.routing.FragmentRequest;

public final class NavigationStack {
    public static ArrayList<FragmentRequest> stack = new ArrayList<>();

    public static FragmentRequest findEntry(String replaceTag) {
        Iterator<FragmentRequest> it = stack.iterator();
        while (it.hasNext()) {
            FragmentRequest activityLaunchRequest = it.next();
            // Search starts from the oldest entry, so with duplicate tags the oldest match is
            // returned. An entry whose tag is null throws NullPointerException here.
            if (activityLaunchRequest.tag.equals(replaceTag)) {
                return activityLaunchRequest;
            }
        }
        return null;
    }

    public static void removeEntry(String ownerTag) {
        Iterator<FragmentRequest> it = stack.iterator();
        while (it.hasNext()) {
            if (it.next().hostName.equals(ownerTag)) {
                it.remove();
            }
        }
    }

    public static FragmentRequest peekEntry() {
        if (stack.size() == 0) {
            return null;
        }
        ArrayList<FragmentRequest> arrayList = stack;
        return arrayList.get(arrayList.size() - 1);
    }

    public static int entryCount() {
        return stack.size();
    }
}
