/*
 * Serializable Lombok holder for an object id and two flags; Lombok keeps the is prefix once, so
 * the getters are isUserSubscribers() and isUser().
 */
package dto;

import java.io.Serializable;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.FieldDefaults;

@Data
@AllArgsConstructor
@NoArgsConstructor
@FieldDefaults(level = AccessLevel.PUBLIC)
public final class SubscriptionsDto implements Serializable {

    Long objectId;
    boolean isUserSubscribers, isUser;
}
