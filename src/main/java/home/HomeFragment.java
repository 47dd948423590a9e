package home;

import lorvabex.utils.BaseFragment;

/**
 * The admin's home tab in AdminActivity; back on it closes the admin's screen.
 */
public class HomeFragment extends BaseFragment {
}
