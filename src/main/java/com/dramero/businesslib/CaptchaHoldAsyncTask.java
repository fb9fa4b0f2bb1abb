/*
 * Runs a countdown off the UI thread, sleeping one second per step and publishing the seconds
 * left, while UI-thread callbacks disable the given TextView, show each count and re-enable it
 * with a retry label at the end.
 */
package com.dramero.businesslib;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.TextView;

public class CaptchaHoldAsyncTask extends AsyncTask<Integer, Integer, String> {

	private TextView bt;
	private Context context;

	public CaptchaHoldAsyncTask(Context context, TextView bt) {
		this.context = context;
		this.bt = bt;
	}

	@Override
	protected void onProgressUpdate(Integer... values) {
		String str = String.format("%d秒", values[0]);
		bt.setText(str);
	}

	@Override
	protected void onPostExecute(String result) {
		bt.setEnabled(true);
		bt.setText("重新获取");
	}

	@Override
	protected String doInBackground(Integer... params) {
		// With 60, progress runs 59 down to 0; an interrupt skips the decrement, so that second is
		// waited again.
		int i = params[0];
		while (i > 0) {
			try {
				Thread.sleep(1000);
				i--;
				this.publishProgress(i);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		return null;
	}

	@Override
	protected void onPreExecute() {
		bt.setEnabled(false);
		bt.setText("60秒");
	}

	public void destory() {
		if (bt != null) {
			bt = null;
		}
		if (context != null) {
			context = null;
		}
	}

}
