package com.welsatec.marketplace.storage.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * An affiliate program code kept for a shop or a product until an order uses it.
 */
@Entity
public class AffiliateProgramCode {
    @PrimaryKey(autoGenerate = true)
    public long id;
    public Long shopId;
    public Long productId;
    public String code;

    public AffiliateProgramCode() {
    }

    public AffiliateProgramCode(Long shopId, Long productId, String code) {
        this.shopId = shopId;
        this.productId = productId;
        this.code = code;
    }
}
