/*
 * Loads locations and centres, formats one centre for display, and records the chosen centre.
 * loadLocation and loadCentres pass data to the CentresView only when it is usable; on those
 * success paths the presenter does not hide progress itself. showCentre turns a Centre into
 * display strings with empty-string defaults, using getTodayDuration to pick the current weekday's
 * hours. selectCentre saves the choice in the inherited preferences before notifying the view.
 */
package com.telderix.cobranded.centres;

import com.telderix.cobranded.base.BasePresenter;
import com.telderix.cobranded.model.centres.Centre;
import com.telderix.cobranded.model.centres.CentreTiming;
import com.telderix.cobranded.model.centres.CentresData;
import com.telderix.cobranded.model.centres.LocationData;
import com.telderix.cobranded.model.centres.PhoneItem;
import com.telderix.cobranded.model.centres.SelectCentreResponse;
import com.telderix.cobranded.network.ApiRequestManager;
import com.telderix.cobranded.utils.DateUtils;
import com.telderix.cobranded.utils.Logger;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import rx.functions.Action1;

public class CentresPresenter extends BasePresenter {

    private CentresView view;
    private static final String TAG = "b";

    public CentresPresenter(ApiRequestManager apiService, CentresView view) {
        super(apiService);
        this.view = view;
    }

    /**
     * Compares each timing's mDay to DateUtils.getDayName of Calendar's DAY_OF_WEEK plus one. On a
     * Tuesday, where DAY_OF_WEEK is 3, the name for 4 is looked up. The first match wins and
     * entries with a null mDay are skipped. The method returns "" only for an empty list, and
     * returns null if the chosen entry's mDuration is null.
     */
    private String getTodayDuration(List<CentreTiming> centreTimings) {
        Calendar calendar = Calendar.getInstance();
        Date resultdate = new Date();
        calendar.setTime(resultdate);
        String today = DateUtils.getDayName(calendar.get(Calendar.DAY_OF_WEEK) + 1);
        for (CentreTiming timing : centreTimings) {
            if (timing.mDay != null && timing.mDay.equals(today)) {
                return timing.mDuration;
            }
        }
        // no timing for today: fall back to the first entry
        if (centreTimings.size() > 0)
            return centreTimings.get(0).mDuration;
        return "";
    }

    @Override
    public void detach() {
        super.detach();
    }

    /**
     * Every string passed to showCentreDetails is non-null: missing fields, a missing address, an
     * empty phone list or a null duration all become "". Only the first phone number is shown.
     */
    public void showCentre(Centre centre, boolean showSelect) {
        String name = centre.mName != null ? centre.mName : "";

        String address = centre.mAddress != null && centre.mAddress.mLine1 != null ? centre.mAddress.mLine1 : "";

        String phoneNumber = "";
        if (centre.mPhoneNumbers != null && centre.mPhoneNumbers.size() > 0) {
            PhoneItem phoneItem = centre.mPhoneNumbers.get(0);
            if (phoneItem.mNumber != null)
                phoneNumber = phoneItem.mNumber;
        }

        String centreId = centre.mCentreId != null ? centre.mCentreId : "";

        String locality = centre.mAddress != null && centre.mAddress.mLocality != null ? centre.mAddress.mLocality : "";

        String duration = "";
        // getTodayDuration is only reached with a non-empty list, and its result is checked for
        // null because mDuration itself may be null.
        if (centre.mCentreTiming != null && centre.mCentreTiming.size() > 0) {
            String data = getTodayDuration(centre.mCentreTiming);
            if (data != null) duration = data;
        }

        view.showCentreDetails(name, address, phoneNumber, centreId, locality, duration, showSelect);
    }

    /**
     * city is passed to the request as given. A response with no centre list only hides progress
     * and sends the view nothing.
     */
    public void loadCentres(final String city) {
        view.showProgress();
        apiService.getCentres(city, new Action1<CentresData>() {
            @Override
            public void call(CentresData data) {
                Logger.log(TAG, String.valueOf(data));
                if (data != null && data.mCentres != null) {
                    view.showCentres(data.mCentres);
                } else {
                    view.hideProgress();
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                Logger.log(TAG, "error");
                view.hideProgress();
            }
        });
    }

    /**
     * Only a response whose mStatus is true reaches showLocationData; otherwise progress is hidden
     * and the view gets nothing.
     */
    public void loadLocation() {
        view.showProgress();
        apiService.getLocations(new Action1<LocationData>() {
            @Override
            public void call(LocationData data) {
                if (data.mStatus) {
                    view.showLocationData(data);
                } else {
                    view.hideProgress();
                }
                Logger.log(TAG, data.toString());
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                view.hideProgress();
                Logger.log(TAG, "error");
            }
        });
    }

    /**
     * A null or empty id returns at once, with no request and no progress shown.
     */
    public void selectCentre(final String centreId) {
        if (centreId == null || centreId.isEmpty()) return;
        view.showProgress();
        apiService.selectCentre(centreId, new Action1<SelectCentreResponse>() {
            @Override
            public void call(SelectCentreResponse data) {
                Logger.log(TAG, String.valueOf(data.mStatus));
                // The logged_in flag and centre_id are stored before onCentreSelected runs. A
                // false status skips both and only hides progress.
                if (data.mStatus) {
                    preferences.edit().putBoolean("logged_in", true).apply();
                    preferences.edit().putString("centre_id", centreId).apply();
                    view.onCentreSelected();
                }
                view.hideProgress();
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                Logger.log(TAG, "error");
                view.hideProgress();
            }
        });
    }


}
