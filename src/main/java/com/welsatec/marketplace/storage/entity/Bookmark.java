package com.welsatec.marketplace.storage.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A product the user bookmarked; only its id is kept on the device.
 */
@Entity
public class Bookmark {
    @PrimaryKey(autoGenerate = true)
    public long id;
    public Long productId;

    public Bookmark() {
    }

    public Bookmark(Long productId) {
        this.productId = productId;
    }
}
