package app.model;

import app.cart.holder.ItemSource;
import java.util.ArrayList;
import java.util.List;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;
import lombok.experimental.SuperBuilder;

@SuperBuilder
@NoArgsConstructor
@Data
@ToString
public class OptionModel implements ItemSource {
    private Long id;
    private String value;
    private int viewRenderType;


    /**
     * Copies only id and value, so viewRenderType stays 0 and getCount reports 0 for every
     * converted option. The result keeps the input order.
     */
    public static List<OptionModel> fromList(final List<OptionEntity> optionEntities) {
        final List<OptionModel> models = new ArrayList<>();
        for (final OptionEntity entity : optionEntities) {
            models.add(OptionModel.builder().id(entity.getId()).value(entity.getValue()).build());
        }
        return models;
    }

    @Override
    public Object getItem() {
        return id;
    }

    @Override
    public int getCount() {
        return viewRenderType;
    }
}
