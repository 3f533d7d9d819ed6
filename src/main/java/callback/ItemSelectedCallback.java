package callback;

import app.databinding.UpdateProfileBindingImpl;
import com.solvofen.lumiapp.data.models.Title;
import com.solvofen.lumiapp.login.UpdateProfileViewModel;

/**
 * The update-profile binding's title spinner callback: the chosen row sets the view model's title
 * (the rows are listed in {@link Title}'s order).
 */
public final class ItemSelectedCallback {
    public final UpdateProfileBindingImpl binding;

    public ItemSelectedCallback(UpdateProfileBindingImpl binding) {
        this.binding = binding;
    }

    public void onItemSelected(int position) {
        UpdateProfileViewModel viewModel = binding.mViewModel;
        if (viewModel != null && position >= 0 && position < Title.values().length) {
            viewModel.getTitleFlow().setValue(Title.values()[position]);
        }
    }
}
