package lorvabex.utils;

import androidx.fragment.app.Fragment;

/**
 * The fragment that the app's screens extend.
 */
public class BaseFragment extends Fragment {
}
