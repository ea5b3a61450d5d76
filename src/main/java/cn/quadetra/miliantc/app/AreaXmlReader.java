/*
 * Reads two bundled XML assets into lists of key/value maps: provinces and their cities from
 * area.xml, and named option lists from attr.xml. Each method parses its asset again with a DOM
 * parser, walks the matching elements, and copies each element's "key" and "value" attributes into
 * a new HashMap under those same two keys. The methods share no state. Any parse or lookup failure
 * is caught and its stack trace printed, and the method returns the list built up to that point.
 * Callers can therefore get an empty or partial list but never an exception.
 */
package cn.quadetra.miliantc.app;

import android.content.Context;
import android.content.res.Resources;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import cn.quadetra.miliantc.log.Logger;

public class AreaXmlReader {

	private static final Logger LOG = Logger.getLogger(AreaXmlReader.class);

	/**
	 * Sample response XML; each element body holds a Chinese placeholder describing the field,
	 * such as the merchant code length or that response code 0000 means success, rather than a
	 * real value.
	 */
	public static String payResponseTemplate = "<?xml version=\"1.0\" encoding=\"UTF-8\" ?>"
			+ "<upomp application=\"LanchPay.Rsp\" version=\"1.0.0\">"
			+ "<merchantId>商户代码（15-24位数字）</merchantId>"
			+ "<merchantOrderId>商户订单号</merchantOrderId>"
			+ "<merchantOrderTime>商户订单时间</merchantOrderTime>"
			+ "<respCode>应答码(0000为成功，其他为失败)</respCode>"
			+ "<respDesc>应答码描述</respDesc></upomp>";

	/**
	 * Returns one map per <province> element in document order; getElementsByTagName searches the
	 * whole tree, so provinces at any depth are included.
	 */
	public static List<Map<String, String>> readProvinces(Context context) {

		List<Map<String, String>> provinces = new ArrayList<Map<String, String>>();

		LOG.debug("----readProvince-----");

		Map<String, String> map = null;
		String key = null;
		String value = null;

		try {
			Resources res = context.getResources();
			DocumentBuilderFactory factory = DocumentBuilderFactory
					.newInstance();
			// This setting only drops whitespace when the parser validates against a DTD;
			// otherwise whitespace text nodes remain among the children walked by the other two
			// methods.
			factory.setIgnoringElementContentWhitespace(true);
			DocumentBuilder builder = factory.newDocumentBuilder();
			Document doc = builder.parse(res.getAssets().open("area.xml"));
			NodeList nodes = doc.getElementsByTagName("province");
			int count = nodes.getLength();
			for (int i = 0; i < count; i++) {
				// province
				Node node = nodes.item(i);

				NamedNodeMap attributes = node.getAttributes();
				// A province lacking either attribute makes getNamedItem return null and throws
				// here, ending the loop; provinces already added are still returned.
				key = attributes.getNamedItem("key").getTextContent();
				value = attributes.getNamedItem("value").getTextContent();

				map = new HashMap<String, String>();
				map.put("key", key);
				map.put("value", value);

				provinces.add(map);

				LOG.debug(key + "-----" + value);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		return provinces;
	}

	/**
	 * Collects the "item" children of every province whose key equals provinceKey. If several
	 * provinces share that key, their cities are concatenated. No match, or a null provinceKey,
	 * gives an empty list.
	 */
	public static List<Map<String, String>> readCities(Context context,
			String provinceKey) {
		List<Map<String, String>> cities = new ArrayList<Map<String, String>>();

		LOG.debug("----readCity-----");

		Map<String, String> map = null;
		String key = null;
		String value = null;

		try {
			Resources res = context.getResources();
			DocumentBuilderFactory factory = DocumentBuilderFactory
					.newInstance();
			factory.setIgnoringElementContentWhitespace(true);
			DocumentBuilder builder = factory.newDocumentBuilder();
			Document doc = builder.parse(res.getAssets().open("area.xml"));
			NodeList nodes = doc.getElementsByTagName("province");
			int count = nodes.getLength();
			for (int i = 0; i < count; i++) {
				Node node = nodes.item(i);

				NamedNodeMap attributes = node.getAttributes();
				key = attributes.getNamedItem("key").getTextContent();
				value = attributes.getNamedItem("value").getTextContent();

				// key.equals(null) is false, so a null provinceKey never matches.
				if (key.equals(provinceKey)) {
					LOG.debug(key + "-----" + value);

					// Child nodes include text and comment nodes, whose getAttributes returns
					// null. attributesCity is therefore only dereferenced after the name check
					// below.
					NodeList cityNodeLlist = node.getChildNodes();
					for (int j = 0; j < cityNodeLlist.getLength(); j++) {
						Node cityNode = cityNodeLlist.item(j);
						NamedNodeMap attributesCity = cityNode.getAttributes();

						if ("item".equals(cityNode.getNodeName())) {
							key = attributesCity.getNamedItem("key")
									.getTextContent();
							value = attributesCity.getNamedItem("value")
									.getTextContent();

							LOG.debug("" + key + "==" + value);

							map = new HashMap<String, String>();
							map.put("key", key);
							map.put("value", value);

							cities.add(map);
						}
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return cities;
	}

	/**
	 * Finds elements named attributName in attr.xml and returns the "item" children of the first
	 * one only. With no such element, item(0) is null, the exception is caught, and the list is
	 * empty.
	 */
	public static List<Map<String, String>> readAttributes(Context context,
			String attributName) {
		List<Map<String, String>> attrs = new ArrayList<Map<String, String>>();

		LOG.debug("----readATTR----- :" + attributName);

		Resources res = context.getResources();
		Map<String, String> map = null;
		String key = null;
		String value = null;

		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory
					.newInstance();
			factory.setIgnoringElementContentWhitespace(true);
			DocumentBuilder builder = factory.newDocumentBuilder();
			Document doc = builder.parse(res.getAssets().open("attr.xml"));
			NodeList nodes = doc.getElementsByTagName(attributName);
			int count = nodes.getLength();
			LOG.debug("length:" + count);

			// Later elements with the same name are ignored.
			Node propertyNode = nodes.item(0);
			NodeList itemNodes = propertyNode.getChildNodes();
			for (int i = 0; i < itemNodes.getLength(); i++) {
				Node itemNode = itemNodes.item(i);
				NamedNodeMap attributes = itemNode.getAttributes();

				// Skips the whitespace text nodes between items, as in readCities.
				if ("item".equals(itemNode.getNodeName())) {
					key = attributes.getNamedItem("key").getTextContent();
					value = attributes.getNamedItem("value").getTextContent();

					LOG.debug(key + "==" + value);

					map = new HashMap<String, String>();
					map.put("key", key);
					map.put("value", value);

					attrs.add(map);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return attrs;
	}

}
