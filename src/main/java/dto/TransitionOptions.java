package dto;

import java.io.Serializable;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.FieldDefaults;

/**
 * How the media picker opens: how many files may be picked, whether one pick closes it, and whether it offers photos only.
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
@FieldDefaults(level = AccessLevel.PUBLIC)
public final class TransitionOptions implements Serializable {

    int maxSelection;

    boolean closeOnSelect;

    boolean mediaFilter;
}
