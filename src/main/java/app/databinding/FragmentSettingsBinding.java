/*
 * Binds the settings form to a ProfileViewModel through parallel arrays: 24 buttons, 14 inputs and
 * 11 error texts, each input and error text matched by position to a field returned by inputFields
 * or errorFields. Button clicks and typed text go to the view model at event time. In the other
 * direction, any watched field change sets one shared bit, and executeBindings then re-registers
 * and re-applies every field, skipping writes that would not change an input or the avatar.
 */
package app.databinding;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.welsatec.marketplace.R;

import java.util.Objects;

import app.common.ImageBindings;
import app.profile.ProfileViewModel;
import callback.ClickHandler;

/**
 * The settings screen (fragment_settings). Buttons (avatar, try_again, change_* and save_*) hand their
 * id to viewModel.onViewClicked; each input is two-way with its text field of the view model and each
 * error text shows its error field. Bits: 0x1 viewModel, 0x2 first bind, 0x4 a watched field changed.
 */
public final class FragmentSettingsBinding extends SettingsBinding implements ClickHandler.Listener {
    /**
     * Maps each id-only view to its index among the mapped views: 1 to 24 are buttons, 25 to 38
     * inputs and 39 to 49 error texts, in the order the arrays use.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.avatar, 1);
        sViewsWithIds.put(R.id.try_again, 2);
        sViewsWithIds.put(R.id.change_full_name, 3);
        sViewsWithIds.put(R.id.change_username, 4);
        sViewsWithIds.put(R.id.change_email, 5);
        sViewsWithIds.put(R.id.change_password, 6);
        sViewsWithIds.put(R.id.change_biography, 7);
        sViewsWithIds.put(R.id.change_website_link, 8);
        sViewsWithIds.put(R.id.change_instagram_link, 9);
        sViewsWithIds.put(R.id.change_facebook_link, 10);
        sViewsWithIds.put(R.id.change_twitter_link, 11);
        sViewsWithIds.put(R.id.change_tiktok_link, 12);
        sViewsWithIds.put(R.id.change_vkontakte_link, 13);
        sViewsWithIds.put(R.id.save_full_name, 14);
        sViewsWithIds.put(R.id.save_user_name, 15);
        sViewsWithIds.put(R.id.save_email, 16);
        sViewsWithIds.put(R.id.save_password, 17);
        sViewsWithIds.put(R.id.save_biography, 18);
        sViewsWithIds.put(R.id.save_website_link, 19);
        sViewsWithIds.put(R.id.save_instagram_link, 20);
        sViewsWithIds.put(R.id.save_facebook_link, 21);
        sViewsWithIds.put(R.id.save_twitter_link, 22);
        sViewsWithIds.put(R.id.save_tiktok_link, 23);
        sViewsWithIds.put(R.id.save_vkontakte_link, 24);
        sViewsWithIds.put(R.id.settings_first_name, 25);
        sViewsWithIds.put(R.id.settings_last_name, 26);
        sViewsWithIds.put(R.id.settings_username, 27);
        sViewsWithIds.put(R.id.settings_email, 28);
        sViewsWithIds.put(R.id.settings_email_password, 29);
        sViewsWithIds.put(R.id.settings_current_password, 30);
        sViewsWithIds.put(R.id.settings_new_password, 31);
        sViewsWithIds.put(R.id.settings_biography, 32);
        sViewsWithIds.put(R.id.settings_website, 33);
        sViewsWithIds.put(R.id.settings_instagram, 34);
        sViewsWithIds.put(R.id.settings_facebook, 35);
        sViewsWithIds.put(R.id.settings_twitter, 36);
        sViewsWithIds.put(R.id.settings_tiktok, 37);
        sViewsWithIds.put(R.id.settings_vkontakte, 38);
        sViewsWithIds.put(R.id.settings_name_error, 39);
        sViewsWithIds.put(R.id.settings_username_error, 40);
        sViewsWithIds.put(R.id.settings_email_error, 41);
        sViewsWithIds.put(R.id.settings_password_error, 42);
        sViewsWithIds.put(R.id.settings_biography_error, 43);
        sViewsWithIds.put(R.id.settings_website_error, 44);
        sViewsWithIds.put(R.id.settings_instagram_error, 45);
        sViewsWithIds.put(R.id.settings_facebook_error, 46);
        sViewsWithIds.put(R.id.settings_twitter_error, 47);
        sViewsWithIds.put(R.id.settings_tiktok_error, 48);
        sViewsWithIds.put(R.id.settings_vkontakte_error, 49);
    }

    public long mDirtyFlags = -1L;
    /**
     * buttons[i] is mapped view i + 1, so buttons[0] is the avatar and buttons[1] is try_again;
     * executeBindings relies on both positions.
     */
    public final View[] buttons = new View[24];
    /**
     * inputs[i] pairs with inputFields(model)[i], so the order of the input ids and of that array
     * must stay the same.
     */
    public final EditText[] inputs = new EditText[14];
    /**
     * errors[i] pairs with errorFields(model)[i] by the same rule.
     */
    public final TextView[] errors = new TextView[11];
    public final ClickHandler buttonClick = new ClickHandler(this, 1);
    /** The avatar URL last loaded into the avatar view. */
    public String shownAvatar;

    public FragmentSettingsBinding(DataBindingComponent bindingComponent, View root) {
        // Fifty mapped views: the root at index 0 plus 49 id-only views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 50, sViewsWithIds));
    }

    private FragmentSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        ((View) bindings[0]).setTag(null);
        for (int i = 0; i < buttons.length; i++) {
            buttons[i] = (View) bindings[1 + i];
        }
        for (int i = 0; i < inputs.length; i++) {
            inputs[i] = (EditText) bindings[25 + i];
            // Copied into a final local so each watcher keeps its own index.
            final int input = i;
            inputs[i].addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    ProfileViewModel model = viewModel;
                    // Writing only on a real difference avoids firing a field change when the
                    // field already holds the typed text.
                    if (model != null && !Objects.equals(inputFields(model)[input].get(), s.toString())) {
                        inputFields(model)[input].set(s.toString());
                    }
                }
            });
        }
        for (int i = 0; i < errors.length; i++) {
            errors[i] = (TextView) bindings[39 + i];
        }
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Only the first-bind bit, so the first pass attaches the button listeners; field
            // values are applied on every pass that has a view model.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /** The view model's text fields, in the order of the inputs. */
    public static ObservableField<String>[] inputFields(ProfileViewModel model) {
        // Builds a fresh array on each call; its order must match the settings_* input ids from
        // index 25 on.
        return new ObservableField[]{model.firstNameText, model.lastNameText, model.usernameText, model.emailText, model.passwordCheckError, model.currentPasswordText, model.newPasswordText, model.biographyText, model.websiteText, model.instagramText, model.facebookText, model.twitterText, model.tiktokText, model.vkontakteText};
    }

    /** The view model's error fields, in the order of the error texts. */
    public static ObservableField<String>[] errorFields(ProfileViewModel model) {
        // Also fresh on each call; its order matches the *_error ids from index 39 on.
        return new ObservableField[]{model.nameError, model.usernameError, model.emailError, model.passwordError, model.biographyError, model.websiteError, model.instagramError, model.facebookError, model.twitterError, model.tiktokError, model.vkontakteError};
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ProfileViewModel model = this.viewModel;
        // Listeners are attached on the first pass only; they read viewModel at click time, so
        // setViewModel needs no rewiring.
        if ((dirtyFlags & 0x2L) != 0L) {
            for (View button : buttons) {
                button.setOnClickListener(buttonClick);
            }
        }
        // With no view model the pass stops here, leaving inputs, errors and the avatar as last
        // bound.
        if (model == null) {
            return;
        }
        ObservableField<String>[] texts = inputFields(model);
        ObservableField<String>[] messages = errorFields(model);
        // Slots 0.. watch the texts, the slots after them the errors.
        for (int i = 0; i < texts.length; i++) {
            // Slot i watches text i; registering on every pass moves each watch to the fields of a
            // new view model.
            updateRegistration(i, texts[i]);
            String text = texts[i].get();
            // A null field counts as empty. Example: the user types ab, the watcher stores ab, the
            // rebind finds ab on both sides and skips setText, so the cursor stays put and no new
            // change event starts.
            if (!Objects.equals(inputs[i].getText().toString(), text == null ? "" : text)) {
                inputs[i].setText(text);
            }
        }
        for (int i = 0; i < messages.length; i++) {
            // With 14 texts the errors take slots 14 to 24.
            updateRegistration(texts.length + i, messages[i]);
            errors[i].setText(messages[i].get());
        }
        // The slot after the errors watches the avatar; the avatar button shows it.
        updateRegistration(texts.length + messages.length, model.avatar);
        // The avatar is watched in slot 25; because any watched change rebinds everything,
        // comparing with shownAvatar keeps an unchanged URL from being loaded again, while the
        // first non-null URL always loads since shownAvatar starts null.
        if (!Objects.equals(shownAvatar, model.avatar.get())) {
            shownAvatar = model.avatar.get();
            ImageBindings.loadImage((ImageView) buttons[0], shownAvatar);
        }
        // The next slot watches errorHidden, which the failed profile load sets and try_again clears:
        // try_again shows while it is set.
        updateRegistration(texts.length + messages.length + 1, model.errorHidden);
        // errorHidden is watched in slot 26, the last of the 27 slots this pass uses.
        buttons[1].setVisibility(model.errorHidden.get() ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void onClick(int sourceId, View view) {
        ProfileViewModel model = this.viewModel;
        // A click before a view model is set does nothing; otherwise the clicked view's id picks
        // the action.
        if (model != null && view != null) {
            model.onViewClicked(view.getId());
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Every slot sets the same 0x4 bit, so which field changed is not tracked; executeBindings
        // re-applies all of them.
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
    }

    @Override
    public final void setViewModel(ProfileViewModel viewModel) {
        // The 0x1 bit only makes a pass pending; executeBindings reads this.viewModel directly and
        // does not test the bit.
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }
}
