/*
 * Holds a JSON string, and the public fields stay unset until parseResult copies endDate, days,
 * endDateVip and daysVip out of it.
 */
package cn.quadetra.miliantc.data;

import android.text.TextUtils;

import org.json.JSONObject;

public class VipTime {

	public String endDate;
	public int days;
	public String endDateVip;
	public int daysVip;
	String json ;

	public VipTime(String data) {
		this.json = data ;
	}
		
	public void parseResult(){
		if(!TextUtils.isEmpty(json)){
			// Keys are read in order and parsing stops at the first failure. For example, without
			// "endDateVip", endDate and days are set but endDateVip stays null and daysVip stays
			// 0. A null or empty string leaves every field unset.
			try {
				JSONObject data = new JSONObject(json) ;
				endDate = data.getString("endDate");
				days = data.getInt("days");
				
				endDateVip = data.getString("endDateVip");
				daysVip = data.getInt("daysVip");
			} catch (Exception e) {
				e.printStackTrace();
			}
			
		}
	}
}
