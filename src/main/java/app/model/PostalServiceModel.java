/*
 * A flat display copy of a postal service with its currency and delivery price.
 */
package app.model;

import app.model2.PostalService;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * A postal service with its delivery price for a cart.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class PostalServiceModel {
    public Long id;
    public String name;
    public String logo;
    public String currencyCode;
    public Double price;

    public static PostalServiceModel from(PostalService service) {
        // Currency and price come through the service's getters, while id, name and logo come from
        // its fields.
        return new PostalServiceModel(service.id, service.name, service.logo, service.getCurrencyCode(), service.getPrice());
    }
}
