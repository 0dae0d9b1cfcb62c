/*
 * Serializable argument holding one hashtag string; Lombok supplies accessors, equals, hashCode
 * and both constructors.
 */
package dto;

import java.io.Serializable;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.FieldDefaults;

/**
 * Opens the posts of one hashtag.
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
@FieldDefaults(level = AccessLevel.PUBLIC)
public final class HashtagArgs implements Serializable {

    String tag;
}
