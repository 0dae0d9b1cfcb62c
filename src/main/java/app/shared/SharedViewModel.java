package app.shared;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;

import app.common.SingleLiveEvent;
import ui.text.OptionClick;

/**
 * The activity's options sheet: a screen puts the rows to offer in options, the sheet shows them
 * and posts the row the user picked on optionClicks, which the screen observes. Callers read the
 * same click stream under several names.
 */
public class SharedViewModel extends ViewModel {
    public final MutableLiveData<List> options = new MutableLiveData<>();
    public final SingleLiveEvent<OptionClick> optionClicks = new SingleLiveEvent<>();
    public final SingleLiveEvent<OptionClick> events = optionClicks;
    public final SingleLiveEvent<OptionClick> clicks = optionClicks;
    public final SingleLiveEvent<OptionClick> optionClick = optionClicks;
    public final SingleLiveEvent<OptionClick> state = optionClicks;
    public final SingleLiveEvent<OptionClick> items = optionClicks;

    public void setItems(List items) {
        options.setValue(items);
    }
}
