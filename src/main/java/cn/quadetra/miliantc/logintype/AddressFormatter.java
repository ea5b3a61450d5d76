package cn.quadetra.miliantc.logintype;

import android.content.Context;

import cn.quadetra.miliantc.app.AreaXmlReader;
import cn.quadetra.miliantc.app.BaseApplication;

import java.util.List;
import java.util.Map;

/**
 * Province and city ids to their names in assets/area.xml, e.g. "广东 深圳". An unknown province
 * gives "", an unknown city just the province name.
 */
public class AddressFormatter {

    public static String formatAddress(int province, int city) {
        Context context = BaseApplication.appContext;
        String provinceName = findName(AreaXmlReader.readProvinces(context), province);
        if (provinceName == null) {
            return "";
        }
        String cityName = findName(AreaXmlReader.readCities(context, "" + province), city);
        return cityName == null ? provinceName : provinceName + " " + cityName;
    }

    public static String format(int province, int city) {
        return formatAddress(province, city);
    }

    private static String findName(List<Map<String, String>> list, int id) {
        for (Map<String, String> item : list) {
            if (("" + id).equals(item.get("key"))) {
                return item.get("value");
            }
        }
        return null;
    }
}
