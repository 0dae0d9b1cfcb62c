/*
 * Holds one post as Gson maps it from JSON keys, plus a builder path that fills only the files,
 * text and attached product id. The nested PostBuilder carries those three values, and
 * PostBuilderImpl is its concrete subclass. The Post(PostBuilder) constructor copies the three
 * values and leaves every other field at null, zero or false. equals, hashCode and toString all
 * cover the same thirteen fields in the same order, so posts that are equal also hash alike.
 */
package app.model2;

import java.util.List;
import java.util.Objects;
import product.Product;

public final class Post {
    /**
     * Binds PostBuilder's two type parameters to Post and to itself, which gives a builder class
     * that can be instantiated, since PostBuilder is abstract.
     */
    public static final class PostBuilderImpl extends PostBuilder<Post, PostBuilderImpl> {}

    /**
     * Self-referencing generic builder: C is the type being built and B is the builder's own type.
     * It stores only the three values that the Post(PostBuilder) constructor reads.
     */
    public abstract static class PostBuilder<C extends Post, B extends PostBuilder<C, B>> {
        public List<String> files;
        public String text;
        public Long attachedProductId;

        @Override
        public final String toString() {
            // Lists every Post field so the text lines up with Post.toString. For the ten fields
            // the builder does not carry, it prints fixed placeholders (null, 0, false), which are
            // the values the constructor will assign to them.
            return "Post.PostBuilder(id=" + "null" + ", contents=" + "null" + ", files=" + this.files + ", likes=" + 0 + ", comments=" + 0 + ", text=" + this.text + ", createdAt=" + "null" + ", likedAt=" + "null" + ", shop=" + "null" + ", attachedProduct=" + "null" + ", attachedProductId=" + this.attachedProductId + ", user=" + "null" + ", isLiked=" + false + ")";
        }
    }

    /**
     * When a key is absent from the JSON, Gson leaves the field at its Java default, so id stays
     * null.
     */
    @com.google.gson.annotations.SerializedName("id")
    public Long id;
    @com.google.gson.annotations.SerializedName("contents")
    public List<Content> contents;
    @com.google.gson.annotations.SerializedName("files")
    public List<String> files;
    /**
     * likes and comments are primitive ints, so a missing key yields 0 rather than null.
     */
    @com.google.gson.annotations.SerializedName("likes")
    public int likes;
    @com.google.gson.annotations.SerializedName("comments")
    public int comments;
    @com.google.gson.annotations.SerializedName("text")
    public String text;
    @com.google.gson.annotations.SerializedName("created_at")
    public String createdAt;
    @com.google.gson.annotations.SerializedName("liked_at")
    public String likedAt;
    @com.google.gson.annotations.SerializedName("shop")
    public Shop shop;
    /**
     * attached_product and attached_product_id are separate keys. A post can therefore carry the
     * id alone, as the builder path produces, while attachedProduct stays null.
     */
    @com.google.gson.annotations.SerializedName("attached_product")
    public Product attachedProduct;
    @com.google.gson.annotations.SerializedName("attached_product_id")
    public Long attachedProductId;
    @com.google.gson.annotations.SerializedName("user")
    public User user;
    /**
     * Primitive boolean, so an absent is_liked key reads as false.
     */
    @com.google.gson.annotations.SerializedName("is_liked")
    public boolean isLiked;

    /**
     * Copies only files, text and attachedProductId from the builder. The list reference is shared
     * rather than copied, so later changes to the builder's list show through in this post. The
     * remaining assignments write the same values Java would have defaulted them to.
     */
    public Post(PostBuilder<?, ?> postBuilder) {
        this.id = null;
        this.contents = null;
        this.files = postBuilder.files;
        this.likes = 0;
        this.comments = 0;
        this.text = postBuilder.text;
        this.createdAt = null;
        this.likedAt = null;
        this.shop = null;
        this.attachedProduct = null;
        this.attachedProductId = postBuilder.attachedProductId;
        this.user = null;
        this.isLiked = false;
    }

    /**
     * Compares field by field in declaration order and returns false at the first mismatch. Each
     * reference field is compared null-safely: two nulls match, one null does not, and otherwise
     * that field's equals decides. The expression x ^ true is simply the negation of x. Lists
     * compare element by element, in order.
     */
    @Override
    public final boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Post)) {
            return false;
        }
        final Post other = (Post)obj;
        Objects.requireNonNull(other);
        final Long id = this.id;
        final Long otherId = other.id;
        if ((id == null) ? (otherId != null) : (id.equals(otherId) ^ true)) {
            return false;
        }
        final List<Content> contents = this.contents;
        final List<Content> otherContents = other.contents;
        if ((contents == null) ? (otherContents != null) : (contents.equals(otherContents) ^ true)) {
            return false;
        }
        final List<String> files = this.files;
        final List<String> otherFiles = other.files;
        if ((files == null) ? (otherFiles != null) : (files.equals(otherFiles) ^ true)) {
            return false;
        }
        // Primitive counters compare directly with !=.
        if (this.likes != other.likes) {
            return false;
        }
        if (this.comments != other.comments) {
            return false;
        }
        final String text = this.text;
        final String otherText = other.text;
        if ((text == null) ? (otherText != null) : (text.equals(otherText) ^ true)) {
            return false;
        }
        final String createdAt = this.createdAt;
        final String otherCreatedAt = other.createdAt;
        if ((createdAt == null) ? (otherCreatedAt != null) : (createdAt.equals(otherCreatedAt) ^ true)) {
            return false;
        }
        final String likedAt = this.likedAt;
        final String otherLikedAt = other.likedAt;
        if ((likedAt == null) ? (otherLikedAt != null) : (likedAt.equals(otherLikedAt) ^ true)) {
            return false;
        }
        final Shop shop = this.shop;
        final Shop otherShop = other.shop;
        if ((shop == null) ? (otherShop != null) : (shop.equals(otherShop) ^ true)) {
            return false;
        }
        final Product attachedProduct = this.attachedProduct;
        final Product otherAttachedProduct = other.attachedProduct;
        if ((attachedProduct == null) ? (otherAttachedProduct != null) : (attachedProduct.equals(otherAttachedProduct) ^ true)) {
            return false;
        }
        final Long attachedProductId = this.attachedProductId;
        final Long otherAttachedProductId = other.attachedProductId;
        if ((attachedProductId == null) ? (otherAttachedProductId != null) : (attachedProductId.equals(otherAttachedProductId) ^ true)) {
            return false;
        }
        final User user = this.user;
        final User otherUser = other.user;
        if ((user == null) ? (otherUser != null) : (user.equals(otherUser) ^ true)) {
            return false;
        }
        if (this.isLiked != other.isLiked) {
            return false;
        }
        return true;
    }

    /**
     * Mixes the same fields that equals checks. It starts with the id hash plus 59, then for each
     * following field multiplies by 59 and adds that field's hash, using 43 for null. int overflow
     * wraps silently, which changes the value but keeps it consistent with equals.
     */
    @Override
    public final int hashCode() {
        int hashCode;
        final Long id = this.id;
        int m = ((id == null) ? 43 : id.hashCode()) + 59;
        final List<Content> contents = this.contents;
        m = m * 59 + ((contents == null) ? 43 : contents.hashCode());
        final List<String> files = this.files;
        // Folds files, likes and comments in a single expression; the int fields add their own
        // values.
        m = ((m * 59 + ((files == null) ? 43 : files.hashCode())) * 59 + this.likes) * 59 + this.comments;
        final String text = this.text;
        m = m * 59 + ((text == null) ? 43 : text.hashCode());
        final String createdAt = this.createdAt;
        m = m * 59 + ((createdAt == null) ? 43 : createdAt.hashCode());
        final String likedAt = this.likedAt;
        m = m * 59 + ((likedAt == null) ? 43 : likedAt.hashCode());
        final Shop shop = this.shop;
        m = m * 59 + ((shop == null) ? 43 : shop.hashCode());
        final Product attachedProduct = this.attachedProduct;
        m = m * 59 + ((attachedProduct == null) ? 43 : attachedProduct.hashCode());
        final Long attachedProductId = this.attachedProductId;
        m = m * 59 + ((attachedProductId == null) ? 43 : attachedProductId.hashCode());
        final User user = this.user;
        m = m * 59 + ((user == null) ? 43 : user.hashCode());
        // Booleans contribute 79 when true and 97 when false.
        if (this.isLiked) {
            hashCode = 79;
        } else {
            hashCode = 97;
        }
        return m * 59 + hashCode;
    }

    @Override
    public final String toString() {
        // Calls toString on the nested shop, user, product and list values, so the output grows
        // with the size of those objects.
        return "Post(id=" + this.id + ", contents=" + this.contents + ", files=" + this.files + ", likes=" + this.likes + ", comments=" + this.comments + ", text=" + this.text + ", createdAt=" + this.createdAt + ", likedAt=" + this.likedAt + ", shop=" + this.shop + ", attachedProduct=" + this.attachedProduct + ", attachedProductId=" + this.attachedProductId + ", user=" + this.user + ", isLiked=" + this.isLiked + ")";
    }

    public Post() {
        super();
    }
}
