/*
 * Builds a view model for one conversation from a Dialog by copying its ids, timestamps and last
 * message, formatting the update time for display and flattening the interlocutor into an
 * InterlocutorModel. getItem keys the model by dialog id, and getCount returns viewRenderType.
 * getUnreadMessages clamps the stored count at zero. copy rebuilds the model field by field
 * through the builder and shares the same InterlocutorModel.
 */
package app.model;

import app.cart.holder.ItemSource;
import app.model2.Dialog;
import app.model2.Interlocutor;
import app.util.AppUtils;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.ToString;
import lombok.experimental.SuperBuilder;
import lombok.val;

/**
 * Dialog view model.
 */

@Getter
@NoArgsConstructor
@SuperBuilder
@EqualsAndHashCode
@ToString
public class DialogModel implements ItemSource<Long> {

    public Long id;

    public boolean isContainMediaContent;

    /**
     * Last update date.
     */
    public String updatedAt;

    public Long orderId;

    private Long userId;

    public InterlocutorModel interlocutor;

    /**
     * Count of unread messages.
     * May be a negative value.
     * So use {@link #getUnreadMessages() getUnreadMessages} to get valid count number when display it.
     */
    public int unreadMessages;

    /**
     * Holds a last message in the conversation.
     */
    public String lastMessage;

    /**
     * Local date time.
     */
    public String localDate;

    private Long shopId;

    private int viewRenderType;

    /**
     * viewRenderType is not set here, so models built from a source start at 0.
     * source.interlocutor must be non-null, or the getter calls throw NullPointerException.
     */
    public static DialogModel fromSource(Dialog source) {
        Interlocutor interlocutor = source.interlocutor;
        val model = DialogModel.builder()
                .id(source.id)
                .lastMessage(source.lastMessage)
                .orderId(source.orderId)
                .shopId(source.shopId)
                .updatedAt(source.updatedAt)
                .localDate(AppUtils.formatDisplayDateTime(source.updatedAt, true))
                .userId(source.userId)
                .isContainMediaContent(source.isContainMediaContent())
                .interlocutor(new InterlocutorModel(
                        interlocutor.getUserName(),
                        interlocutor.getShopName(),
                        interlocutor.isVerified(),
                        interlocutor.getLogo(),
                        interlocutor.getAvatar(),
                        interlocutor.getFirstName(),
                        interlocutor.getLastName(),
                        interlocutor.isUser()))
                .unreadMessages(source.unreadMessages)
                .build();
        return model;
    }

    @Override
    public Long getItem() {
        return id;
    }

    public final int getUnreadMessages() {
        // Negative stored counts read as zero, so -3 gives 0 and 5 gives 5.
        return Math.max(unreadMessages, 0);
    }

    @Override
    public int getCount() {
        // Returns the render type rather than a number of items.
        return viewRenderType;
    }

    /**
     * The copy shares the InterlocutorModel instance, so changing its fields shows in both models.
     * The other fields are primitives, boxed values or strings.
     */
    public final DialogModel copy() {
        return DialogModel.builder()
                .id(this.id)
                .isContainMediaContent(this.isContainMediaContent)
                .updatedAt(this.updatedAt)
                .orderId(this.orderId)
                .userId(this.userId)
                .interlocutor(this.interlocutor)
                .unreadMessages(this.unreadMessages)
                .lastMessage(this.lastMessage)
                .localDate(this.localDate)
                .shopId(this.shopId)
                .viewRenderType(this.viewRenderType)
                .build();
    }
}
