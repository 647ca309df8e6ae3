/*
 * Bar with "from" and "to" date fields plus cancel and confirm buttons, inflated from
 * view_chose_datatime. init must be called after construction, since it creates the ViewFinder,
 * fills the fields and wires every click listener; until then viewHelper is null. Tapping a date
 * field opens a DatePickerDialog preset to the shown value and writes the choice back. Confirm
 * parses both fields and passes them to the DateTimeChoseListener, while cancel only notifies it.
 */
package com.talnobex.evcharge.ue.ui.view;

import android.app.DatePickerDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;

import com.talnobex.evcharge.R;
import com.talnobex.evcharge.util.DateFormatUtils;
import com.talnobex.evcharge.util.ViewFinder;

import java.util.Calendar;
import java.util.Date;

/**
 * 日期选择控件
 */
public class DateTimeChoseBar extends LinearLayout {

	private DateTimeChoseListener listener;

	private ViewFinder viewHelper;

	public DateTimeChoseBar(Context context) {
		this(context, null);
	}

	public DateTimeChoseListener getOnDatetimeChoseListener() {
		return listener;
	}

	public void setOnDatetimeChoseListener(
			DateTimeChoseListener listener) {
		this.listener = listener;
	}

	public DateTimeChoseBar(Context context, AttributeSet attrs) {
		super(context, attrs);

		LayoutInflater.from(context).inflate(R.layout.view_chose_datatime, this);

	}

	/**
	 * 设置初值
	 */
	private void initDefaultValues() {
		Date today = new Date();
		// from starts as today's date formatted by formatDate, while to is built with formatTime
		// from getCurrentTime. Both are later read back with parseDate.
		String toDate = DateFormatUtils.formatTime(DateFormatUtils.getCurrentTime());
		viewHelper.setText3(R.id.from, DateFormatUtils.formatDate(today));
		viewHelper.setText3(R.id.to, toDate);
		viewHelper.setClickListener(R.id.to, clickListener);
		viewHelper.setClickListener(R.id.from, clickListener);
		viewHelper.setClickListener(R.id.cancle, clickListener);
		viewHelper.setClickListener(R.id.confirm, clickListener);
	}

	public void init() {
		viewHelper = ViewFinder.getInstance(this);
		initDefaultValues();
	}

	/**
	 * Dispatches on view id. Cancel and confirm are forwarded only when a listener is set.
	 */
	private View.OnClickListener clickListener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			int id = v.getId();
			if (id == R.id.from) {
				String date = viewHelper.getText(R.id.from).toString();
				showDatePicker(date, true);
			} else if (id == R.id.to) {
				String date = viewHelper.getText(R.id.to).toString();
				showDatePicker(date, false);
			} else if (id == R.id.cancle) {
				if (listener != null) {
					listener.onCancel();
				}
			} else if (id == R.id.confirm) {
				String fromDate = viewHelper.getText(R.id.from).toString();
				String toDate = viewHelper.getText(R.id.to).toString();
				// The shown text is parsed as it stands, so whatever DateFormatUtils.parseDate
				// returns for each field is what onConfirm receives.
				Date date1 = DateFormatUtils.parseDate(fromDate);
				Date date2 = DateFormatUtils.parseDate(toDate);
				if (listener != null) {
					listener.onConfirm(date1, date2);
				}
			}
		}
	};

	/**
	 * 日期选择器
	 */
	private void showDatePicker(String originDateStr, final boolean isFrom) {
		final Date originDate = DateFormatUtils.parseDate(originDateStr);
		Calendar c = Calendar.getInstance();
		// Calendar months are zero-based, as DatePickerDialog also expects, so monthOfYear passes
		// straight through in both directions.
		c.setTime(originDate);
		int year = c.get(Calendar.YEAR);
		int monthOfYear = c.get(Calendar.MONTH);
		int dayOfMonth = c.get(Calendar.DAY_OF_MONTH);

		DatePickerDialog.OnDateSetListener dataSetListener = new DatePickerDialog.OnDateSetListener() {
			@Override
			public void onDateSet(DatePicker view, int year, int monthOfYear,
					int dayOfMonth) {
				// set(year, month, day) leaves the current time of day in the other fields. isFrom
				// picks which field receives the formatted result.
				Calendar maxDate = Calendar.getInstance();
				maxDate.set(year, monthOfYear, dayOfMonth);
				String date = DateFormatUtils.formatDate(maxDate.getTime());
				int id = isFrom ? R.id.from : R.id.to;
				viewHelper.setText3(id, date);
			}
		};

		DatePickerDialog dialog = new DatePickerDialog(getContext(),
				dataSetListener, year, monthOfYear, dayOfMonth);
		dialog.show();
	}

	/**
	 * 日期选择监听器
	 */
	public static interface DateTimeChoseListener {

		void onConfirm(Date from, Date to);

		void onCancel();
	}
}
