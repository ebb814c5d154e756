/*
 * Collects one reservation entry and sends it. initData starts loadShops, whose answer fills the
 * title and the shop spinner. Choosing a shop, date or time writes straight into the shared
 * EventParticipateData singleton, which the hosting activity also reads. submit copies the text
 * fields and checkbox in, validates them with checkEntry and, only when nothing is missing, sends
 * every field as query parameters; a success goes to EventParticipateActivity.onReserved. Both
 * network reads go through JsonTask, which shows progress before the read and leaves hiding it to
 * each subclass's onPostExecute.
 */
package com.alvobex.beautynus.screen.main.event;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.alvobex.beautynus.R;
import com.alvobex.beautynus.api.EventReserveObject;
import com.alvobex.beautynus.api.EventShopingList;
import com.alvobex.beautynus.api.EventShopingListObject;
import com.alvobex.beautynus.common.Common;
import com.alvobex.beautynus.screen.base.BaseFragment;
import com.alvobex.beautynus.utils.EventParticipateData;
import com.alvobex.beautynus.utils.ReadURL;
import com.alvobex.beautynus.utils.StringUtil;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 참여 1단계: the shop (from the event's shop list), a date within that shop's event period, a
 * time, the name and phone, and the privacy consent; then the reservation is sent.
 */
public class EventParticipateStep1Fragment extends BaseFragment {
    public Spinner shopSpinner;
    public TextView titleView, dateView, timeView;
    public EditText nameInput, tel1Input, tel2Input, tel3Input;
    public CheckBox privacyCheck;
    /**
     * Replaced by the loaded list; spinner positions index into it, so the list and the spinner
     * adapter must stay in step.
     */
    public ArrayList<EventShopingList> shops = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_event_participate_step1, container, false);
        setFindById(view);
        setClickEvent(view);
        return view;
    }

    @Override
    public void setFindById(View view) {
        super.setFindById(view);
        EventParticipateData data = EventParticipateData.getInstance();
        titleView = view.findViewById(R.id.tv_participate_title);
        shopSpinner = view.findViewById(R.id.sp_participate_shop);
        dateView = view.findViewById(R.id.tv_participate_date);
        timeView = view.findViewById(R.id.tv_participate_time);
        nameInput = view.findViewById(R.id.et_participate_name);
        tel1Input = view.findViewById(R.id.et_participate_tel1);
        tel2Input = view.findViewById(R.id.et_participate_tel2);
        tel3Input = view.findViewById(R.id.et_participate_tel3);
        privacyCheck = view.findViewById(R.id.cb_participate_privacy);
        // Prefilled from the entry the activity seeded; edits reach the entry only in submit.
        nameInput.setText(data.getUserNm());
        tel1Input.setText(data.getParticiTel1());
        tel2Input.setText(data.getParticiTel2());
        tel3Input.setText(data.getParticiTel3());
    }

    @Override
    public void setClickEvent(View view) {
        super.setClickEvent(view);
        dateView.setOnClickListener(v -> pickDate());
        timeView.setOnClickListener(v -> pickTime());
        view.findViewById(R.id.bt_participate_submit).setOnClickListener(v -> submit());
        shopSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
                EventParticipateData data = EventParticipateData.getInstance();
                // Another shop has another event period: the date is chosen again.
                if (data.getShopCd() != null && !data.getShopCd().equals(shops.get(position).getShopCd())) {
                    data.setParticiDate(null);
                    dateView.setText(getString(R.string.str_event_participate_info_7));
                }
                data.setShopCd(shops.get(position).getShopCd());
                data.setShopNm(shops.get(position).getShopNm());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        loadShops();
    }

    public void loadShops() {
        // The Uri builder encodes each query value.
        String url = Uri.parse(Common.AppEventShopingList).buildUpon()
                .appendQueryParameter("eventSeq", EventParticipateData.getInstance().getEventSeq())
                .appendQueryParameter("ucstmId", prefData.getPREF_UCSTMID()).build().toString();
        new JsonTask<EventShopingListObject>(url, EventShopingListObject.class) {
            @Override
            public void onPostExecute(EventShopingListObject result) {
                hideProgress();
                // hideProgress runs first in every case; isAdded stops a fragment that is already
                // gone from touching its views.
                if (!isAdded() || result == null || result.getList() == null) {
                    return;
                }
                EventParticipateData.getInstance().setEventTitle(result.getEventTitle());
                titleView.setText(result.getEventTitle());
                // shops is replaced before the adapter is set, so the selection the new adapter
                // reports indexes the new list.
                shops = result.getList();
                ArrayList<String> names = new ArrayList<>();
                for (EventShopingList shop : shops) {
                    names.add(shop.getShopNm());
                }
                shopSpinner.setAdapter(new ArrayAdapter<>(mContext, android.R.layout.simple_spinner_dropdown_item, names));
            }
        }.execute();
    }

    public void pickDate() {
        // null until the shop list has loaded and a shop is selected.
        EventShopingList shop = selectedShop();
        if (shop == null) {
            Toast.makeText(mContext, "매장을 선택해 주세요.", Toast.LENGTH_SHORT).show();
            return;
        }
        Calendar today = Calendar.getInstance();
        // The picker's zero-based month matches Calendar.set. The picked day becomes an
        // eight-digit year-month-day string, the same form parseDay reads.
        DatePickerDialog dialog = new DatePickerDialog(mContext, (picker, year, month, day) -> {
            Calendar picked = Calendar.getInstance();
            picked.set(year, month, day);
            String date = new SimpleDateFormat("yyyyMMdd", Locale.KOREA).format(picked.getTime());
            EventParticipateData.getInstance().setParticiDate(date);
            dateView.setText(date);
        }, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
        // Days from today (or the shop's first event day) to the shop's last event day.
        Date start = parseDay(shop.getShopEventSdtm());
        Date end = parseDay(shop.getShopEventEdtm());
        // Example: a shop start after now is used as is; a missing, unparsable or past start falls
        // back to now minus one second.
        dialog.getDatePicker().setMinDate(start != null && start.after(today.getTime()) ? start.getTime() : today.getTimeInMillis() - 1000);
        // A missing or unparsable end day leaves the picker with no upper limit.
        if (end != null) {
            dialog.getDatePicker().setMaxDate(end.getTime());
        }
        dialog.show();
    }

    public void pickTime() {
        new TimePickerDialog(mContext, (picker, hour, minute) -> {
            // 9:05 becomes "09:05"; the dialog opens at 11:00 in 24-hour mode.
            String time = String.format(Locale.KOREA, "%02d:%02d", hour, minute);
            EventParticipateData.getInstance().setTime(time);
            timeView.setText(time);
        }, 11, 0, true).show();
    }

    public EventShopingList selectedShop() {
        int position = shopSpinner.getSelectedItemPosition();
        // getSelectedItemPosition gives -1 when nothing is selected; the range check turns that,
        // or a position past the list, into null.
        return position >= 0 && position < shops.size() ? shops.get(position) : null;
    }

    public static Date parseDay(String yyyyMMdd) {
        try {
            // A null or unparsable string makes parse throw, and the catch turns that into null.
            return new SimpleDateFormat("yyyyMMdd", Locale.KOREA).parse(yyyyMMdd);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The first thing missing from the entry, as the message to show, or null when it can be sent.
     */
    public static String checkEntry(EventParticipateData data) {
        // The order fixes which message appears first: with a shop and date set but no time, the
        // time message is returned.
        if (StringUtil.isEmpty(data.getShopCd())) {
            return "매장을 선택해 주세요.";
        } else if (StringUtil.isEmpty(data.getParticiDate())) {
            return "날짜를 선택해 주세요.";
        } else if (StringUtil.isEmpty(data.getTime())) {
            return "시간을 선택해 주세요.";
        } else if (StringUtil.isEmpty(data.getUserNm())) {
            return "이름을 입력해 주세요.";
        } else if (StringUtil.isEmpty(data.getParticiTel1()) || StringUtil.isEmpty(data.getParticiTel2()) || StringUtil.isEmpty(data.getParticiTel3())) {
            return "연락처를 입력해 주세요.";
        } else if (!"Y".equals(data.getPrivacyYn())) {
            return "개인정보 수집/이용에 동의해 주세요.";
        }
        return null;
    }

    public void submit() {
        EventParticipateData data = EventParticipateData.getInstance();
        // Fields are copied on every submit, so the latest edits are checked; trimming turns
        // spaces-only input into an empty string.
        data.setUserNm(nameInput.getText().toString().trim());
        data.setParticiTel1(tel1Input.getText().toString().trim());
        data.setParticiTel2(tel2Input.getText().toString().trim());
        data.setParticiTel3(tel3Input.getText().toString().trim());
        data.setPrivacyYn(privacyCheck.isChecked() ? "Y" : "N");
        String missing = checkEntry(data);
        if (missing != null) {
            Toast.makeText(mContext, missing, Toast.LENGTH_SHORT).show();
            return;
        }
        // Every entry field goes as an encoded query parameter, so Korean names pass intact.
        String url = Uri.parse(Common.AppEventReserve).buildUpon()
                .appendQueryParameter("eventSeq", data.getEventSeq())
                .appendQueryParameter("category", data.getCategory())
                .appendQueryParameter("ucstmId", prefData.getPREF_UCSTMID())
                .appendQueryParameter("shopCd", data.getShopCd())
                .appendQueryParameter("particiDate", data.getParticiDate())
                .appendQueryParameter("time", data.getTime())
                .appendQueryParameter("userNm", data.getUserNm())
                .appendQueryParameter("particiTel1", data.getParticiTel1())
                .appendQueryParameter("particiTel2", data.getParticiTel2())
                .appendQueryParameter("particiTel3", data.getParticiTel3())
                .appendQueryParameter("privacyYn", data.getPrivacyYn()).build().toString();
        new JsonTask<EventReserveObject>(url, EventReserveObject.class) {
            @Override
            public void onPostExecute(EventReserveObject result) {
                hideProgress();
                if (result != null && "200".equals(result.getResultCode())) {
                    // When the fragment is detached, getActivity is null, the instanceof fails and
                    // no callback is made.
                    if (getActivity() instanceof EventParticipateActivity) {
                        ((EventParticipateActivity) getActivity()).onReserved(result);
                    }
                } else if (isAdded()) {
                    // The server's message is preferred when valid; otherwise the generic error
                    // string is shown, and nothing is shown once the fragment is detached.
                    Toast.makeText(mContext, result != null && StringUtil.isValidString(result.getResultMsg()) ? result.getResultMsg() : getString(R.string.str_event_roulette_error), Toast.LENGTH_SHORT).show();
                }
            }
        }.execute();
    }

    /**
     * Reads one JSON answer off the main thread; null when the call or the parse fails.
     */
    public abstract class JsonTask<T> extends AsyncTask<Void, Void, T> {
        public final String url;
        public final Class<T> type;

        public JsonTask(String url, Class<T> type) {
            this.url = url;
            this.type = type;
        }

        @Override
        public void onPreExecute() {
            // Runs on the main thread before doInBackground; each subclass hides the progress in
            // its onPostExecute.
            showProgress();
        }

        @Override
        public T doInBackground(Void... voids) {
            try {
                // Both the fetch and the Gson parse sit inside the try, so a network error or
                // malformed JSON yields null, and callers check for that.
                return new Gson().fromJson(ReadURL.getJsonData(url), type);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
    }
}
