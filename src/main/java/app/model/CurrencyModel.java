/*
 * Holds a currency's code, name, rate and symbol, set through Lombok accessors or copied from a
 * Builder such as the empty BuilderImpl. getItem returns the code, and getCount is always zero.
 * convertToRecords maps currencies to option records that carry only the names.
 */
package app.model;

import app.cart.holder.ItemSource;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Currency model view.
 */

@Data
@NoArgsConstructor
public class CurrencyModel implements ItemSource<String> {

    /**
     * Currency ID.
     */
    public String code;

    /**
     * Currency name.
     */
    private String name;

    /**
     * Exchange rate.
     */
    public float rate;

    /**
     * Symbol ($, €, £ etc).
     */
    private String symbol;

    /**
     * Copies the builder's four fields once, so later changes to the builder's fields do not reach
     * this model.
     */
    public CurrencyModel(Builder builder) {
        this.code = builder.code;
        this.name = builder.name;
        this.rate = builder.rate;
        this.symbol = builder.symbol;
    }

    /**
     * Collects a currency's fields for new CurrencyModel(builder).
     */
    public static abstract class Builder {
        public String code;
        public String name;
        public float rate;
        public String symbol;
    }

    public static final class BuilderImpl extends Builder {
    }

    @Override
    public String getItem() {
        return code;
    }

    @Override
    public int getCount() {
        return 0;
    }

    /**
     * Converts the models to option records, numbering them from zero.
     */
    public static List<OptionModel> convertToRecords(List<CurrencyModel> models) {
        List<OptionModel> records = new ArrayList<>();
        // A lambda can only use effectively final locals, so the counter lives in an AtomicLong;
        // three models get ids 0, 1 and 2 in list order.
        final AtomicLong i = new AtomicLong(0L);
        models.forEach(model -> {
            records.add(OptionModel.builder()
                    .id(i.getAndIncrement())
                    .value(model.getName())
                    .build()
            );
        });
        return records;
    }
}
