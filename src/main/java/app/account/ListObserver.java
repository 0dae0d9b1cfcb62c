package app.account;

import androidx.lifecycle.Observer;

import java.util.List;

import adapter.ItemAdapter;

public final class ListObserver implements Observer {
    public ListObserver(ItemAdapter handler, int kind) {
        this.kind = kind;
        this.handler = handler;
    }


    @Override
    public final void onChanged(Object obj) {
        // Every kind submits the list; kind does not change the outcome.
        switch (this.kind) {
            default:
                this.handler.submitList((List) obj);
                return;
        }
    }

    public final ItemAdapter handler;

    public final int kind;
}
