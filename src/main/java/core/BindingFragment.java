package core;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import lorvabex.utils.BaseFragment;

/**
 * A screen whose views come from a view binding: createViewBinding() inflates it, getBinding()
 * gives it, and onViewCreated(View) is where the screen fills it.
 */
public abstract class BindingFragment<VB extends ViewBinding> extends BaseFragment {

    private VB binding;

    public abstract VB createViewBinding();

    public abstract void onViewCreated(@NonNull View view);

    public VB getBinding() {
        return binding;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = createViewBinding();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewCreated(view);
    }
}
