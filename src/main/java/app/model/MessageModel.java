package app.model;

import app.model2.Message;
import app.util.AppUtils;
import app.cart.holder.NamedItemSource;
import messaging.MessageDto;
import java.util.ArrayList;
import java.util.List;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Represent a message entity.
 */

@Data
@NoArgsConstructor
@AllArgsConstructor
public class MessageModel implements NamedItemSource<String> {

    /**
     * Message ID.
     */
    public Long id;

    /**
     * Message text.
     */
    public String text;

    /**
     * Message image.
     */
    public String image;

    /**
     * Generated message key.
     */
    public String generatedKey;

    /**
     * Indicates whether message was read or not.
     */
    public boolean isRead;

    /**
     * Indicates whether message was sent or not.
     */
    public boolean isSent;

    public int viewRenderType;

    /**
     * Creation date/time.
     */
    private String createdAt;

    /**
     * Formatted creation date/time.
     */
    public String localDate;

    /**
     * Owner user ID.
     */
    public Long senderUserId;

    /**
     * Owner shop ID.
     */
    private Long senderShopId;

    /**
     * Is message translation applied.
     */
    private boolean isTextTranslated;

    /**
     * Translated message text.
     */
    private String translatedText;

    /**
     * Convert a list of messages to a list of model view.
     */
    public static List<MessageModel> fromList(List<Message> messages) {
        // The result keeps the order of the input messages.
        List<MessageModel> result = new ArrayList<>();

        messages.forEach(message -> {
            // Loaded messages start unsent and untranslated with render type 0; the local date is
            // formatted from the creation time.
            result.add(new MessageModel(message.id,
                    message.text,
                    message.image,
                    message.generatedKey,
                    message.isRead,
                    false,
                    0,
                    message.createdAt,
                    AppUtils.formatTime(message.createdAt),
                    message.senderUserId,
                    message.senderShopId,
                    false,
                    null));
        });

        return result;
    }

    /**
     * Build a model view from the message draft.
     */
    public static MessageModel fromDraft(MessageDto messageDto) {
        // A draft has no sender yet and starts unread, unsent and untranslated with render type 0.
        return new MessageModel(
                messageDto.getId(),
                messageDto.getText(),
                messageDto.getImage(),
                messageDto.getGeneratedKey(),
                false,
                false,
                0,
                messageDto.getCreatedAt(),
                AppUtils.formatTime(messageDto.getCreatedAt()),
                null,
                null,
                false,
                null
        );
    }

    /**
     * The title is the raw creation time, not the formatted local date.
     */
    @Override
    public String getTitle() {
        return createdAt;
    }

    /**
     * Identifier built from the ID and the generated key.
     */
    @Override
    public String getItem() {
        // Joins id and generated key with a dot, e.g. id 42 and key "abc" give "42.abc"; a null id
        // gives ".abc" and a null key gives "42.null".
        return (null == id ? new StringBuilder() : new StringBuilder().append(id)).append(".").append(generatedKey).toString();
    }

    /**
     * Returns the view render type, not a count.
     */
    @Override
    public int getCount() {
        return viewRenderType;
    }

    /**
     * Unlike fromList and fromDraft, this keeps isSent, the render type and the translation state
     * as they are.
     */
    public final MessageModel copy() {
        return new MessageModel(
                this.id,
                this.text,
                this.image,
                this.generatedKey,
                this.isRead,
                this.isSent,
                this.viewRenderType,
                this.createdAt,
                this.localDate,
                this.senderUserId,
                this.senderShopId,
                this.isTextTranslated,
                this.translatedText
        );
    }

}
