/* Stand-in for material's NavigationBarView.OnItemSelectedListener, merged into CompositeCallback. */
package unnamed;

public interface ItemSelectedListener {
    boolean onNavigationItemSelected(android.view.MenuItem item);
}
