package app.profile;

import java.util.List;

import app.model.AffiliateProgramModel;
import app.model.bookmark.ErrorBuilder;
import app.model.bookmark.ResultCallback;

/**
 * The answer to joining an affiliate program from the available list: the program leaves that
 * list and goes out on productEvent, to be added to the user's own programs.
 */
public final class FavoriteRemoveCallback implements ResultCallback {
    public final AffiliateProgramViewModel viewModel;
    public final AffiliateProgramModel program;

    public FavoriteRemoveCallback(AffiliateProgramViewModel viewModel, AffiliateProgramModel program) {
        this.viewModel = viewModel;
        this.program = program;
    }

    @Override
    public void onSuccess(Object result) {
        List<AffiliateProgramModel> programs = viewModel.items.getValue();
        programs.remove(program);
        viewModel.items.setValue(programs);
        viewModel.productEvent.setValue(program);
    }

    @Override
    public void onItemsLoaded(List errors) {
        ErrorBuilder.of(errors).addCode(108).show();
    }

    @Override
    public void onError(Throwable cause) {
    }
}
