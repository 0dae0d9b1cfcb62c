package session;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.model.AffiliateProgramModel;

/**
 * The activity's affiliate program events: a program joined on AvailableProgramsFragment is set on
 * program, and MyProgramsFragment reads the same stream as accountEvents to list it first.
 */
public class AccountSessionViewModel extends ViewModel {
    public final MutableLiveData<AffiliateProgramModel> program = new MutableLiveData<>();
    public final MutableLiveData<AffiliateProgramModel> accountEvents = program;
}
