/*
 * Holds paging sources for affiliate statistics and program lists, and joins the affiliate program
 * with a given id.
 */
package app.content;

import app.affiliate.statistics.AffiliateProgramDailyStatistics;
import app.imaging.util.EntityMapper;
import app.model.AffiliateProgramModel;
import app.model.bookmark.ConvertCallback;
import app.model.bookmark.PagingDataSource;
import app.model.bookmark.ResultCallback;
import app.model2.AffiliateProgram;

import com.welsatec.marketplace.App;

import app.payment.StatisticsPage;

import java.util.List;

public final class FavoritesRequester
{
    public PagingDataSource<AffiliateProgramDailyStatistics, StatisticsPage> favoritesCall;
    public PagingDataSource<List<AffiliateProgram>, List<AffiliateProgramModel>> listCall;

    public void addFavorite(String token, String authority, Long entityId, ResultCallback<Void> callback) {
        // The token goes first here; IdLookupCall kind 0 rebuilds this same joinAffiliateProgram
        // request from a token, and noContentMapper turns the reply into Void.
        App.api.joinAffiliateProgram(token, entityId).enqueue(new ConvertCallback<>(authority, callback, EntityMapper.noContentMapper, new IdLookupCall(entityId, 0)));
    }
}
