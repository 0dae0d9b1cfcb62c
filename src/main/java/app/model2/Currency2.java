package app.model2;

import aa.b_2;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public final class Currency2 {
    @b_2("code")
    private String code;
    @b_2("name")
    private String name;
    @b_2("rate")
    private float rate;
    @b_2("symbol")
    private String symbol;

    /**
     * This hand-written toString replaces Lombok's, and it prints the label "Currency", not the
     * class name.
     */
    @Override
    public final String toString() {
        return "Currency(code=" + code + ", name=" + name + ", rate=" + rate + ", symbol=" + symbol + ")";
    }
}
