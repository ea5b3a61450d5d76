/*
 * Turns JSON from a QQ login into app objects. parseLoginQQConfig builds a LoginQQConfig from the
 * token fields. parseQinfo fills an existing Qinfo with profile data, maps gender through
 * parseGender, and maps province and city names to keys read by AreaXmlReader. Optional keys are
 * copied only when present.
 */
package cn.quadetra.miliantc.log;

import android.content.Context;
import android.text.TextUtils;

import cn.quadetra.miliantc.app.AreaXmlReader;
import cn.quadetra.miliantc.beens.Qinfo;
import cn.quadetra.miliantc.data.LoginQQConfig;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class QQLoginParser {

	private static final Logger log = Logger.getLogger(QQLoginParser.class) ;

	/**
	 * 解析qq登陆成功之后返回的获取到的用户资料
	 */
	public static Qinfo parseQinfo(Context mContext, JSONObject json,Qinfo loginQQ) {
		// Any null argument or empty JSON text returns loginQQ unchanged, which may itself be
		// null.
		if (mContext == null || loginQQ == null || json == null || TextUtils.isEmpty(json.toString())) {
			return loginQQ;
		}
		try {
			if (json.has("figureurl")) {
				String qzone_head = json.getString("figureurl_qq_2");
				loginQQ.setFigureurl(qzone_head);
			}
			if (json.has("nickname")) {
				String userName = json.getString("nickname");
				loginQQ.setNickname(userName);
			}
			if (json.has("level")) {
				String qq_level = json.getString("level");
				loginQQ.setQq_level(qq_level);
			}
			if (json.has("yellow_vip_level")) {
				String qq_vip = json.getString("yellow_vip_level");
				loginQQ.setQq_vip_level(qq_vip);
			}
			// A missing gender key gives code 2, the same as an unrecognised value.
			if (json.has("gender")) {
				loginQQ.setSex(parseGender(json.getString("gender")));
			} else {
				loginQQ.setSex((short) 2);
			}
			if (json.has("province")) {
				// Starts at "0", so if no province name matches, cities are still looked up under
				// key "0". setProvince is called only on a match.
				String provinceKey = "0";
				List<Map<String, String>> provincesList = AreaXmlReader.readProvinces(mContext);
				if(provincesList != null && provincesList.size() > 0){
					for(int i=0;i<provincesList.size();i++){
						// The name is matched by exact string equality against each entry's
						// "value", and the first match wins.
						if(provincesList.get(i).get("value").equals(""+json.getString("province"))){
							provinceKey = provincesList.get(i).get("key");
							loginQQ.setProvince(""+provinceKey);
							log.debug("province:"+provinceKey + " --- "+json.getString("province"));
							break;
						}
					}
				}
				// The city lookup runs only inside the province branch, so a city without a
				// province key is ignored.
				if(json.has("city")){
					List<Map<String, String>> citiesMapList = AreaXmlReader.readCities(mContext, provinceKey) ;
					if(citiesMapList != null && citiesMapList.size() > 0){
						for(int j=0;j<citiesMapList.size();j++){
							if(citiesMapList.get(j).get("value").equals(""+json.getString("city"))){
								loginQQ.setCity(""+citiesMapList.get(j).get("key"));
								log.debug("city:"+citiesMapList.get(j).get("key") + " --- "+citiesMapList.get(j).get("value"));
								break;
							}
						}
					}
				}
			}
		} catch (JSONException e) {
			// A JSONException stops copying, but the fields set before it stay set and the same
			// object is returned.
			e.printStackTrace();
		}
		return loginQQ;
	}
	
	
	/**
	 * 解析QQ登录成功之后服务器返回的参数
	 */
	public static LoginQQConfig parseLoginQQConfig(JSONObject data){
		// Stays null only when data's text is empty. Otherwise a new config is returned even if
		// none of the keys are present, and a JSONException is swallowed, keeping the fields set
		// so far.
		LoginQQConfig loginQQ = null ;
		if(!TextUtils.isEmpty(data.toString()) ){
			try {
				loginQQ = new LoginQQConfig();
				if(data.has("openid")){
					loginQQ.setOpenid(data.getString("openid"));
				}
				if(data.has("access_token")){
					loginQQ.setAccess_token(data.getString("access_token"));
				}
				if(data.has("pay_token")){
					loginQQ.setPay_token(data.getString("pay_token"));
				}
				if(data.has("pf")){
					loginQQ.setPf(data.getString("pf"));
				}
				if(data.has("pfkey")){
					loginQQ.setPfkey(data.getString("pfkey"));
				}
			} catch (JSONException e) {
			}
		}
		return loginQQ ;
	}
	
	/**
	 * 转换性别
	 */
	public static short parseGender(String gender){
		// Maps "男", "M" or "m" to 0 and "女", "F" or "f" to 1. Null, empty or any other text, such
		// as "male", gives 2.
		short sex = 2 ;
		if(!TextUtils.isEmpty(gender)){
			if(gender.equals("男") || gender.equals("M") || gender.equals("m")){
				sex = 0 ;
			}else if(gender.equals("女") || gender.equals("F") || gender.equals("f")){
				sex = 1 ;
			}else{
				sex = 2 ;
			}
		}
		return sex ;
	}
}
