/*
 * Turns the sign-in and sign-up button ids into routes from MainActivity to SignInActivity or
 * SignUpActivity and passes them to LiveDataCache; any other id does nothing.
 */
package app.auth;

import androidx.lifecycle.ViewModel;

import com.welsatec.marketplace.R;
import com.welsatec.marketplace.mvvm.view.MainActivity;
import com.welsatec.marketplace.mvvm.view.account.SignInActivity;
import com.welsatec.marketplace.mvvm.view.account.SignUpActivity;

import app.navigation.LiveDataCache;

import app.routing.Route;
import app.routing.FragmentRouter;

public final class WelcomeViewModel extends ViewModel
{
	/** The name the forbidden screen's buttons call navigate by. */
	public final void onClick (int viewId)
	{
		navigate (viewId);
	}

	public final void navigate (int viewId)
	{
		Route.Builder builder;

		switch (viewId)
		{
		// Neither route sets finishCurrent, so MainActivity is not finished when the next screen
		// opens.
		case R.id.sign_in:
			builder = FragmentRouter.from (MainActivity.class.getCanonicalName ()).open ();
			builder.targetClass = SignInActivity.class;
			LiveDataCache.appendEntry (builder.build ());
			return;

		case R.id.sign_up:
			builder = FragmentRouter.from (MainActivity.class.getCanonicalName ()).open ();
			builder.targetClass = SignUpActivity.class;
			LiveDataCache.appendEntry (builder.build ());
			return;
		}
	}
}
