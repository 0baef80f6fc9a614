/*
 * Supplies the main activity's ViewPager2 with three pages, building a new General, History or
 * Help fragment for each position.
 */
package app.history;

import com.bloketech.lockwatch.MainActivity;

public final class MainPagerAdapter extends androidx.viewpager2.adapter.FragmentStateAdapter {
	public MainPagerAdapter(MainActivity activity) {
		super(activity);
	}

	// Number of pages
	@Override
	public final int getItemCount() {
		return 3;
	}

	// Pages: General, History, Help.
	@Override
	public final androidx.fragment.app.Fragment createFragment(int position) {
		switch (position) {
			case 0: return new GeneralFragment();
			case 1: return new HistoryFragment();
			// Any position other than 0 or 1 yields a HelpFragment.
			default: return new HelpFragment();
		}
	}
}
