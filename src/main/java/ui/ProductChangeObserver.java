/*
 * Routes LiveData values from ProductFragment's sources to its ProductViewModel, with one
 * behaviour per kind chosen at construction. Each branch casts the value to the type its source
 * emits, so registering a kind on the wrong LiveData throws ClassCastException. Kinds 0 and 3
 * forward a clicked option position, kind 1 reacts to login, kind 2 reacts to currency changes,
 * and every other kind clears a favourite flag by id.
 */
package ui;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.welsatec.marketplace.App;

import app.account2.AuthManager;
import app.account2.RequestTask;
import app.account2.User;
import app.model.item.ProductModel;
import app.presenter.video.ProductViewModel;
import app.presenter.video.ProductEventHandler;

import ui.text.OptionClick;

public final class ProductChangeObserver implements Observer {
    public final ProductFragment fragment;
    public final int kind;

    @Override
    public final void onChanged(Object o) {
        switch (kind) {
            // Kind 0 is registered in onExit and kind 3 in onCreateView, both on the option
            // clicks, and both make the same onItemClick(0, position) call.
            case 0:
                final ProductFragment fragment1 = fragment;
                final OptionClick optionClick = (OptionClick) o;
                fragment1.viewModel.onItemClick(0, optionClick.position);
                break;
            case 1:
                final ProductFragment fragment2 = fragment;
                // The User value is never read. A login only enqueues a RequestTask carrying a
                // ProductEventHandler for the view model.
                final User user = (User) o;
                final ProductViewModel viewModel = fragment2.viewModel;
                final AuthManager authManager = App.authManager;
                final ProductEventHandler callback = new ProductEventHandler(viewModel, 1);
                authManager.enqueue(new RequestTask(callback, null));
                break;
            case 2:
                final ProductFragment fragment3 = fragment;
                final java.lang.Boolean flag = (java.lang.Boolean) o;
                int requestCode = ProductFragment.REQUEST_CODE;
                // setValue notifies observers even when the value is the same object, which is
                // what makes reposting the current product work.
                if (flag) {
                    // post the current product again so the screen refreshes
                    final MutableLiveData<ProductModel> productState = fragment3.viewModel.productState;
                    productState.setValue(productState.getValue());
                }
                break;
            case 3:
                final ProductFragment fragment4 = fragment;
                final OptionClick optionClick1 = (OptionClick) o;
                final int position1 = optionClick1.position;
                fragment4.viewModel.onItemClick(0, position1);
                break;
            // Covers kind 4, which is registered on removedEvent, and any other kind. The id's
            // favourite flag is set to false.
            default:
                final ProductFragment fragment5 = fragment;
                final Long id = (Long) o;
                fragment5.viewModel.updateFavoriteFlag(id, false);
                break;
        }
    }

    public ProductChangeObserver(ProductFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
}
