package callback;

import androidx.databinding.adapters.TextViewBindingAdapter;

/** Text watcher callback that a binding puts on a search field; forwards the new text to the binding. */
public final class Callbacks implements TextViewBindingAdapter.OnTextChanged {
    final SearchListener mListener;

    public Callbacks(SearchListener listener) {
        mListener = listener;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        mListener.onTextChanged(s);
    }

    public interface SearchListener {
        void onTextChanged(CharSequence s);
    }
}
