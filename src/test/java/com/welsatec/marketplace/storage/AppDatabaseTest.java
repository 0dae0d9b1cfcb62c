/*
 * Checks the Room database AppDatabase on Robolectric's file system. Each test opens it by file
 * name through open, works through one DAO and closes it. The bookmark test closes and reopens the
 * same file to show its rows persist.
 */
package com.welsatec.marketplace.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import androidx.room.Room;
import org.robolectric.RuntimeEnvironment;

import com.welsatec.marketplace.storage.entity.AffiliateProgramCode;
import com.welsatec.marketplace.storage.entity.Bookmark;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppDatabaseTest {

    /**
     * Every open uses the same file name, so a second open sees the first one's rows. Main-thread
     * queries are allowed so DAO calls can run directly in the test.
     */
    private AppDatabase open() {
        return Room.databaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase.class, "marketplace.db")
                .allowMainThreadQueries().build();
    }

    @Test
    public void bookmarksOutliveReopeningAndGoByProductId() {
        AppDatabase db = open();
        db.bookmarkDao().insert(new Bookmark(7L));
        db.bookmarkDao().insert(new Bookmark(9L));
        db.close();

        db = open();
        assertNotNull(db.bookmarkDao().findById(7L));
        assertEquals(Arrays.asList(7L, 9L), db.bookmarkDao().getAll());
        db.bookmarkDao().deleteById(7L);
        assertNull(db.bookmarkDao().findById(7L));
        assertEquals(Arrays.asList(9L), db.bookmarkDao().getAll());
        db.close();
    }

    @Test
    public void anAffiliateCodeAppliesToItsShopOrProductUntilDeleted() {
        AppDatabase db = open();
        // One code is keyed by product 42 and one by shop 3. load(5, [41, 42]) matches P42 through
        // the product, load(3, [1]) matches S3 through the shop, and load(5, [1]) matches neither.
        db.affiliateProgramCodeDao().insert(new AffiliateProgramCode(null, 42L, "P42"));
        db.affiliateProgramCodeDao().insert(new AffiliateProgramCode(3L, null, "S3"));

        assertEquals("P42", db.affiliateProgramCodeDao().load(5L, Arrays.asList(41L, 42L)));
        assertEquals("S3", db.affiliateProgramCodeDao().load(3L, Arrays.asList(1L)));
        assertNull(db.affiliateProgramCodeDao().load(5L, Arrays.asList(1L)));

        // Deletion goes by the code string, after which shop 3 finds nothing.
        db.affiliateProgramCodeDao().delete("S3");
        assertNull(db.affiliateProgramCodeDao().load(3L, Arrays.asList(1L)));
        db.close();
    }
}
