/*
 * Implements ApiResponseParser with a single class that covers many response types. Each shared
 * instance holds a fixed serviceIndex, and parseResponse uses it to pick the static method of a
 * service class that turns the JsonValue into a result. The instances hold no other state, so one
 * instance can serve any number of calls. Indexes 0 to 28 each have their own case; index 29 and
 * any other index fall to the default branch.
 */
package vkapi;

import com.vk.sdk.api.ApiResponseParser;
import com.vk.sdk.api.messages.MessagesService;
import com.vk.sdk.api.newsfeed.NewsfeedService;
import com.vk.sdk.api.notes.NotesService;
import com.vk.sdk.api.notifications.NotificationsService;
import com.vk.sdk.api.orders.OrdersService;
import com.vk.sdk.api.pages.PagesService;
import com.vk.sdk.api.photos.PhotosService;

import json.JsonValue;

public final class VkResponseParser implements ApiResponseParser {
    /**
     * Indexes 0 and 1 dispatch to MessagesService.
     */
    public static final VkResponseParser messagesDialogsParser = new VkResponseParser(0);
    public static final VkResponseParser messagesParser = new VkResponseParser(1);
    /**
     * Indexes 2 to 10 dispatch to NewsfeedService. The number in the field name runs two behind
     * the index; for example, newsfeedParser3 holds 4 and reaches NewsfeedService.m.
     */
    public static final VkResponseParser newsfeedParser1 = new VkResponseParser(2);
    public static final VkResponseParser newsfeedParser2 = new VkResponseParser(3);
    public static final VkResponseParser newsfeedParser3 = new VkResponseParser(4);
    public static final VkResponseParser newsfeedParser4 = new VkResponseParser(5);
    public static final VkResponseParser newsfeedParser5 = new VkResponseParser(6);
    public static final VkResponseParser newsfeedParser6 = new VkResponseParser(7);
    public static final VkResponseParser newsfeedParser7 = new VkResponseParser(8);
    public static final VkResponseParser newsfeedParser8 = new VkResponseParser(9);
    public static final VkResponseParser newsfeedParser9 = new VkResponseParser(10);
    /**
     * Indexes 11 to 15 dispatch to NotesService; for example, notesParser1 holds 11 and calls
     * NotesService.g.
     */
    public static final VkResponseParser notesParser1 = new VkResponseParser(11);
    public static final VkResponseParser notesParser2 = new VkResponseParser(12);
    public static final VkResponseParser notesParser3 = new VkResponseParser(13);
    public static final VkResponseParser notesParser4 = new VkResponseParser(14);
    public static final VkResponseParser notesParser5 = new VkResponseParser(15);
    /**
     * Indexes 16 and 17 dispatch to NotificationsService.
     */
    public static final VkResponseParser notificationsParser1 = new VkResponseParser(16);
    public static final VkResponseParser notificationsParser2 = new VkResponseParser(17);
    /**
     * Indexes 18 to 21 dispatch to OrdersService; for example, ordersParser4 holds 21 and calls
     * OrdersService.g.
     */
    public static final VkResponseParser ordersParser1 = new VkResponseParser(18);
    public static final VkResponseParser ordersParser2 = new VkResponseParser(19);
    public static final VkResponseParser ordersParser3 = new VkResponseParser(20);
    public static final VkResponseParser ordersParser4 = new VkResponseParser(21);
    /**
     * Indexes 22 to 25 dispatch to PagesService.
     */
    public static final VkResponseParser pagesParser1 = new VkResponseParser(22);
    public static final VkResponseParser pagesParser2 = new VkResponseParser(23);
    public static final VkResponseParser pagesParser3 = new VkResponseParser(24);
    public static final VkResponseParser pagesParser4 = new VkResponseParser(25);
    /**
     * Indexes 26 to 29 dispatch to PhotosService. photosParser4's index 29 has no case of its own
     * and is handled by the default branch.
     */
    public static final VkResponseParser photosParser1 = new VkResponseParser(26);
    public static final VkResponseParser photosParser2 = new VkResponseParser(27);
    public static final VkResponseParser photosParser3 = new VkResponseParser(28);
    public static final VkResponseParser photosParser4 = new VkResponseParser(29);
    /**
     * Fixed at construction and read only by the switch in parseResponse.
     */
    public final int serviceIndex;

    /**
     * The constructor is public, so callers can create parsers with indexes beyond the shared
     * ones, and those reach the default branch.
     */
    public VkResponseParser(int index) {
        serviceIndex = index;
    }

    @Override
    public final Object parseResponse(JsonValue response) {
        // Every case returns directly, so no branch falls through to the next.
        switch (serviceIndex) {
            case 0:
                return MessagesService.t(response);
            case 1:
                return MessagesService.y(response);
            case 2:
                return NewsfeedService.n(response);
            case 3:
                return NewsfeedService.f(response);
            case 4:
                return NewsfeedService.m(response);
            case 5:
                return NewsfeedService.a(response);
            case 6:
                return NewsfeedService.j(response);
            case 7:
                return NewsfeedService.r(response);
            case 8:
                return NewsfeedService.e(response);
            case 9:
                return NewsfeedService.g(response);
            case 10:
                return NewsfeedService.o(response);
            case 11:
                return NotesService.g(response);
            case 12:
                return NotesService.j(response);
            case 13:
                return NotesService.b(response);
            case 14:
                return NotesService.d(response);
            case 15:
                return NotesService.c(response);
            case 16:
                return NotificationsService.c(response);
            case 17:
                return NotificationsService.b(response);
            case 18:
                return OrdersService.f(response);
            case 19:
                return OrdersService.c(response);
            case 20:
                return OrdersService.a(response);
            case 21:
                return OrdersService.g(response);
            case 22:
                return PagesService.e(response);
            case 23:
                return PagesService.d(response);
            case 24:
                return PagesService.b(response);
            case 25:
                return PagesService.h(response);
            case 26:
                return PhotosService.C(response);
            case 27:
                return PhotosService.J(response);
            case 28:
                return PhotosService.w(response);
            // Handles 29 and every value outside 0 to 28, for example -1 or 30, by calling
            // PhotosService.v.
            default:
                return PhotosService.v(response);
        }
    }
}
