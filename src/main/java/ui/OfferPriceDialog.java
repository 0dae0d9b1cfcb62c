/*
 * Bottom sheet that shows a price formatted in the given currency. Clicks on its first text go to
 * the shared ShareClickListener.
 */
package ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welsatec.marketplace.App;

import app.databinding.TwoTextBinding;

import dto.PriceDto;

import java.math.BigDecimal;

public class OfferPriceDialog extends com.google.android.material.bottomsheet.BottomSheetDialogFragment {
    public static final int REQUEST_CODE = 0;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final TwoTextBinding binding = (TwoTextBinding)
            androidx.databinding.DataBindingUtil.inflate(inflater, com.welsatec.marketplace.R.layout.fragment_offer_price_dialog, container, false, null);

        // The arguments must hold a PriceDto under its canonical class name. The price passes
        // through doubleValue() before it becomes the BigDecimal handed to the currency formatter.
        final PriceDto priceDto =
            (PriceDto) getArguments().get(PriceDto.class.getCanonicalName());
        binding.secondText.setText(
            App.currencyManager.format(new BigDecimal(priceDto.price.doubleValue()), priceDto.currencyCode)
        );

        binding.firstText.setOnClickListener(ShareClickListener.INSTANCE);

        return binding.getRoot();
    }
}
