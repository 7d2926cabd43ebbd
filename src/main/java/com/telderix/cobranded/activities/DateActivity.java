/*
 * Lets the user pick one of 14 consecutive days, starting today, and see that day's upcoming
 * classes. onCreate builds the shared days list from the rest of the current month and, if needed,
 * the start of the next. It then creates a horizontal day strip and a ViewPager holding one
 * UpcomingClassesListFragment per day; both adapters are built from days, so the list comes first.
 * Index i in days is page i in the pager. Tapping a day moves the pager, and each page change
 * selects and scrolls the strip and asks that page's fragment to fetch its classes. From onResume
 * it subscribes on the event bus and hands confirmed bookings to the visible page's fragment.
 */
package com.telderix.cobranded.activities;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.telderix.cobranded.adapters.DayRecyclerAdapter;
import com.telderix.cobranded.adapters.UpcomingClassesPagerAdapter;
import com.telderix.cobranded.base.BasePresenter;
import com.telderix.cobranded.events.EventBus;
import com.telderix.cobranded.events.EventBusOwner;
import com.telderix.cobranded.fragment.UpcomingClassesListFragment;
import com.telderix.cobranded.model.upcomingclasses.Classes;
import com.telderix.cobranded.model.upcomingclasses.DayModel;
import com.telderix.cobranded.ragefitnessgym.R;
import com.telderix.cobranded.utils.DateUtils;
import com.telderix.cobranded.utils.Logger;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

public class DateActivity extends BaseActivity implements EventBus.EventListener, EventBusOwner, DayRecyclerAdapter.OnDayClickListener {
	/**
	 * Event names subscribed to in onResume; onEvent acts only on this one.
	 */
	private static final String[] events = { "confirm_rsvp_booking_event" };
	private static final String logTag = "DateActivity";

	@BindView(R.id.day_select_recycler_view)
	RecyclerView mDayRecyclerView;

	@BindView(R.id.upcoming_classes_view_pager)
	ViewPager mViewPager;

	@BindView(R.id.month_name_tv)
	public TextView mMonthNameTv;

	/**
	 * Shared by the day adapter, the pager setup and both listeners. fillCurrentMonth and
	 * appendDays together leave exactly 14 entries, one per page.
	 */
	private List<DayModel> days = new ArrayList<>();
	private LinearLayoutManager layoutManager;
	private DayRecyclerAdapter dayAdapter;
	/**
	 * Maps month number (1 to 12) to its day count. February is left out and is worked out with
	 * the leap-year rule in appendDays.
	 */
	private HashMap<Integer, Integer> monthLengths = new HashMap<>();
	private EventBus eventBus;
	private List<UpcomingClassesListFragment> fragments;
	/**
	 * The page selected last. onPageSelected compares against it to tell a forward move from a
	 * backward one.
	 */
	private int currentPosition = 0;

	// Fills the list up to 14 days with days of the following month.
	private void appendDays(Calendar calendar) {
		// Nothing is added when the current month already supplied 14 days. Example: if today is
		// the 25th of a 30-day month, fillCurrentMonth gave the 25th to the 30th (6 entries), and
		// this adds the 1st to the 8th of next month to reach 14.
		int existingDays = days.size();
		final int daysToLoad = 14;
		if (daysToLoad > existingDays) {
			// The passed calendar is today. Moving it a month on and then to day 1 gives the first
			// of the next month, whose date seeds the loop.
			calendar.add(Calendar.MONTH, 1);
			// Calendar.MONTH counts from 0, so 1 is added to match the monthLengths keys.
			int month = calendar.get(Calendar.MONTH) + 1;
			calendar.set(Calendar.DAY_OF_MONTH, 1);
			int totalDays;
			if (month != 2){
				totalDays = monthLengths.get(month);
			} else {
				int year = calendar.get(Calendar.YEAR);
				// Years divisible by 400 get 29 days, other century years get 28, and other years
				// divisible by 4 get 29.
				totalDays = ((year % 400 == 0) || (year % 4 == 0 && year % 100 != 0)) ? 29 : 28;
			}
			DayModel day = new DayModel();
			day.setDate(calendar.getTime());
			day.setDay(1);
			days.add(day);
			for (int i = 2; i <= totalDays; i++) {
				day = new DayModel();
				day.setDay(i);
				calendar.add(Calendar.DAY_OF_MONTH, 1);
				day.setDate(calendar.getTime());
				// Day 2 and the month's last day are flagged. The scroll listener relabels the
				// month header only when a flagged day is the first visible item.
				if (i == totalDays || i == 2) {
					day.setMonthChanged(true);
				}
				// The check comes before adding, so the list stops at exactly 14 and the day built
				// in this pass is dropped.
				if (daysToLoad <= days.size()) {
					break;
				}
				days.add(day);
			}
		}
	}

	private void setupListeners() {
		mDayRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				super.onScrolled(recyclerView, dx, dy);
				// Unflagged items leave the header text unchanged.
				int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
				if (days.get(firstVisibleItem).isMonthChanged()) {
					String monthName = DateUtils.format("MMM, yyyy", days.get(firstVisibleItem).getDate());
					mMonthNameTv.setText(monthName);
				}
			}
		});

		mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int i, float v, int i1) {

			}

			@Override
			public void onPageSelected(int position) {
				// Each selected page fetches its own classes. fragments is null only before
				// setupPager runs.
				if (fragments != null && fragments.size() > 0) {
					fragments.get(position).fetchUpcomingClasses();
				}

				// A forward move scrolls the strip to two items past the new selection, and a
				// backward move to two before it. For example, going from page 3 to page 4 selects
				// item 4 and scrolls to item 6.
				if (currentPosition < position) {
					dayAdapter.setSelectedPosition(position);
					layoutManager.scrollToPosition(dayAdapter.getSelectedPosition() + 2);
					dayAdapter.refresh();
				} else if (currentPosition > position) {
					dayAdapter.setSelectedPosition(position);
					layoutManager.scrollToPosition(dayAdapter.getSelectedPosition() - 2);
					dayAdapter.refresh();
				}
				// Recorded on every selection. When the page is unchanged, neither branch above
				// runs.
				currentPosition = position;
			}

			@Override
			public void onPageScrollStateChanged(int i) {

			}
		});
	}

	/**
	 * Labels the header from the given day's date, whether or not that day is flagged.
	 */
	private void updateMonthName(int position) {
		String monthName = DateUtils.format("MMM, yyyy", days.get(position).getDate());
		mMonthNameTv.setText(monthName);
	}

	/**
	 * Builds a fresh adapter and fragments list, giving each fragment its day's date and index.
	 * fragments follows the adapter's order, so a page index reaches its fragment.
	 */
	private void setupPager() {
		UpcomingClassesPagerAdapter adapter = new UpcomingClassesPagerAdapter(getSupportFragmentManager());
		fragments = new ArrayList<>();
		for (int i = 0; i < days.size(); i++) {
			UpcomingClassesListFragment fragment = UpcomingClassesListFragment.newInstance(days.get(i).getDate(), i);
			adapter.addFragment(fragment);
			fragments.add(fragment);
		}
		mViewPager.setAdapter(adapter);
	}

	private void setupRecycler() {
		layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
		mDayRecyclerView.setLayoutManager(layoutManager);
		// The adapter is given the shared days list. The activity implements OnDayClickListener,
		// so taps arrive in onDayClick.
		dayAdapter = new DayRecyclerAdapter(days, this, this);
		mDayRecyclerView.setAdapter(dayAdapter);
	}

	/**
	 * Must run before appendDays, which reads this map for every month except February.
	 */
	private void fillMonthLengths() {
		monthLengths.put(1, 31);
		monthLengths.put(3, 31);
		monthLengths.put(4, 30);
		monthLengths.put(5, 31);
		monthLengths.put(6, 30);
		monthLengths.put(7, 31);
		monthLengths.put(8, 31);
		monthLengths.put(9, 30);
		monthLengths.put(10, 31);
		monthLengths.put(11, 30);
		monthLengths.put(12, 31);
	}

	/**
	 * Adds today, flagged so that its month names the header, then the following days of this
	 * month until 14 entries exist. Example: if today is the 10th of a 31-day month, this adds the
	 * 10th to the 23rd and appendDays adds nothing.
	 */
	private void fillCurrentMonth() {
		Calendar calendar= Calendar.getInstance();
		String monthName = DateUtils.format("MMM, yyyy", calendar.getTime());
		mMonthNameTv.setText(monthName);
		int date = calendar.get(Calendar.DATE);
		// getActualMaximum gives this month's real length, including leap-year February.
		int totalDays = calendar.getActualMaximum(Calendar.DATE);
		DayModel day = new DayModel();
		day.setMonthChanged(true);
		day.setDate(calendar.getTime());
		day.setDay(date);
		days.add(day);

		// On the month's last day only today is added, and appendDays supplies the remaining 13.
		if (date != totalDays) {
			for (int i = date + 1; i <= totalDays; i++) {
				day = new DayModel();
				day.setDay(i);
				calendar.add(Calendar.DATE, 1);
				day.setDate(calendar.getTime());
				if (i == totalDays) {
					day.setMonthChanged(true);
				}
				if (14 <= days.size()) {
					break;
				}
				days.add(day);
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_date);

		setToolbarTitle(getString(R.string.book_classes));
		setStatusBarBackground(R.drawable.status_bar_drawable);
		setDisplayHomeAsUp(true);

		// The map must be filled before appendDays, both fills must run before the adapters are
		// built from days, and the adapters must exist before the listeners that use them.
		fillMonthLengths();
		fillCurrentMonth();
		appendDays(Calendar.getInstance());
		setupRecycler();
		setupPager();
		setupListeners();
	}

	/**
	 * When the page changes, onPageSelected then moves the strip selection and fetches that day's
	 * classes.
	 */
	@Override
	public void onDayClick(int position) {
		updateMonthName(position);
		mViewPager.setCurrentItem(position);
	}

	@Override
	protected BasePresenter getPresenter() {
		return null;
	}

	@Override
	public void loadData() {
		// Rebuilds the pager, replacing fragments with new instances.
		setupPager();
	}

	/**
	 * Must be set before onResume, which subscribes through this bus.
	 */
	@Override
	public void setEventBus(EventBus eventBus) {
		this.eventBus = eventBus;
	}

	@Override
	public EventBus getEventBus() {
		return this.eventBus;
	}

	@Override
	protected void onResume() {
		super.onResume();

		for (String event : events) {
			this.eventBus.subscribe(event, this);
		}
	}

	@Override
	public void onEvent(String eventName, Object data) {
		// Other event names are ignored. A payload that is not a Classes is logged and dropped.
		if ("confirm_rsvp_booking_event".equals(eventName)) {
			try {
				Classes classes = (Classes) data;
				// The confirmed booking goes to the fragment of the page now shown.
				fragments.get(mViewPager.getCurrentItem()).bookClass(classes);

			} catch (ClassCastException e) {
				Logger.log(logTag, e.toString());
			}
		}
	}
}
