package app.home;

/**
 * The first tab of the home's chart card (type tab0): the client's current value by product.
 */
public class PortfolioTabFragment extends HomeTabFragment {
}
