/*
 * Abstract binding base with no views of its own, holding a MessageModel that a subclass binds
 * through setProduct.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.model.MessageModel;

public abstract class ProductBinding2 extends ViewDataBinding {
    public static final int DEFAULT_FLAGS;
    public MessageModel product;

    static {
        DEFAULT_FLAGS = 0;
    }

    public ProductBinding2(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }

    public abstract void setProduct(MessageModel product2);
}
