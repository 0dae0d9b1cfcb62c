/*
 * Holds the search screen's keyword field, its category (initially "shop") and three one-shot
 * string events, each also exposed under a second name. shopKeyword, hashtagKeyword and
 * userKeyword are the same objects as title, subtitle and status, so a value set through either
 * name reaches observers of both.
 */
package app.ui.viewmodel;

import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModel;

import app.common.SingleLiveEvent;

public final class ShopViewModel extends ViewModel {
    public SingleLiveEvent<String> title = new SingleLiveEvent<>();
    public SingleLiveEvent<String> subtitle = new SingleLiveEvent<>();
    public SingleLiveEvent<String> status = new SingleLiveEvent<>();

    public ObservableField<String> keyword = new ObservableField<>();
    public String category = "shop";
    /** The per-tab queries under the names the search tabs read them by. */
    public SingleLiveEvent<String> shopKeyword = title;
    public SingleLiveEvent<String> hashtagKeyword = subtitle;
    public SingleLiveEvent<String> userKeyword = status;
}
