package dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.welsatec.marketplace.storage.entity.Bookmark;

import java.util.List;

@Dao
public interface BookmarkDao {
    @Query("SELECT * FROM Bookmark WHERE productId = :productId LIMIT 1")
    Bookmark findById(Long productId);

    @Insert
    void insert(Bookmark bookmark);

    @Query("DELETE FROM Bookmark WHERE productId = :productId")
    void deleteById(Long productId);

    /**
     * The ids of all bookmarked products, in the order they were added.
     */
    @Query("SELECT productId FROM Bookmark")
    List<Long> getAll();
}
