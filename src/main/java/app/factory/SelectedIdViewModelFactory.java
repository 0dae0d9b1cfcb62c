package app.factory;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.feed.FeedData;
import app.listing.BuyerListLoader;
import app.listing.SellerListLoader;

public final class SelectedIdViewModelFactory implements ViewModelProvider.Factory {
    public Long id;

    public SelectedIdViewModelFactory(Long id) {
        this.id = id;
    }

    @Override
    public final <T extends ViewModel> T create(Class<T> modelClass) {
        // id is used twice: to build the SellerListLoader and as FeedData's own argument.
        return (T) new FeedData(new SellerListLoader(id), id);
    }
}
