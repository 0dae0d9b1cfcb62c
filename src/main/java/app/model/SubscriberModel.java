/*
 * Converts subscriber responses into row models that hold a shop or a user, and takes the row type
 * from which one is present.
 */
package app.model;

import app.cart.holder.ItemSource;
import app.model2.Subscriber;

import java.util.ArrayList;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * A subscriber or subscription row: a shop (row type 12) or a user (row type 11).
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class SubscriberModel implements ItemSource {
    public Long id;
    public ShopModel shop;
    public UserModel user;
    public int viewRenderType;

    public static SubscriberModel from(Subscriber subscriber) {
        ShopModel shop = ShopModel.from(subscriber.shop);
        // A missing user stays null, and ShopModel.from already returns null for a missing shop.
        UserModel user = subscriber.user != null ? UserModel.fromResponse(subscriber.user) : null;
        // The row type is 12 whenever there is a shop, even if a user is also set. Without a shop
        // it is 11, even when the user is null too.
        return new SubscriberModel(subscriber.id, shop, user, shop != null ? 12 : 11);
    }

    public static List<SubscriberModel> fromList(List<Subscriber> subscribers) {
        List<SubscriberModel> models = new ArrayList<>();
        for (Subscriber subscriber : subscribers) {
            models.add(from(subscriber));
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
