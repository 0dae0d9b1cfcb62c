package app.model2;

import aa.b_2;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * The fields are public, and Lombok still adds getters and setters.
 */
@Data
@NoArgsConstructor
public final class Country {
    @b_2("id")
    public Long id;
    @b_2("name")
    public String name;
}
