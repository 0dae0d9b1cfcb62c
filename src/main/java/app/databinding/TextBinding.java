/*
 * Abstract binding for an option row made of one TextView, with an OptionModel and a
 * ClickPresenter as variables; inflate builds it from item_option.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.welsatec.marketplace.R;

import app.model.OptionModel;
import app.presenter.ClickPresenter;

public abstract class TextBinding extends ViewDataBinding {
  public static final int NO_ID = 0;
  
  public final TextView textView;

  public OptionModel textModel;

  public ClickPresenter viewModel;

  public TextBinding(Object paramObject, View paramView, TextView paramTextView) {
    // Zero observable slots, so neither variable is watched for field changes.
    super(paramObject, paramView, NO_ID);
    this.textView = paramTextView;
  }

  public abstract void setViewModel(ClickPresenter paramClickPresenter);

  public abstract void setTextModel(OptionModel paramOptionModel);

  public static TextBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // The null argument means no custom DataBindingComponent; attachToRoot decides whether the
    // view joins root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_option, root, attachToRoot, null);
  }
}
