package unnamed;

import androidx.lifecycle.ViewModelStore;
import androidx.navigation.NavControllerViewModel;

import kotlin.jvm.functions.Function0;

/**
 * Gives the navigation controller's view model of the view model store that the holder keeps
 * (TaggedHolder kind 27: {@code first} is the store), as the navigation library keeps it there.
 */
public final class NavViewModelFactory implements Function0 {
    public final TaggedHolder holder;
    public final byte kind;

    public NavViewModelFactory(TaggedHolder holder, byte kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return NavControllerViewModel.getInstance((ViewModelStore) holder.first);
    }
}
