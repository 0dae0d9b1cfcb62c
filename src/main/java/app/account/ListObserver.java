/*
 * Forwards each list emitted by a LiveData to the DiffAdapter's submitList; kind is stored, but
 * every value goes to the default branch, so it never changes the behaviour.
 */
package app.account;

import androidx.lifecycle.Observer;

import java.util.List;

import app.cart.holder.DiffAdapter;

public final class ListObserver implements Observer {
    public ListObserver(DiffAdapter handler, int kind) {
        this.kind = kind;
        this.handler = handler;
    }


    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            default:
                this.handler.submitList((List) obj);
                return;
        }
    }

    public final DiffAdapter handler;

    public final int kind;
}
