package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Holds only title and subtitle views. There are no variables and no observed fields.
 */
public abstract class TwoTextBinding
  extends ViewDataBinding
{
  public final TextView titleText;
  public final TextView subTitleText;
  // The same two views under the names OfferPriceDialog reads: firstText is titleText, secondText is subTitleText.
  public final TextView firstText;
  public final TextView secondText;
  
  public TwoTextBinding(Object bindingComponent, View view, TextView titleText, TextView subTitleText)
  {
    super(bindingComponent, view, 0);
    this.titleText = titleText;
    this.subTitleText = subTitleText;
    this.firstText = titleText;
    this.secondText = subTitleText;
  }
}
