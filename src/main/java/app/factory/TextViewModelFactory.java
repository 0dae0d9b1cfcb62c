/*
 * Creates a ChatViewModel2 from an Application, a Long id, three strings and a boolean kept in
 * public fields.
 */
package app.factory;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.chat.ChatViewModel2;

public final class TextViewModelFactory implements ViewModelProvider.Factory {
    public Application application;
    public Long id;
    public String title;
    public String summary;
    public String category;
    public boolean enabled;

    public TextViewModelFactory(Application application, Long id, String title, String summary, String category, boolean enabled) {
        this.application = application;
        this.id = id;
        this.title = title;
        this.summary = summary;
        this.category = category;
        this.enabled = enabled;
    }

    @Override
    public final <T extends ViewModel> T create(Class<T> modelClass) {
        // Argument order differs from the constructor: enabled comes right after title, before
        // summary and category, so any change to parameters here must keep matching
        // ChatViewModel2.
        return (T) new ChatViewModel2(application, id, title, enabled, summary, category);
    }
}
