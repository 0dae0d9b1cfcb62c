/*
 * Creates a ChatViewModel from an Application, two Long ids, two strings and a flag held in public
 * fields.
 */
package app.factory;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.chat.ChatViewModel;

public final class QueryViewModelFactory implements ViewModelProvider.Factory {
    public Application application;
    public Long firstId;
    public Long secondId;
    public boolean flag;
    public String name;
    public String kind;

    /**
     * Constructor order is name, kind, flag.
     */
    public QueryViewModelFactory(Application application, Long firstId, Long secondId, String name, String kind, boolean flag) {
        this.application = application;
        this.firstId = firstId;
        this.secondId = secondId;
        this.name = name;
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public final <T extends ViewModel> T create(Class<T> modelClass) {
        // ChatViewModel takes flag before name and kind, so its order differs from this factory's
        // constructor.
        return (T) new ChatViewModel(application, firstId, secondId, flag, name, kind);
    }
}
