/*
 * Abstract binding for a layout with a header TextView and a RecyclerView; it has no setters and
 * passes 0 observed fields to the superclass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welsatec.marketplace.R;

public abstract class HeaderListBinding2 extends ViewDataBinding {

  public static final int DEFAULT_VALUE;

  public final TextView header;

  public final RecyclerView list;

  static {
    DEFAULT_VALUE = 0;
  }

  public HeaderListBinding2(Object bindingComponent, View root, TextView header, RecyclerView list) {
    super(bindingComponent, root, 0);
    this.header = header;
    this.list = list;
  }

  /**
   * Inflates item_recommended_shops_section with no DataBindingComponent and returns the binding
   * the library creates for that layout.
   */
  public static HeaderListBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_recommended_shops_section, root, attachToRoot, null);
  }
}
