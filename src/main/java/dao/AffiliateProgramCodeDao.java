package dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.welsatec.marketplace.storage.entity.AffiliateProgramCode;

import java.util.List;

@Dao
public interface AffiliateProgramCodeDao {
    @Insert
    void insert(AffiliateProgramCode code);

    /**
     * The latest code kept for the shop or for any of the products, or null.
     */
    @Query("SELECT code FROM AffiliateProgramCode WHERE shopId = :shopId OR productId IN (:productIds) ORDER BY id DESC LIMIT 1")
    String load(Long shopId, List<Long> productIds);

    @Query("DELETE FROM AffiliateProgramCode WHERE code = :code")
    void delete(String code);
}
