/*
 * Retrofit interface describing the app's REST API; Retrofit turns each method into an HTTP
 * request relative to the base URL of the Retrofit instance it is created from. Every method
 * returns an unexecuted Call, so nothing is sent until the caller runs execute() or enqueue(), and
 * each Call runs only once. Each reply is decoded into an ApiResponse wrapping the typed payload.
 * Methods that need the user's identity take the full Authorization header value as a plain
 * string, so whatever scheme prefix the server expects must already be in that string. Most list
 * endpoints page with start_id and start_date cursors.
 */
package app.model.bookmark;

import app.affiliate.statistics.AffiliateProgramDailyStatistics;
import app.model2.AffiliateProgram;
import app.model2.Cart;
import app.model2.Category;
import app.model2.Comment;
import app.model2.Country;
import app.model2.Currency2;
import app.model2.Dialog;
import app.model2.Hashtag;
import app.model2.Message;
import app.model2.Order;
import app.model2.Post;
import app.model2.PostalService;
import app.model2.ReportReason;
import app.model2.Review;
import app.model2.Shop;
import app.model2.Subscriber;
import app.model2.Token;
import app.model2.User;
import api.response.ApiResponse;
import okhttp3.MultipartBody;
import product.Product;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import java.util.List;
import java.util.Map;

public interface ApiService {

    /**
     * The fixed filter in the path is kept, and the cursor parameters are appended after it. For
     * example, startId 42 with a null startDate requests posts?filter=subscribed&start_id=42.
     */
    @GET("posts?filter=subscribed")
    Call<ApiResponse<List<Post>>> getSubscribedPosts(@Header("Authorization") String authorization, @Query("start_id") Long startId, @Query("start_date") String startDate);

    @GET("posts?filter=has_attached_product")
    Call<ApiResponse<List<Post>>> getPostsWithProduct(@Header("Authorization") String authorization, @Query("start_id") Long startId, @Query("start_date") String startDate);

    @GET("posts?filter=liked")
    Call<ApiResponse<List<Post>>> getLikedPosts(@Header("Authorization") String authorization, @Query("start_id") Long startId, @Query("start_date") String startDate);

    @GET("posts?filter=video_only")
    Call<ApiResponse<List<Post>>> getVideoPosts(@Header("Authorization") String authorization, @Query("start_id") Long startId, @Query("start_date") String startDate);

    /**
     * With a Void payload, the outcome comes from the HTTP status and the ApiResponse wrapper, not
     * from a data value.
     */
    @GET("auth/token/verify")
    Call<ApiResponse<Void>> verifyToken(@Header("Authorization") String authorization);

    /**
     * POST, GET and DELETE on carts/products/{id} share one path, and the HTTP method alone picks
     * the action. The POST and the GET both yield a Long.
     */
    @POST("carts/products/{id}")
    Call<ApiResponse<Long>> addCartProduct(@Path("id") Long cartProductId, @Header("Authorization") String authorization);

    @GET("carts/products/{id}")
    Call<ApiResponse<Long>> getCartProductQuantity(@Path("id") Long cartProductId, @Header("Authorization") String authorization);

    @HTTP(hasBody = true, method = "DELETE", path = "carts/products/{id}")
    Call<ApiResponse<Boolean>> removeCartProduct(@Path("id") Long cartId, @Header("Authorization") String authorization);

    @HTTP(hasBody = true, method = "DELETE", path = "users/carts/{id}")
    Call<ApiResponse<Boolean>> removeCart(@Path("id") Long cartId, @Header("Authorization") String authorization);

    /**
     * Sent without an Authorization header. The ids are passed as one prebuilt string in the ids
     * query parameter.
     */
    @GET("bookmarks")
    Call<ApiResponse<List<Product>>> getBookmarks(@Query("ids") String productIds);

    @POST("posts/{id}/likes")
    Call<ApiResponse<Void>> likePost(@Path("id") Long postId, @Header("Authorization") String authorization);

    @HTTP(hasBody = true, method = "DELETE", path = "posts/{id}/likes")
    Call<ApiResponse<Void>> unlikePost(@Path("id") Long postId, @Header("Authorization") String authorization);

    /**
     * A null query or startId is left out of the URL.
     */
    @GET("shops")
    Call<ApiResponse<List<Shop>>> searchShops(@Query("query") String query, @Query("start_id") Long startId);

    @GET("users")
    Call<ApiResponse<List<User>>> searchUsers(@Query("query") String query, @Query("start_id") Long startId);

    @GET("users/carts/{id}")
    Call<ApiResponse<Cart>> getCart(@Path("id") Long cartId, @Header("Authorization") String authorization);

    @GET("users/carts")
    Call<ApiResponse<List<Cart>>> getCarts(@Header("Authorization") String authorization, @Query("start_id") Long startId, @Query("start_date") String startDate);

    /**
     * Shares the users/{id} path with getUserById. This form takes the id already as text, and the
     * other takes a Long.
     */
    @GET("users/{id}")
    Call<ApiResponse<User>> getUser(@Path("id") String userId);

    @GET("users/{id}")
    Call<ApiResponse<User>> getUserById(@Path("id") Long userId);

    @GET("users/orders/{id}")
    Call<ApiResponse<Order>> getOrder(@Path("id") Long orderId, @Header("Authorization") String authorization);

    /**
     * Same path as getShopById, with the id given as a string.
     */
    @GET("shops/{id}")
    Call<ApiResponse<Shop>> getShop(@Path("id") String shopId);

    /**
     * All filters are optional query parameters, and any null one is dropped. The product
     * selection goes out as a single string in products.
     */
    @GET("deliveries")
    Call<ApiResponse<PostalService>> getDeliveries(@Header("Authorization") String authorization, @Query("shop_id") Long shopId, @Query("delivery_address_country_id") Long countryId, @Query("delivery_address_postal_code") String postalCode, @Query("products") String productIds);

    @GET("shops/{id}")
    Call<ApiResponse<Shop>> getShopById(@Path("id") Long shopId);

    @GET("products/{id}")
    Call<ApiResponse<Product>> getProduct(@Path("id") Long productId);

    @GET("shops/{id}/subscribers")
    Call<ApiResponse<List<Subscriber>>> getShopSubscribers(@Path("id") Long shopId, @Query("start_id") Long startId);

    @GET("users/{id}/subscribers")
    Call<ApiResponse<List<Subscriber>>> getUserSubscribers(@Path("id") Long userId, @Query("start_id") Long startId);

    @GET("users/{id}/subscriptions")
    Call<ApiResponse<List<Subscriber>>> getUserSubscriptions(@Path("id") Long userId, @Query("start_id") Long startId);

    @GET("users/me/affiliate-programs")
    Call<ApiResponse<List<AffiliateProgram>>> getUserAffiliatePrograms(@Header("Authorization") String authorization, @Query("start_id") Long startId);

    /**
     * The value named startDate is sent as the date query parameter, not as start_date.
     */
    @GET("users/me/affiliate-programs/statistics")
    Call<ApiResponse<AffiliateProgramDailyStatistics>> getAffiliateStatistics(@Header("Authorization") String authorization, @Query("date") String startDate, @Query("start_id") Long startId);

    @GET("currencies")
    Call<ApiResponse<List<Currency2>>> getCurrencies(@Query("code") String code);

    @POST("users/me/subscriptions/users/{id}")
    Call<ApiResponse<Void>> subscribeToUser(@Path("id") Long userId, @Header("Authorization") String authorization);

    @HTTP(hasBody = true, method = "DELETE", path = "users/me/subscriptions/users/{id}")
    Call<ApiResponse<Void>> unsubscribeFromUser(@Path("id") Long userId, @Header("Authorization") String authorization);

    /**
     * A GET on the path that subscribeToUser POSTs to and unsubscribeFromUser DELETEs. It answers
     * with a Boolean.
     */
    @GET("users/me/subscriptions/users/{id}")
    Call<ApiResponse<Boolean>> isSubscribedToUser(@Path("id") Long userId, @Header("Authorization") String authorization);

    @POST("users/me/blocked/shops/{id}")
    Call<ApiResponse<Void>> blockShop(@Path("id") Long blockedShopId, @Header("Authorization") String authorization);

    /**
     * Unlike the unsubscribe DELETEs, this one leaves hasBody false, so no request body is written
     * at all.
     */
    @HTTP(method = "DELETE", path = "users/me/blocked/shops/{id}")
    Call<ApiResponse<Void>> unblockShop(@Path("id") Long blockedShopId, @Header("Authorization") String authorization);

    @GET("users/me/blocked/shops/{id}")
    Call<ApiResponse<Boolean>> isShopBlocked(@Path("id") Long shopId, @Header("Authorization") String authorization);

    @POST("users/me/blocked/users/{id}")
    Call<ApiResponse<Void>> blockUser(@Path("id") Long blockedUserId, @Header("Authorization") String authorization);

    @HTTP(method = "DELETE", path = "users/me/blocked/users/{id}")
    Call<ApiResponse<Void>> unblockUser(@Path("id") Long blockedUserId, @Header("Authorization") String authorization);

    @GET("users/me/blocked/users/{id}")
    Call<ApiResponse<Boolean>> isUserBlocked(@Path("id") Long userId, @Header("Authorization") String authorization);

    /**
     * Takes no arguments and sends no Authorization header.
     */
    @GET("shops/new")
    Call<ApiResponse<List<Shop>>> getNewShops();

    @GET("shops/recommendations")
    Call<ApiResponse<List<Shop>>> getRecommendedShops();

    @POST("users/me/subscriptions/shops/{id}")
    Call<ApiResponse<Void>> subscribeToShop(@Path("id") Long shopId, @Header("Authorization") String authorization);

    @HTTP(hasBody = true, method = "DELETE", path = "users/me/subscriptions/shops/{id}")
    Call<ApiResponse<Void>> unsubscribeFromShop(@Path("id") Long shopId, @Header("Authorization") String authorization);

    @GET("users/me/subscriptions/shops/{id}")
    Call<ApiResponse<Boolean>> isSubscribedToShop(@Path("id") Long id, @Header("Authorization") String authorization);

    /**
     * The Post is serialized into the request body by the converter registered on the Retrofit
     * instance.
     */
    @POST("users/me/posts")
    Call<ApiResponse<Post>> createPost(@Body Post post, @Header("Authorization") String authorization);

    /**
     * The id goes into the path, and the whole Post object is sent again as the body.
     */
    @PUT("users/me/posts/{id}")
    Call<ApiResponse<Post>> updatePost(@Path("id") Long postId, @Body Post post, @Header("Authorization") String authorization);

    @HTTP(hasBody = true, method = "DELETE", path = "/users/me/posts/{id}")
    Call<ApiResponse<Void>> deletePost(@Path("id") Long postId, @Header("Authorization") String authorization);

    @FormUrlEncoded
    @POST("auth/account/sign-up")
    Call<ApiResponse<Token>> signUp(@Field("user_name") String userName, @Field("email") String email, @Field("password") String password);

    @FormUrlEncoded
    @POST("auth/account/sign-in")
    Call<ApiResponse<Token>> signIn(@Field("email") String email, @Field("password") String password);

    /**
     * The two values are posted as the id and token form fields.
     */
    @FormUrlEncoded
    @POST("auth/account/sign-in-facebook")
    Call<ApiResponse<Token>> signInWithFacebook(@Field("id") String id, @Field("token") String token);

    @FormUrlEncoded
    @POST("auth/account/sign-in-vk")
    Call<ApiResponse<Token>> signInWithVk(@Field("token") String token);

    /**
     * A GET that sends the current Authorization value and receives a new Token in return.
     */
    @GET("auth/token/refresh")
    Call<ApiResponse<Token>> refreshToken(@Header("Authorization") String authorization);

    /**
     * as_user=true is fixed in the path. The shop, order, cursor and generated_key filters are
     * each added only when non-null.
     */
    @GET("messages?as_user=true")
    Call<ApiResponse<List<Message>>> getMessages(@Header("Authorization") String authorization, @Query("shop_id") Long shopId, @Query("order_id") Long orderId, @Query("start_id") Long startId, @Query("start_date") String startDate, @Query("generated_key") String generatedKey);

    /**
     * application is a primitive int, so it is always sent, while a null token is omitted from the
     * form.
     */
    @FormUrlEncoded
    @POST("firebase-registration-tokens/activated")
    Call<ApiResponse<Void>> activateFirebaseToken(@Header("Authorization") String authorization, @Field("token") String token, @Field("application") int application);

    @FormUrlEncoded
    @POST("firebase-registration-tokens/deactivated")
    Call<ApiResponse<Void>> deactivateFirebaseToken(@Header("Authorization") String authorization, @Field("token") String token);

    /**
     * Hits the same messages?as_user=true endpoint as getMessages but filters by user_id instead
     * of shop and order.
     */
    @GET("messages?as_user=true")
    Call<ApiResponse<List<Message>>> getUserMessages(@Header("Authorization") String authorization, @Query("user_id") Long userId, @Query("start_id") Long startId, @Query("start_date") String startDate, @Query("generated_key") String generatedKey);

    @Multipart
    @POST("messages/images")
    Call<ApiResponse<String>> uploadMessageImage(@Part MultipartBody.Part image, @Header("Authorization") String authorization);

    @Multipart
    @POST("posts/images")
    Call<ApiResponse<String>> uploadPostImage(@Part MultipartBody.Part image, @Header("Authorization") String authorization);

    @Multipart
    @POST("posts/videos")
    Call<ApiResponse<String>> uploadVideo(@Part MultipartBody.Part video, @Header("Authorization") String authorization);

    @Multipart
    @POST("users/images")
    Call<ApiResponse<String>> uploadUserImage(@Part MultipartBody.Part image, @Header("Authorization") String authorization);

    /**
     * The include_all_categories=true flag is fixed in the path, so callers cannot turn it off.
     */
    @GET("categories?include_all_categories=true")
    Call<ApiResponse<List<Category>>> getCategories();

    @GET("countries")
    Call<ApiResponse<List<Country>>> getCountries();

    /**
     * Same feed as getLikedPosts, with is_detailed=true fixed in the path.
     */
    @GET("posts?filter=liked&is_detailed=true")
    Call<ApiResponse<List<Post>>> getLikedDetailedPosts(@Header("Authorization") String authorization, @Query("start_id") Long startId, @Query("start_date") String startDate);

    /**
     * isDetailed is a primitive boolean, so it is always sent as true or false.
     */
    @GET("posts")
    Call<ApiResponse<List<Post>>> getDetailedPosts(@Header("Authorization") String authorization, @Query("start_id") Long startId, @Query("start_date") String startDate, @Query("is_detailed") boolean isDetailed);

    /**
     * Sent without an Authorization header.
     */
    @GET("posts")
    Call<ApiResponse<List<Post>>> getPosts(@Query("start_id") Long startId, @Query("start_date") String startDate);

    @GET("posts")
    Call<ApiResponse<List<Post>>> getPostsByHashtag(@Query("start_id") Long startId, @Query("start_date") String startDate, @Query("hashtag") String hashtag);

    /**
     * Query parameters are appended in parameter order, so hashtag comes before start_date in the
     * URL.
     */
    @GET("posts")
    Call<ApiResponse<List<Post>>> getHashtagPosts(@Header("Authorization") String authorization, @Query("start_id") Long startId, @Query("hashtag") String hashtag, @Query("start_date") String startDate, @Query("is_detailed") boolean isDetailed);

    /**
     * The Authorization header comes first in the parameter list here, but that order does not
     * affect the request.
     */
    @GET("posts/{id}")
    Call<ApiResponse<Post>> getPost(@Header("Authorization") String authorization, @Path("id") Long postId);

    /**
     * Pages by page number rather than a start_id cursor. As an int, page is always sent, even
     * when 0.
     */
    @GET("hashtags")
    Call<ApiResponse<List<Hashtag>>> searchHashtags(@Query("query") String query, @Query("page") int page);

    /**
     * A PUT with a form body holding only the new text.
     */
    @PUT("comments/{id}")
    @FormUrlEncoded
    Call<ApiResponse<Void>> editComment(@Path("id") Long id, @Header("Authorization") String authorization, @Field("text") String text);

    /**
     * as_user=true is fixed in the path, and the comment text goes in the form body.
     */
    @FormUrlEncoded
    @POST("posts/{id}/comments?as_user=true")
    Call<ApiResponse<Comment>> addComment(@Path("id") Long postId, @Header("Authorization") String authorization, @Field("text") String text);

    /**
     * Needs no Authorization header, and a null startId is left out.
     */
    @GET("posts/{id}/comments")
    Call<ApiResponse<List<Comment>>> getComments(@Path("id") Long postId, @Query("start_id") Long startId);

    @GET("posts/{id}/likes")
    Call<ApiResponse<Boolean>> isPostLiked(@Path("id") Long postId, @Header("Authorization") String authorization);

    /**
     * The text travels in the URL as a query parameter, which Retrofit URL-encodes, so long texts
     * lengthen the URL.
     */
    @GET("translations")
    Call<ApiResponse<String>> translateText(@Query("text") String text);

    @GET("shops/{id}/products")
    Call<ApiResponse<List<Product>>> getShopProducts(@Path("id") Long shopId, @Query("start_id") Long startId, @Query("start_date") String startDate);

    /**
     * excluded_shop_id and start_id are optional, and each is dropped when null.
     */
    @GET("products/{id}/similars")
    Call<ApiResponse<List<Product>>> getSimilarProducts(@Path("id") Long productId, @Query("excluded_shop_id") Long shopId, @Query("start_id") Long startId);

    @GET("products/{id}/reviews")
    Call<ApiResponse<List<Review>>> getProductReviews(@Path("id") Long productId, @Query("start_id") Long startId);

    @GET("shops/{id}/posts")
    Call<ApiResponse<List<Post>>> getShopPostsPage(@Path("id") Long shopId, @Query("start_id") Long startId, @Query("start_date") String startDate);

    /**
     * Same path as getShopPostsPage, plus an Authorization header and an is_detailed flag that is
     * always sent.
     */
    @GET("shops/{id}/posts")
    Call<ApiResponse<List<Post>>> getDetailedShopPosts(@Header("Authorization") String authorization, @Path("id") Long shopId, @Query("start_id") Long startId, @Query("start_date") String startDate, @Query("is_detailed") boolean isDetailed);

    @GET("users/{id}/posts")
    Call<ApiResponse<List<Post>>> getUserPosts(@Path("id") Long userId, @Query("start_id") Long startId, @Query("start_date") String startDate);

    /**
     * Same path as getUserPosts, plus an Authorization header and an is_detailed flag that is
     * always sent.
     */
    @GET("users/{id}/posts")
    Call<ApiResponse<List<Post>>> getUserDetailedPosts(@Header("Authorization") String authorization, @Path("id") Long userId, @Query("start_id") Long startId, @Query("start_date") String startDate, @Query("is_detailed") boolean isDetailed);

    /**
     * Every accounts PUT below hits the same endpoint and differs only in which form fields it
     * sends. updateEmail and changePassword reply with a Token, and the rest with Void.
     */
    @PUT("accounts")
    @FormUrlEncoded
    Call<ApiResponse<Token>> updateEmail(@Header("Authorization") String authorization, @Field("email") String email, @Field("password") String password);

    @PUT("accounts")
    @FormUrlEncoded
    Call<ApiResponse<Token>> changePassword(@Header("Authorization") String authorization, @Field("password") String password, @Field("new_password") String newPassword);

    @PUT("accounts")
    @FormUrlEncoded
    Call<ApiResponse<Void>> updateWebsite(@Header("Authorization") String authorization, @Field("website") String website);

    @PUT("accounts")
    @FormUrlEncoded
    Call<ApiResponse<Void>> updateBiography(@Header("Authorization") String authorization, @Field("biography") String biography);

    @PUT("accounts")
    @FormUrlEncoded
    Call<ApiResponse<Void>> updateAvatar(@Header("Authorization") String authorization, @Field("avatar") String avatar);

    /**
     * Sends first_name and last_name together. A null one is omitted, so only the non-null name is
     * posted.
     */
    @PUT("accounts")
    @FormUrlEncoded
    Call<ApiResponse<Void>> updateName(@Header("Authorization") String authorization, @Field("first_name") String firstName, @Field("last_name") String lastName);

    @PUT("accounts")
    @FormUrlEncoded
    Call<ApiResponse<Void>> updateUserName(@Header("Authorization") String authorization, @Field("user_name") String userName);

    @PUT("accounts")
    @FormUrlEncoded
    Call<ApiResponse<Void>> updateInstagram(@Header("Authorization") String authorization, @Field("instagram") String instagram);

    @PUT("accounts")
    @FormUrlEncoded
    Call<ApiResponse<Void>> updateTiktok(@Header("Authorization") String authorization, @Field("tiktok") String tiktok);

    @PUT("accounts")
    @FormUrlEncoded
    Call<ApiResponse<Void>> updateTwitter(@Header("Authorization") String authorization, @Field("twitter") String twitter);

    @PUT("accounts")
    @FormUrlEncoded
    Call<ApiResponse<Void>> updateFacebook(@Header("Authorization") String authorization, @Field("facebook") String facebook);

    @PUT("accounts")
    @FormUrlEncoded
    Call<ApiResponse<Void>> updateVkontakte(@Header("Authorization") String authorization, @Field("vkontakte") String vkontakte);

    /**
     * The program id is sent as the affiliate_program_id form field.
     */
    @POST("users/me/affiliate-programs")
    @FormUrlEncoded
    Call<ApiResponse<Void>> joinAffiliateProgram(@Header("Authorization") String authorization, @Field("affiliate_program_id") Long programId);

    /**
     * Has no hasBody flag, so the DELETE carries no body.
     */
    @HTTP(method = "DELETE", path = "/comments/{id}")
    Call<ApiResponse<Void>> deleteComment(@Path("id") Long commentId, @Header("Authorization") String authorization);

    /**
     * Each map entry becomes one query parameter, with its value written via toString. For
     * example, {"query": "lamp", "start_id": 10} becomes products?query=lamp&start_id=10. A null
     * key or value makes Retrofit throw IllegalArgumentException.
     */
    @GET("products")
    Call<ApiResponse<List<Product>>> searchProducts(@QueryMap Map<String, Object> filters);

    @GET("reports/reasons")
    Call<ApiResponse<List<ReportReason>>> getReportReasons();

    /**
     * The four report methods share one shape: a POST to the item's reports path with a single
     * reason_id form field.
     */
    @POST("shops/{id}/reports")
    @FormUrlEncoded
    Call<ApiResponse<Void>> reportShop(@Path("id") Long shopId, @Header("Authorization") String authorization, @Field("reason_id") Long reasonId);

    @POST("users/{id}/reports")
    @FormUrlEncoded
    Call<ApiResponse<Void>> reportUser(@Path("id") Long userId, @Header("Authorization") String authorization, @Field("reason_id") Long reasonId);

    @POST("posts/{id}/reports")
    @FormUrlEncoded
    Call<ApiResponse<Void>> reportPost(@Path("id") Long postId, @Header("Authorization") String authorization, @Field("reason_id") Long reasonId);

    @POST("products/{id}/reports")
    @FormUrlEncoded
    Call<ApiResponse<Void>> reportProduct(@Path("id") Long productId, @Header("Authorization") String authorization, @Field("reason_id") Long reasonId);

    @GET("dialogs?as_user=true")
    Call<ApiResponse<List<Dialog>>> getDialogs(@Header("Authorization") String authorization, @Query("start_id") Long startId, @Query("start_date") String startDate);

    /**
     * The Authorization argument is named with a capital A but is sent as the Authorization header
     * like the others.
     */
    @GET("dialogs/{id}?as_user=true")
    Call<ApiResponse<Dialog>> getDialog(@Path("id") Long id, @Header("Authorization") String Authorization);

    /**
     * Reverse of isShopBlocked: it checks the shop's block list for the current user rather than
     * the user's list for the shop.
     */
    @GET("shops/{id}/blocked/users/me")
    Call<ApiResponse<Boolean>> isBlockedByShop(@Path("id") Long shopId, @Header("Authorization") String authorization);

    /**
     * Reverse of isUserBlocked: it reads the other user's block list for the current user.
     */
    @GET("users/{id}/blocked/users/me")
    Call<ApiResponse<Boolean>> isBlockedByUser(@Path("id") Long userId, @Header("Authorization") String authorization);

    @GET("users/orders")
    Call<ApiResponse<List<Order>>> getOrders(@Header("Authorization") String authorization, @Query("start_id") Long startId, @Query("start_date") String startDate);

    /**
     * The product list is posted as one JSON array string in the products field. Any null argument
     * is omitted from the form.
     */
    @FormUrlEncoded
    @PUT("users/orders/{id}")
    Call<ApiResponse<Void>> updateOrder(@Path("id") Long orderId, @Header("Authorization") String authorization, @Field("delivery_address_country_id") Long countryId, @Field("delivery_address") String deliveryAddress, @Field("delivery_address_postal_code") String postalCode, @Field("currency_code") String currencyCode, @Field("affiliate_program_code") String affiliateProgramCode, @Field("products") String productsJsonArray);

    /**
     * fromPercentage is a primitive int and always sent. The value passed as shopId goes out as
     * shop_country_id.
     */
    @GET("affiliate-programs")
    Call<ApiResponse<List<AffiliateProgram>>> getAffiliatePrograms(@Header("Authorization") String authorization, @Query("start_id") Long startId, @Query("from_percentage") int fromPercentage, @Query("shop_country_id") Long shopId, @Query("product_category_id") Long categoryId);

    /**
     * The parameter named etag is sent as the Authorization header.
     */
    @GET("affiliate-programs/{id}")
    Call<ApiResponse<AffiliateProgram>> getAffiliateProgram(@Path("id") Long id, @Header("Authorization") String etag);

    @GET("users/reviews/products/{id}")
    Call<ApiResponse<Boolean>> hasReviewedProduct(@Path("id") Long id, @Header("Authorization") String authorization);

    /**
     * stars is an int and always sent, alongside the review text, as form fields.
     */
    @POST("products/{id}/reviews")
    @FormUrlEncoded
    Call<ApiResponse<Review>> postProductReview(@Path("id") Long id, @Header("Authorization") String authorization, @Field("text") String text, @Field("stars") int stars);
}
