package app.callbacks;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import com.welsatec.marketplace.App;
import com.welsatec.marketplace.R;
import com.welsatec.marketplace.mvvm.view.account.SignInFacebookActivity;
import com.welsatec.marketplace.mvvm.view.MainActivity;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.main.MainViewModel;
import app.main.MainViewModelTask;

import app.socket.SocketEvent;

import app.account2.RequestTask;

import androidx.appcompat.app.AppCompatActivity;

import app.chat.ChatActionDispatcher;
import app.chat.ChatListAction;
import app.chat.ChatListViewModel;
import app.chat.BaseChatViewModel;
import app.chat.MessageReadHandler;

import app.common.SingleLiveEvent;

import app.content.ListResponseMapper;
import app.content.ProductListHolder;
import app.content.TrackSelectionHandler;

import app.model2.Shop;

import options.OptionsViewModel;

import app.filter.ProductListViewModel;

import app.listing.ActionRouter;
import app.listing.ProductCallbacks;

import app.model.AffiliateProgramModel;
import app.model.AttachmentFileModel;
import app.model.DialogModel;
import app.model.GalleryFileModel;
import app.model.ShopModel;
import app.model.UserModel;

import app.model.item.ProductModel;

import app.navigation.LiveDataCache;
import app.navigation.NavigationListener;
import app.navigation.NavigationStack;

import app.model.bookmark.DataSource;
import app.model.bookmark.LoadState;
import app.model.bookmark.ResultCallback;

import app.order.ShopLoader;
import app.order.ShopViewModel;


import app.player.model.EditListingViewModel;
import app.player.model.ListingViewModel;
import app.player.model.NewListingViewModel;

import viewmodel.BaseViewModel;

import app.profile.HomeViewModel;

import app.affiliate.ui.AffiliateProductsFragment;
import app.affiliate.ui.ProfileFragment;

import app.databinding.ProductInfoBinding;

import app.model.PostModel;
import app.feed.CombinedFeedViewModel;

import session.AccountSessionViewModel;
import viewmodel.ProductViewModel;
import app.shared.FilterParamsViewModel;
import app.shared.CategoryViewModel;
import app.shared.SelectionViewModel;


import app.ui.fragment.CartFragment;
import app.ui.fragment.OrdersFragment;

import app.ui.viewmodel.OpenListViewModel;
import app.ui.viewmodel.SearchViewModel;

import app.feed2.MediaPostsFragment;

import app.upload.ImageErrorDialogListener;
import app.upload.VideoErrorDialogListener;

import app.util.AppUtils;

import ui.gallery.GalleryFragment;
import ui.text.OptionClick;

import messaging.MessageDto;

import java.text.ParseException;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import app.routing.FragmentRequest;
import app.routing.Route;
import app.routing.FragmentRouter;
import app.routing.SheetRoute;
import app.routing.PopRoute;
import app.routing.DismissSheet;

/**
 * One observer class for many LiveData subscriptions. kind selects the branch, and target and the
 * emitted value are cast to the types that branch expects. A kind paired with the wrong target
 * throws ClassCastException.
 */
public final class LiveDataObserver implements Observer {

	public final int kind;
	public final Object target;

	public LiveDataObserver(Object target, int kind) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final void onChanged(Object object) {
		switch (kind) {
			case 0: {
				MainViewModel viewModel = (MainViewModel) target;
				SocketEvent event = (SocketEvent) object;
				Objects.requireNonNull(viewModel);
				// Only "AUTH_ERROR" events restore the session; every other type is ignored. A
				// null type throws.
				if (event.type.equals("AUTH_ERROR")) {
					App.authManager.restoreSession(new RequestTask(new MainViewModelTask(viewModel, 7), ProductCallbacks.ON_AUTH_ERROR));
				}
				break;
			}
			case 1: {
				SignInFacebookActivity activity = (SignInFacebookActivity) target;
				Bundle bundle = (Bundle) object;
				int requestCode = SignInFacebookActivity.REQUEST_CODE;
				activity.resultBundle = bundle;
				// Records the result without finishing the activity.
				activity.setResult(Activity.RESULT_OK);
				break;
			}
			case 2: {
				viewmodel.AffiliateViewModel<ProductModel> viewModel = (viewmodel.AffiliateViewModel<ProductModel>) target;
				Long productId = (Long) object;
				for (ProductModel product : viewModel.items.getValue()) {
					// Removes only the first product with a matching id.
					if (product.id.equals(productId)) {
						viewModel.items.getValue().remove(product);
						viewModel.items.setValue(viewModel.items.getValue());
						// If the removal empties the list and no load is running, the next page is
						// requested so the screen is not left blank.
						if (viewModel.items.getValue().isEmpty() && !viewModel.pageState.loading) {
							viewModel.loadNextPage();
						}
						// Leaves the for-each right after removing from the list it iterates.
						// Continuing would risk a ConcurrentModificationException.
						break;
					}
				}
				break;
			}
			case 3: {
				GalleryFragment fragment = (GalleryFragment) target;
				OptionClick click = (OptionClick) object;
				int initialTab = GalleryFragment.INITIAL_TAB;
				Objects.requireNonNull(fragment);
				// A null click is ignored. Otherwise the option is reported with result code -5.
				if (click != null) {
					fragment.viewModel.onItemClick(-5, click.position);
				}
				break;
			}
			case 4: {
				FilterParamsViewModel viewModel = (FilterParamsViewModel) target;
				HashMap paymentResult = (HashMap) object;
				viewModel.filterParams.setValue(paymentResult);
				break;
			}
			case 5: {
				CategoryViewModel viewModel = (CategoryViewModel) target;
				List products = (List) object;
				viewModel.categories.setValue(products);
				break;
			}
			case 6:
				((ProductListViewModel) target).bookmarkById((Long) object);
				break;
			case 7: {
				SelectionViewModel viewModel = (SelectionViewModel) target;
				ProductModel product = (ProductModel) object;
				viewModel.selectedProduct.setValue(product);
				break;
			}
			case 8: {
				ChatListViewModel viewModel = (ChatListViewModel) target;
				SocketEvent event = (SocketEvent) object;
				Objects.requireNonNull(viewModel);
				//Verify what kind of event was triggered
				switch (event.type) {
					case "reconnection": {
						// Offset and last item are cleared before reset and reload, so paging
						// starts again from the beginning.
						viewModel.filterId = 0L;
						viewModel.filterName = null;
						viewModel.reset();
						App.authManager.restoreSession(new RequestTask(new ChatListAction(viewModel, 1), ActionRouter.ON_RECONNECTION));
						break;
					}
					case "read": {
						App.authManager.restoreSession(new RequestTask(new MessageReadHandler(viewModel, (MessageDto) event.data, 0), ActionRouter.ON_READ));
						break;
					}
					case "message": {
						MessageDto message = (MessageDto) event.data;
						ChatActionDispatcher dispatcher = ChatActionDispatcher.ON_MESSAGE;
						//Search for the message's chat
						for (int index = 0; index < viewModel.dialogs.getValue().size(); index++) {
							DialogModel chat = viewModel.dialogs.getValue().get(index);
							if (chat.id.equals(message.dialogId)) {
								boolean isNewer = false;
								try {
									// If either date fails to parse, isNewer stays false and
									// nothing is dispatched for this chat.
									isNewer = AppUtils.parseUtcDate(message.createdAt).after(AppUtils.parseUtcDate(chat.updatedAt));
								} catch (ParseException e) {
								}
								//Verify if new message was received
								if (isNewer) {
									App.authManager.restoreSession(new RequestTask(new TrackSelectionHandler(viewModel, chat, message, index), dispatcher));
								}
								// Returns from onChanged, so a message for a known chat never
								// reaches the fallback handler below.
								return;
							}
						}
						// Reached only when no loaded chat has the message's chatId.
						App.authManager.restoreSession(new RequestTask(new MessageReadHandler(viewModel, message, 1), dispatcher));
						break;
					}
				}
				break;
			}
			case 9: {
				BaseChatViewModel viewModel = (BaseChatViewModel) target;
				List<GalleryFileModel> files = (List<GalleryFileModel>) object;
				Objects.requireNonNull(viewModel);
				// An empty selection leaves hasPhotos and the queue untouched.
				if (!files.isEmpty()) {
					viewModel.hasPhotos.set(true);
					// Ids continue after the last message id. Example: a last id of 41 gives three
					// photos ids 42, 43 and 44. With no last message, numbering starts at 0.
					long messageId = viewModel.getLastMessageId() != null ? viewModel.getLastMessageId() + 1 : 0L;
					for (GalleryFileModel file : files) {
						// Each attachment is queued before its upload starts.
						AttachmentFileModel image = new AttachmentFileModel(null, file.path, false, false, false, 0, null, file.isVideo);
						image.id = messageId;
						//Add photo to queue
						viewModel.photos.getValue().add(image);
						viewModel.retryUpload(image);
						messageId++;
					}
					//Update LiveData
					viewModel.photos.setValue(viewModel.photos.getValue());
				}
				break;
			}
			case 10: {
				OptionsViewModel viewModel = (OptionsViewModel) target;
				List<DialogModel> dialogs = (List<DialogModel>) object;
				viewModel.empty.set(dialogs.isEmpty());
				viewModel.items = dialogs;
				break;
			}
			case 11: {
				ProductViewModel viewModel = (ProductViewModel) target;
				Boolean fetchAction = (Boolean) object;
				int defaultMode = CartFragment.DEFAULT_MODE;
				// The emitted value is ignored; every emission triggers a refresh.
				viewModel.refreshSignal.setValue(true);
				break;
			}
			case 12: {
				ShopViewModel viewModel = (ShopViewModel) target;
				Boolean fetchAction = (Boolean) object;
				int defaultMode = OrdersFragment.DEFAULT_MODE;
				Objects.requireNonNull(viewModel);
				// The emitted value is ignored; every emission reloads the shop.
				App.authManager.restoreSession(new RequestTask(new ShopLoader(viewModel, 0), ChatActionDispatcher.ON_SHOP_LOAD));
				break;
			}
			case 13: {
				NewListingViewModel viewModel = (NewListingViewModel) target;
				ProductModel attachedProduct = (ProductModel) object;
				viewModel.attachedProduct.set(attachedProduct);
				// The emitted product must be non-null; its id becomes the listing's productId.
				viewModel.productId = attachedProduct.id;
				break;
			}
			case 14: {
				Fragment fragment = (Fragment) target;
				Boolean failed = (Boolean) object;
				Objects.requireNonNull(fragment);
				//Show error if callback inform a failure
				if (failed) {
					// A null Boolean throws on unboxing at the check above.
					new AlertDialog.Builder(fragment.requireActivity())
							.setTitle(fragment.getResources().getString(R.string.failed_upload_image))
							.setMessage(fragment.getResources().getString(R.string.failed_upload_image_reason_description))
							.setPositiveButton(R.string.ok, ImageErrorDialogListener.INSTANCE).create().show();
				}
				break;
			}
			case 15: {
				ListingViewModel viewModel = (EditListingViewModel) target;
				ProductModel attachedProduct = (ProductModel) object;
				viewModel.attachedProduct.set(attachedProduct);
				viewModel.productId = attachedProduct.id;
				break;
			}
			case 16: {
				Fragment fragment = (Fragment) target;
				Boolean failed = (Boolean) object;
				Objects.requireNonNull(fragment);
				//Show error if callback inform a failure
				if (failed) {
					new AlertDialog.Builder(fragment.requireActivity())
							.setTitle(fragment.getResources().getString(R.string.failed_upload_video))
							.setMessage(fragment.getResources().getString(R.string.failed_upload_video_reason_description))
							.setPositiveButton(R.string.ok, VideoErrorDialogListener.INSTANCE).create().show();
				}
				break;
			}
			case 17:
				((app.feed.SearchViewModel) target).replaceItem((PostModel) object);
				break;
			case 18: {
				MediaPostsFragment fragment = (MediaPostsFragment) target;
				OptionClick click = (OptionClick) object;
				fragment.postViewModel.handleLoadState(click.position);
				break;
			}
			case 19:
				((CombinedFeedViewModel) target).removeItem((Long) object);
				break;
			case 20: {
				AffiliateProductsFragment fragment = (AffiliateProductsFragment) target;
				String productUrl = (String) object;
				// The URL is sent both as the text and as the subject.
				int defaultMode = AffiliateProductsFragment.DEFAULT_MODE;
				Objects.requireNonNull(fragment);
				//Share the given text
				//Create a ShareIntent
				Intent shareIntent = new Intent(Intent.ACTION_SEND);
				//Set the MIME type
				shareIntent.setType("*/*");
				//Add the text
				shareIntent.putExtra(Intent.EXTRA_TEXT, productUrl);
				//Add the subject
				shareIntent.putExtra(Intent.EXTRA_SUBJECT, productUrl);
				//Show the chooser
				fragment.startActivity(Intent.createChooser(shareIntent, "Send"));
				break;
			}
			case 21: {
				ProfileFragment fragment = (ProfileFragment) target;
				String profileUrl = (String) object;
				int defaultMode = ProfileFragment.DEFAULT_MODE;
				Objects.requireNonNull(fragment);
				fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(profileUrl)));
				break;
			}
			case 22: {
				AccountSessionViewModel viewModel = (AccountSessionViewModel) target;
				AffiliateProgramModel data = (AffiliateProgramModel) object;
				viewModel.program.setValue(data);
				break;
			}
			case 23: {
				HomeViewModel viewModel = (HomeViewModel) target;
				// Only programs not already held are handled. The next page is requested only when
				// no load is running, and the new entry goes to index 0, so the newest is first.
				AffiliateProgramModel data = (AffiliateProgramModel) object;
				//Verify if data already exists
				if (!viewModel.contains(data)) {
					//Verify if is loading
					if (!viewModel.loadState.get().loading) {
						// The joined program may sort anywhere among the held ones: the page is asked
						// from the start, and its rows take the place of the held ones, codes and all.
						viewModel.lastProgramId = null;
						//Request next page
						viewModel.loadNextPage();
					}
					//Add new event to list
					viewModel.items.getValue().add(0, data);
					//Update list
					viewModel.items.setValue(viewModel.items.getValue());
				}
				break;
			}
			case 24:
				((ProductInfoBinding) target).setDiscount((UserModel) object);
				break;
			case 25: {
				app.ui.viewmodel.ShopViewModel viewModel = (app.ui.viewmodel.ShopViewModel) target;
				String keyword = (String) object;
				viewModel.keyword.set(keyword);
				break;
			}
			case 26: {
				SearchViewModel viewModel = (SearchViewModel) target;
				String keyword = (String) object;
				// Each new keyword restarts at page 1. An empty keyword clears results and shows
				// the empty state without a request. A null keyword throws.
				viewModel.page = 1;
				viewModel.keyword = keyword;
				if (keyword.length() != 0) {
					viewModel.loadMore();
				} else {
					viewModel.clearResults();
					viewModel.showEmptyState();
				}
				break;
			}
			case 27: {
				OpenListViewModel viewModel = (OpenListViewModel) target;
				String keyword = (String) object;
				// The cursor is reset before it is read below, so a new query always starts at 0.
				viewModel.lastId = 0L;
				viewModel.keyword = keyword;
				if (keyword.length() != 0) {
					ProductListHolder repository = viewModel.repository;
					String query = viewModel.keyword;
					Long cursor = viewModel.lastId;
					ResultCallback callback = viewModel.listener;
					DataSource<List<Shop>, List<ShopModel>> request = repository.productsCall;
					//Cancel the previous request
					if (request != null) {
						// The earlier request is cancelled so its response cannot land after the
						// newer query's results.
						request.cancel();
					}
					viewModel.clearResults();
					viewModel.showLoading();
					retrofit2.Call call = App.api.searchShops(query, cursor);
					// The new request is stored on the repository before it starts, so the next
					// keyword can cancel it.
					call.enqueue(repository.productsCall = new DataSource<>(call, callback, ListResponseMapper.shopListMapper));
				} else {
					viewModel.clearResults();
					viewModel.showEmptyState();
				}
				break;
			}
			default: {
				// Routes are handled in list order. The list is cleared at the end so the same
				// batch is not replayed to this observer.
				AppCompatActivity activity = (AppCompatActivity) target;
				List<FragmentRouter> routes = (List<FragmentRouter>) object;
				HashMap<String, SingleLiveEvent<List<FragmentRouter>>> liveCache = LiveDataCache.liveCache;
				// A screen added by an earlier route of this batch is not on the window yet (at a
				// cold start, the first tab's screen and a link's come together): the next screen
				// hides it as it hides the visible ones.
				Fragment addedInBatch = null;
				//Loop routes
				for (FragmentRouter route : routes) {
					//Verify if should dismiss route or create a new instance of target screen
					if (route.dismiss) {
						//Verify if current stack is not empty
						if (NavigationStack.entryCount() > 0) {
							// Type 1 is a fragment entry, 2 a bottom sheet and 3 an activity. With
							// an empty stack, any dismiss route clears the stack and finishes the
							// activity, whatever its type.
							switch (route.type) {
								//Dismiss bottom sheet
								case 2: {
									BottomSheetDialogFragment dialog = (BottomSheetDialogFragment) activity.getSupportFragmentManager().findFragmentByTag(((DismissSheet) route).tag);
									//Verify if instance was found
									if (dialog != null) {
										//Dismiss dialog
										dialog.dismiss();
									}
									break;
								}
								case 1: {
									//Dismiss fragment entry
									AppUtils.dismissEntry(activity, NavigationStack.findEntry(((PopRoute) route).tag));
									break;
								}
								case 3: {
									if (activity != null) {
										//Finish current activity
										activity.finish();
									}
									break;
								}
							}
						} else {
							//Clear stack
							NavigationStack.stack.clear();
							//Finish current activity
							activity.finish();
						}
					} else {
						//Obtain application's fragment manager
						FragmentManager fragmentManager = activity.getSupportFragmentManager();
						//Verify if current route is to bottom sheet
						switch (route.type) {
							case 2: {

								SheetRoute sheetRoute = (SheetRoute) route;
								//Get routed bottom sheet's class
								Class<? extends BottomSheetDialogFragment> sheet = sheetRoute.sheetClass;
								BottomSheetDialogFragment dialog = null;
								// The sheet class needs an accessible no-argument constructor.
								try {
									//Initialize bottom sheet dialog
									dialog = sheet.newInstance();
								} catch (IllegalAccessException | InstantiationException e) {
									e.printStackTrace();
								}
								//Pass required arguments
								dialog.setArguments(sheetRoute.arguments);
								//Show bottom sheet dialog
								dialog.show(fragmentManager, sheetRoute.tag);
								break;
							}

							case 1: {
								//Get routed fragment class
								FragmentRequest request = (FragmentRequest) route;
								//Check if current instance is already displayed, so it must not be shown again, but brought to front
								Fragment duplicatedFragment = fragmentManager.findFragmentByTag(request.tag);
								//Dismiss all visible fragments, so target fragment can be visible only
								FragmentManager fm = activity.getSupportFragmentManager();
								// The tagged fragment is looked up before visible fragments are
								// hidden, so a match is still found if it was showing.
								FragmentTransaction tran = fm.beginTransaction();
								for (Fragment fragment : fm.getFragments()) {
									// A fragment counts as visible only when every condition
									// holds; only those fragments are hidden.
									boolean isViewVisible = (fragment.isAdded() && !fragment.isHidden() && fragment.getView() != null && fragment.getView().getWindowToken() != null && fragment.getView().getVisibility() == View.VISIBLE);
									//Verify it fragment is visible
									if (isViewVisible) {
										// Listeners are notified before the hide is queued.
										if (fragment instanceof NavigationListener) {
											((NavigationListener) fragment).onEnter();
										}
										//Dismiss fragment
										tran.hide(fragment);
									}
								}
								// Not created yet, it has nothing to stop (no onEnter).
								if (addedInBatch != null) {
									tran.hide(addedInBatch);
								}
								//Commit transaction
								tran.commit();
								//Verify if request must be linked
								if (request.linkToStack) {
									//Return last request saved
									FragmentRequest lastRequest = NavigationStack.peekEntry();
									// With reuseExisting, the request is linked only when no entry
									// has its tag yet. Otherwise it is linked whenever the stack
									// has a top entry.
									boolean mustBeLinked = request.reuseExisting ? NavigationStack.findEntry(request.tag) == null : lastRequest != null;
									//Link parent request to new request
									if (mustBeLinked) {
										lastRequest.child = request;
										request.parent = lastRequest;
									}
								}
								//Verify if route must use a duplicate fragment and it was found
								if (duplicatedFragment != null && request.reuseExisting) {
									//Verify if request exists
									FragmentRequest duplicatedRequest = NavigationStack.findEntry(request.tag);
									//If it was found, show request and means restore duplicated fragment previous state
									if (duplicatedRequest != null) {
										//Show found entry
										AppUtils.showEntry(activity, duplicatedRequest);
									} else {
										// No stack entry has the tag, so the new request is shown
										// over the existing fragment.
										AppUtils.showEntry(activity, request);
									}
								} else {
									//Begin fragments transaction
									FragmentTransaction transaction = fragmentManager.beginTransaction();
									//Get screen's class
									Class<? extends Fragment> screen = request.fragmentClass;
									//Fragment to show
									Fragment fragment = null;
									// The fragment class needs an accessible no-argument
									// constructor.
									try {
										//Initialize fragment instance
										fragment = screen.newInstance();
									} catch (IllegalAccessException | InstantiationException e) {
										e.printStackTrace();
									}
									//Set fragment arguments
									fragment.setArguments(request.arguments);
									//Add fragment to its container
									transaction.add(request.containerId, fragment, request.tag);
									addedInBatch = fragment;
									// The fragment is added under its tag even when addToStack is
									// false. Only the stack entry depends on that flag.
									transaction.commit();
									//Verify if transaction must use back stack
									if (request.addToStack) {
										//Add request to stack
										NavigationStack.stack.add(request);
									}
								}
								break;
							}

							case 3: {

								Route routeActivity = (Route) route;
								//Get routed activity's class
								Class<? extends Activity> screen = routeActivity.activityClass;
								Intent intent = new Intent(activity, screen);
								// An existing instance of the target activity is brought forward
								// instead of stacking a new one.
								intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
								// When present, the options go both into the intent extras and to
								// startActivity.
								Bundle bundle = routeActivity.options;
								//Verify if options is required
								if (bundle != null) {
									//Pass target Activity's arguments
									intent.putExtras(bundle);
									//Start new activity
									activity.startActivity(intent, routeActivity.options);
								} else {
									//Start new activity
									activity.startActivity(intent);
								}
								//Verify if activity must be terminated after target screen be access
								if (routeActivity.finishCurrent) {
									//Remove current screen from backstack
									NavigationStack.removeEntry(routeActivity.id);
									//Kill activity
									activity.finish();
								}
								break;
							}

						}
					}
				}
				// The tab bar (MainViewModel.contentVisible) shows unless the screen on top asked to hide it.
				if (activity instanceof MainActivity && NavigationStack.peekEntry() != null) ((MainActivity) activity).viewModel.contentVisible.set(!NavigationStack.peekEntry().hideBottomBar);
				//Clear routes
				routes.clear();
				break;
			}
		}
	}

}
