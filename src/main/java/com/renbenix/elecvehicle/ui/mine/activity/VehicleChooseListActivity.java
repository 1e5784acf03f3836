/*
 * Lists the vehicles stored locally through FormVehicleDao, showing a no-vehicle panel instead
 * when none exist, plus the total count. onResume asks the presenter for the user's vehicles, then
 * redraws from the local table at once. loadVehicles redraws the same way. deleteVehicle removes
 * one entry together with its Bluetooth binding and, if needed, the current-vehicle selection.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnItemClick;

import app.util.ClickUtils;
import app.util.PrefHelper;

import com.renbenix.elecvehicle.R;
import com.renbenix.elecvehicle.litepal.BleDeviceDao;
import com.renbenix.elecvehicle.litepal.FormVehicle;
import com.renbenix.elecvehicle.litepal.FormVehicleDao;
import com.renbenix.elecvehicle.ui.mine.adapter.VehicleAdapter;
import com.renbenix.elecvehicle.ui.mine.presenter.VehicleListPresenter;
import com.renbenix.elecvehicle.ui.mine.view.VehicleListView;
import com.zenvotec.blebluetooth.api.YXBluetoothManager;
import com.yx.framework.common.BaseMVPActivity;
import com.yx.framework.common.BasePresenter;

import java.util.ArrayList;

import org.litepal.LitePal;

public class VehicleChooseListActivity extends BaseMVPActivity implements VehicleListView {

	@BindView(R.id.listview)
	public ListView mListView;
	@BindView(R.id.button_left)
	Button mButtonLeft;
	@BindView(R.id.button_right)
	Button mButtonRight;
	@BindView(R.id.title_content_text)
	TextView mTitle;
	@BindView(R.id.rlyt_no_car)
	public RelativeLayout mRlNocar;
	@BindView(R.id.tv_vehicle_num)
	TextView mTvVehicleNum;

	private VehicleListPresenter presenter;
	/**
	 * The adapter holds this same list, so it is changed in place and followed by
	 * notifyDataSetChanged. Reassigning it would leave the adapter showing the old list.
	 */
	private ArrayList<FormVehicle> vehicles = new ArrayList<>();
	VehicleAdapter adapter;

	private void initViews() {
		mTitle.setText(getResources().getString(R.string.vehicle_list));
		mButtonLeft.setOnClickListener(new VehicleChooseBackListener(this));
		mButtonRight.setBackgroundResource(R.drawable.icon_title_add_vehicle);
		mButtonRight.setOnClickListener(new VehicleChooseOpenBluetoothListener(this));
	}

	private void initAdapter() {
		// The presenter is handed to the adapter, which is why onCreate creates the presenter
		// before calling initAdapter.
		adapter = new VehicleAdapter(this, vehicles, presenter);
		mListView.setAdapter(adapter);
	}

	@Override
	public void loadVehicles() {
		ArrayList<FormVehicle> formVehicles = FormVehicleDao.getInstance().getAllVehicles();
		vehicles.clear();
		vehicles.addAll(formVehicles);
		if (vehicles.size() == 0) {
			mRlNocar.setVisibility(View.VISIBLE);
			mListView.setVisibility(View.GONE);
		} else {
			mRlNocar.setVisibility(View.GONE);
			mListView.setVisibility(View.VISIBLE);
		}
		adapter.notifyDataSetChanged();

		// The count comes straight from the table rather than from vehicles.size(); the two agree
		// after a full reload.
		mTvVehicleNum.setText("共" + LitePal.count(FormVehicle.class) + "辆");
	}

	@Override
	protected BasePresenter bindPresenter() {
		return presenter;
	}

	@Override
	public void deleteVehicle(int ind){
		FormVehicle formVehicle = vehicles.get(ind);
		String btAddr = PrefHelper.getString("bt_addr");
		// A vehicle without a MAC has no Bluetooth record, so only the database delete below
		// applies to it.
		if((formVehicle.getMac() != null) && (formVehicle.getMac().length() > 0)){
			// If this vehicle is the currently bound device, the saved addresses are cleared and
			// an open connection is dropped before its BLE record is deleted.
			if (btAddr.equals(formVehicle.getMac())) {
				PrefHelper.putString("bt_addr", "");
				YXBluetoothManager.setBleMacByVid("");
				PrefHelper.putString("auto_bt_addr", "");
				if (YXBluetoothManager.getBluetoothConnectStatus()) {
					YXBluetoothManager.disconnectBluetoothGatt();
				}
			}
			BleDeviceDao.getInstance().deleteByAddress(formVehicle.getMac());
		}
		// The current vid is read before the delete so the code can tell whether the selected
		// vehicle is the one being removed.
		long vid = PrefHelper.getLong("vid", 0L);
		long lvid = vehicles.get(ind).getVid();
		LitePal.deleteAll(FormVehicle.class, "vid = ?", String.valueOf(vehicles.get(ind).getVid()));

		ArrayList<FormVehicle> formVehicles = FormVehicleDao.getInstance().getAllVehicles();
		// Deleting the selected vehicle moves the selection to the first remaining vehicle, or to
		// 0 if none remain. For example, removing current vid 7 with vids 3 and 9 left stores
		// whichever of them getAllVehicles lists first.
		if (vid == lvid) {
			if (formVehicles.size() > 0) {
				PrefHelper.putLong("vid", formVehicles.get(0).getVid());
			} else {
				PrefHelper.putLong("vid", 0L);
			}
		}
		// The same position is removed from the in-memory list instead of reloading it from the
		// table.
		vehicles.remove(ind);
		adapter.notifyDataSetChanged();

		mTvVehicleNum.setText("共" + LitePal.count(FormVehicle.class) + "辆");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.query_car_list_activity);
		ButterKnife.bind(this);
		presenter = new VehicleListPresenter(this);
		initViews();
		initAdapter();
	}
	@OnItemClick(R.id.listview)
	void onItemClick(int position) {
		// Ignores a repeat tap on the list that ClickUtils judges too fast.
		if (ClickUtils.isFastClick(R.id.listview)) {
			return;
		}
		Intent intent = new Intent(this, VehicleInfoActivity.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("car", vehicles.get(position));
		intent.putExtras(bundle);
		startActivity(intent);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The list below is rebuilt from the local table straight after this request, without
		// waiting for the presenter's answer.
		presenter.getUserVehicles(PrefHelper.getLong("userid", 0L));
		ArrayList<FormVehicle> formVehicles = FormVehicleDao.getInstance().getAllVehicles();
		vehicles.clear();
		vehicles.addAll(formVehicles);
		if (vehicles.size() == 0) {
			mRlNocar.setVisibility(View.VISIBLE);
			mListView.setVisibility(View.GONE);
		} else {
			mRlNocar.setVisibility(View.GONE);
			mListView.setVisibility(View.VISIBLE);
		}
		adapter.notifyDataSetChanged();

		mTvVehicleNum.setText("共" + LitePal.count(FormVehicle.class) + "辆");
	}
}
