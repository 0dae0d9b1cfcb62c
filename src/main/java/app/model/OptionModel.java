/*
 * Holds an id and a text value, with getItem returning the id and getCount returning the render
 * type. Instances come from the nested builder, whose build() hands itself to the constructor that
 * copies its three fields. fromList uses that route to turn country entries into options, leaving
 * the render type at 0.
 */
package app.model;

import app.cart.holder.ItemSource;
import java.util.ArrayList;
import java.util.List;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;

@NoArgsConstructor
@Data
@ToString
public class OptionModel implements ItemSource {
    public Long id;
    public String value;
    public int viewRenderType;


    /**
     * Maps each country's id and name to an option's id and value, keeping input order; an empty
     * list yields an empty list.
     */
    public static List<OptionModel> fromList(final List<CountryModel> optionEntities) {
        final List<OptionModel> models = new ArrayList<>();
        for (final CountryModel entity : optionEntities) {
            models.add(OptionModel.builder().id(entity.getId()).value(entity.getName()).build());
        }
        return models;
    }

    /**
     * Copies id, value and viewRenderType straight from the builder's public fields, so fields
     * never set on the builder keep their defaults (null, null, 0).
     */
    public OptionModel(OptionModelBuilder builder) {
        this.id = builder.id;
        this.value = builder.value;
        this.viewRenderType = builder.viewRenderType;
    }

    /**
     * Returns a new OptionModelBuilderImpl because OptionModelBuilder is abstract and cannot be
     * instantiated itself.
     */
    public static OptionModelBuilder builder() {
        return new OptionModelBuilderImpl();
    }

    /**
     * Collects an option's fields, set directly or through the chained setters, for
     * new OptionModel(builder) or build().
     */
    public static abstract class OptionModelBuilder {
        public Long id;
        public String value;
        public int viewRenderType;

        public OptionModelBuilder id(Long id) {
            this.id = id;
            return this;
        }

        public OptionModelBuilder value(String value) {
            this.value = value;
            return this;
        }

        public OptionModelBuilder viewRenderType(int viewRenderType) {
            this.viewRenderType = viewRenderType;
            return this;
        }

        public OptionModel build() {
            return new OptionModel(this);
        }
    }

    public static final class OptionModelBuilderImpl extends OptionModelBuilder {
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
