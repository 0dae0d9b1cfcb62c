package dto;

import app.model.ContentModel;

import java.io.Serializable;
import java.util.List;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.FieldDefaults;

/**
 * Opens the full-screen carousel on the media of a product at one position.
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
@FieldDefaults(level = AccessLevel.PUBLIC)
public final class CarouselDto implements Serializable {

    List<ContentModel> items;

    int position;
}
