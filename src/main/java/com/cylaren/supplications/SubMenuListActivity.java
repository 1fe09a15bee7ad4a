/*
 * Shows one of three lists of SUBMENU rows from the greenDAO session: a main menu's submenus, the
 * favourites, or the recently opened ones, latest first. onCreate picks the list once from the
 * launch intent and hands it to SubMenuCustomAdapter. The tap and long-press handlers change those
 * same entities in place and write them back with update(), so the adapter only needs
 * notifyDataSetChanged(). The Product row with row id 1 gates taps: while its status is 0, only
 * the first ten submenus of a main menu open the reader.
 */
package com.cylaren.supplications;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.cylaren.supplications.custom.adapters.SubMenuCustomAdapter;
import com.cylaren.supplications.db.Product;
import com.cylaren.supplications.db.SUBMENU;
import com.cylaren.supplications.db.SUBMENUDao;
import com.cylaren.supplications.util.DAO;
import com.cylaren.supplications.util.FlurryIntegrator;
import com.cylaren.supplications.util.Utilities;

import java.util.Date;
import java.util.List;

/**
 * Lists the submenus of the main menu in the "clickedID" extra, or else the favourite or the recent
 * submenus as LIST_TYPE says. A tap opens the reader, a long press toggles the favourite star.
 */
public class SubMenuListActivity extends ListActivity implements AdapterView.OnItemLongClickListener {

	public static final String LIST_TYPE = "listType";
	public static final int FAVORITE_LIST = 1, RECENT_LIST = 2;
	/**
	 * The version with ads pages through the first ten submenus of a main menu only.
	 */
	private static final int FREE_SUBMENU_COUNT = 10;

	private List<SUBMENU> mDataList;
	private SubMenuCustomAdapter mSubMenuAdapter;
	private Product mProduct;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sub_menu_list);
		mProduct = DAO.getSession(this).getProductDao().loadByRowId(1);
		SUBMENUDao dao = DAO.getSession(this).getSUBMENUDao();
		Intent intent = getIntent();
		// A clickedID extra wins over LIST_TYPE; with neither extra, the default FAVORITE_LIST
		// shows the favourites.
		if (intent.hasExtra("clickedID")) {
			mDataList = dao._queryMAINMENU_SubMenus(intent.getLongExtra("clickedID", 0));
		} else if (intent.getIntExtra(LIST_TYPE, FAVORITE_LIST) == FAVORITE_LIST) {
			mDataList = dao.queryBuilder().where(SUBMENUDao.Properties.Favorite.eq(true)).list();
		} else {
			mDataList = dao.queryBuilder().where(SUBMENUDao.Properties.Recent_date.isNotNull())
					.orderDesc(SUBMENUDao.Properties.Recent_date).list();
		}
		mSubMenuAdapter = new SubMenuCustomAdapter(this, mDataList);
		setListAdapter(mSubMenuAdapter);
		getListView().setOnItemLongClickListener(this);
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		SUBMENU subMenu = mSubMenuAdapter.getItem(position);
		// The row's place is looked up in its own main menu's list, which is ordered by _id, not
		// in the shown list, so favourites and recents are gated as well. Example: the eleventh
		// submenu has index 10, which is not below 10, so it opens the upgrade prompt. A row that
		// is not found gives -1 and opens.
		if (mProduct.getStatus() == 0 && DAO.getSession(this).getSUBMENUDao()
				._queryMAINMENU_SubMenus(subMenu.getMainMenuId()).indexOf(subMenu) >= FREE_SUBMENU_COUNT) {
			Utilities.menuUpgradePressed(this);
			return;
		}
		mSubMenuAdapter.setmHighlightPosition(position);
		mSubMenuAdapter.notifyDataSetChanged();
		subMenu.setRecent_date(new Date());
		subMenu.update();
		Intent intent = new Intent(v.getContext(), DetailActivity.class);
		intent.putExtra("clickedID", subMenu.getId());
		intent.putExtra("keyPosition", position);
		startActivity(intent);
		Utilities.setStartEndAnimation(this);
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		SUBMENU subMenu = mSubMenuAdapter.getItem(position);
		// A null favourite counts as false, so the first long press sets it to true.
		subMenu.setFavorite(!Boolean.TRUE.equals(subMenu.getFavorite()));
		subMenu.update();
		mSubMenuAdapter.notifyDataSetChanged();
		// Returning true consumes the long press, so no tap is delivered and the reader does not
		// open.
		return true;
	}

	@Override
	protected void onStart() {
		super.onStart();
		FlurryIntegrator.startFlurryAnalysis(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		FlurryIntegrator.stopFlurryAnalysis(this);
	}
}
