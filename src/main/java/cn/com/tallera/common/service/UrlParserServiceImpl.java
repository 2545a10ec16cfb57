/*
 * Fills in and repairs the URL fields of a GIS service's info JSON: thumbnail, view,
 * create-thumbnail and vector-tile addresses. updateServiceInfoData runs the four updaters in that
 * order on one JSONObject, and each changes it in place. createthumburl is derived from viewurl,
 * so it must follow updateViewUrl. The BaseServiceInfo overloads convert to JSON through a
 * fastjson round trip and work on that new object. Gateway URLs, the multi-port value and URL
 * parameter handling come from KQServiceInfoParseUtil.
 */
package cn.com.tallera.common.service;

import cn.com.tallera.common.constant.GlobalConstants;
import cn.com.tallera.common.enums.ServiceType;
import cn.com.tallera.common.model.kqgis.BaseServiceInfo;
import cn.com.tallera.common.util.CommonUtil;
import cn.com.tallera.common.util.KQServiceInfoParseUtil;
import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.map.MapUtil;
import cn.hutool.core.util.StrUtil;
import cn.hutool.http.HttpUtil;
import cn.hutool.http.Method;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import org.springframework.stereotype.Service;

@Service
public class UrlParserServiceImpl {
	
	public JSONObject updateThumbUrl(JSONObject jsonObject) {
		if (jsonObject == null) {
			return null;
		}

		String serviceType = jsonObject.getString("serviceType");
		// Aggregated, dataflow, geocoding and common services come back untouched, with no
		// thumbnail probe.
		if ("AggrService".equalsIgnoreCase(serviceType) || "dataflow".equalsIgnoreCase(serviceType)
				|| "geocoding".equalsIgnoreCase(serviceType) || "CommonService".equalsIgnoreCase(serviceType)) {
			return jsonObject;
		}

		String name = jsonObject.getString("name");
		String thumburl = jsonObject.getString("thumburl");

		// 缩略图地址缺失或无效时, 重新生成
		String proxyName = name.replace(".", "-") + "-proxy";
		if (StrUtil.isEmpty(thumburl) //
				|| thumburl.contains(proxyName) //
				|| !thumburl.contains("http") //
				|| thumburl.contains("null")) {

			thumburl = KQServiceInfoParseUtil.getGatewayUrl();

			if (CommonUtil.isMicroservice()) {
				thumburl += "/gis";
			}

			thumburl = thumburl + GlobalConstants.GIS_SERVER_CONTEXT_PATH + "/thumb/" + name + ".png";
		}

		try {
			// Every call probes the URL with a 100 ms GET; a non-2xx reply, a timeout or any other
			// error stores an empty thumburl.
			if (!HttpUtil.createRequest(Method.GET, thumburl).timeout(100).execute().isOk()) {
				thumburl = "";
			}
		} catch (Exception ignore) {
			thumburl = "";
		}

		jsonObject.put("thumburl", thumburl);

		return jsonObject;
	}

	/**
	 * Aggregated services skip the update entirely; a null JSON result maps to an empty
	 * BaseServiceInfo.
	 */
	public BaseServiceInfo updateThumbUrl(BaseServiceInfo serviceInfo) {
		if (ServiceType.isAggrService(serviceInfo.getServiceType())) {
			return serviceInfo;
		}

		JSONObject result = updateThumbUrl(JSON.parseObject(JSON.toJSONString(serviceInfo)));
		if (result == null) {
			return new BaseServiceInfo();
		}

		return BaseServiceInfo.parse(result);
	}

	private void updateCreateThumbUrl(JSONObject jsonObject) {
		if (jsonObject == null) {
			return;
		}

		String viewUrl = jsonObject.getString("viewurl");
		if (StrUtil.isBlank(viewUrl)) {
			return;
		}

		jsonObject.put("createthumburl", viewUrl + (viewUrl.contains("?") ? "&" : "?") + "createthumb=true&goversion=false");
	}

	private JSONObject updateVectorTileUrl(JSONObject jsonObject) {
		if (MapUtil.isEmpty(jsonObject)) {
			return jsonObject;
		}

		// Only an explicit true selects the viewUrls lookup; false or a missing flag builds the
		// gateway vector_tile_index.html address. In updateViewUrl it is the other way round: only
		// an explicit false selects the old scheme.
		if (Boolean.TRUE.equals(jsonObject.getBoolean("useNewViewer"))) {
			JSONArray jsonArray = jsonObject.getJSONArray("viewUrls");
			if (CollUtil.isEmpty(jsonArray)) {
				return jsonObject;
			}

			for (int i = 0; i < jsonArray.size(); i++) {
				JSONObject j = jsonArray.getJSONObject(i);
				// Takes the first entry whose name or type is MVT, ignoring case; with no match
				// the field keeps its prior value.
				if ("MVT".equalsIgnoreCase(j.getString("name")) || "MVT".equalsIgnoreCase(j.getString("type"))) {
					jsonObject.put("vectortileurl", j.getString("url"));
					return jsonObject;
				}
			}
		} else {
			String newUrl = String.format("%s/%s/services/%s/vector_tile_index.html", //
					KQServiceInfoParseUtil.getGatewayUrl(), //
					"view", //
					jsonObject.getString("name"));

			jsonObject.put("vectortileurl", newUrl);
		}

		return jsonObject;
	}

	private JSONObject setViewUrl(JSONObject jsonObject) {
		if (MapUtil.isEmpty(jsonObject)) {
			return jsonObject;
		}
		JSONArray jsonArray = jsonObject.getJSONArray("viewUrls");
		if (CollUtil.isEmpty(jsonArray)) {
			return jsonObject;
		}
		for (int i = 0; i < jsonArray.size(); i++) {
			JSONObject j = jsonArray.getJSONObject(i);
			// The first entry named or typed WMTS wins; without one, viewurl keeps its prior
			// value.
			if ("WMTS".equalsIgnoreCase(j.getString("name")) || "WMTS".equalsIgnoreCase(j.getString("type"))) {
				jsonObject.put("viewurl", j.getString("url"));
				return jsonObject;
			}
		}

		return jsonObject;
	}

	public JSONObject updateViewUrl(JSONObject jsonObject) {
		if (MapUtil.isEmpty(jsonObject)) {
			return jsonObject;
		}

		if (Boolean.FALSE.equals(jsonObject.getBoolean("useNewViewer"))) {
			return updateOldVersionViewUrl(jsonObject);
		}

		String serviceType = jsonObject.getString("serviceType");

		// For an aggregate group viewurl is cleared first, so it stays empty unless services is
		// non-empty and a WMTS entry exists.
		if (Boolean.TRUE.equals(jsonObject.getBoolean("isAggrServiceGroup"))) {
			jsonObject.put("viewurl", "");
			if (CollUtil.isEmpty(jsonObject.getJSONArray("services"))) {
				return jsonObject;
			} else {
				return setViewUrl(jsonObject);
			}

		}

		JSONArray jsonArray = jsonObject.getJSONArray("viewUrls");
		if (CollUtil.isEmpty(jsonArray)) {
			return jsonObject;
		}

		final String multiPorts = KQServiceInfoParseUtil.getMultiPorts();

		// Rewrites the entries' URLs in place before one is picked, so the chosen viewurl already
		// carries the current multi-port value.
		updateMultiWebPorts(jsonArray, multiPorts);

		if ("TileService".equalsIgnoreCase(serviceType)) {
			jsonObject.put("viewurl", getUrlByTypeInViewUrls("wmts", jsonArray));
			return jsonObject;
		} else if ("MapService".equalsIgnoreCase(serviceType)) {
			// Map services prefer the tileimage entry and fall back to Export when it is blank.
			String viewurl = getUrlByTypeInViewUrls("tileimage", jsonArray);

			if (StrUtil.isBlank(viewurl)) {
				viewurl = getUrlByTypeInViewUrls("Export", jsonArray);
			}

			jsonObject.put("viewurl", viewurl);

			return jsonObject;
		} else {
			// Any other service type takes the first entry's url, whatever that entry's type.
			jsonObject.put("viewurl", jsonArray.getJSONObject(0).getString("url"));

			return jsonObject;
		}
	}

	/**
	 * 将各浏览地址中的 multiwebports 参数更新为 multiPorts
	 */
	private void updateMultiWebPorts(JSONArray viewUrls, final String multiPorts) {
		if (StrUtil.isBlank(multiPorts)) {
			return;
		}

		for (int i = 0; i < viewUrls.size(); i++) {
			JSONObject viewUrl = viewUrls.getJSONObject(i);
			String oldUrl = viewUrl.getString("url");

			if (StrUtil.isBlank(oldUrl)) {
				continue;
			}

			// Entries already holding the same multiwebports value are left as they are.
			if (!multiPorts.equals(KQServiceInfoParseUtil.getParam(oldUrl, "multiwebports"))) {
				viewUrl.put("url", KQServiceInfoParseUtil.getUrl(oldUrl, MapUtil.of("multiwebports", multiPorts)));
			}
		}
	}

	/**
	 * 新版浏览地址:
	 *
	 * <pre>
	 * {
	 *  "viewUrls": [
	 *      {
	 *          "name": "WMTS",
	 *          "type": "wmts", // 不区分大小写
	 *          "url": "http://localhost:6081/kqmicroservice/kqgis/service/demo/wmts?SERVICE=WMTS&REQUEST=GetCapabilities"
	 *      },
	 *      {
	 *          "name": "医院数据",
	 *          "type": "wms", // 不区分大小写
	 *          "url": "http://localhost:6081/kqmicroservice/kqgis/service/demo/wms?SERVICE=WMS&REQUEST=GetCapabilities&GROUP=shuiku.shp,isolation.shp"
	 *      },
	 *      {
	 *          "name": "点阵",
	 *          "type": "tileimage", // 不区分大小写
	 *          "url": "http://localhost:6081/kqmicroservice/kqgis/rest/services/demo/TileServer"
	 *      },
	 *      {
	 *          "name": "GWSRv1",
	 *          "type": "gwsr-v1", // 不区分大小写
	 *          "url": "http://localhost:6081/kqmicroservice/kqgis/rest/services/demo/GWSRv1Server"
	 *      }
	 *   ]
	 * }
	 * </pre>
	 *
	 * @param type     期望提取的子节点url来源
	 * @param viewUrls 浏览地址集合
	 */
	private String getUrlByTypeInViewUrls(String type, JSONArray viewUrls) {
		// Matches on type only, ignoring case, and returns the first hit or an empty string.
		if (CollUtil.isEmpty(viewUrls)) {
			return "";
		}

		for (int i = 0; i < viewUrls.size(); i++) {
			JSONObject j = viewUrls.getJSONObject(i);
			if (type.equalsIgnoreCase(j.getString("type"))) {
				return j.getString("url");
			}
		}

		return "";
	}

	/**
	 * 根据服务类型修改为统一的浏览地址
	 */
	private JSONObject updateOldVersionViewUrl(JSONObject jsonObject) {
		if (jsonObject == null) {
			return new JSONObject();
		}

		String serviceName = jsonObject.getString("name");
		String serviceType = jsonObject.getString("serviceType");
		String newUrl = jsonObject.getString("viewurl");

		String gatewayUrl = KQServiceInfoParseUtil.getGatewayUrl();

		if ("MapService".equalsIgnoreCase(serviceType)) {
			final String formatStr = "%s/%s/services/%s/index.html";
			newUrl = String.format(formatStr, gatewayUrl, "view", serviceName);
		} else if ("AggrService".equalsIgnoreCase(serviceType)) {
			String wmtsUrl = jsonObject.getString("wmts_url");

			if (StrUtil.isNotBlank(wmtsUrl)) {
				String formatStr = "%s/manager/mapview/index?url=%s&type=WMTS&name=%s&env=server";

				// A relative wmts_url is prefixed with the gateway. Its base URL is then swapped
				// for the gateway, so the viewer link goes through the gateway.
				if (!wmtsUrl.startsWith("http")) {
					wmtsUrl = gatewayUrl + wmtsUrl;
				}

				wmtsUrl = wmtsUrl.replace(KQServiceInfoParseUtil.getBaseUrl(wmtsUrl), gatewayUrl);
				newUrl = String.format(formatStr, gatewayUrl, wmtsUrl, serviceName);
			}
		} else if ("3DService".equalsIgnoreCase(serviceType) //
				|| "RealSpaceService".equalsIgnoreCase(serviceType)) {
			String formatStr = "%s/manager/third/iearth/index.html?url=%s/%s-proxy/kqgis/rest/services/%s/realspace&type=11";
			// For name a.b the realspace URL uses the proxy segment a-b-proxy but keeps a.b as the
			// service path.
			String sn = serviceName.replace(".", "-");
			newUrl = String.format(formatStr, //
					gatewayUrl, //
					gatewayUrl, //
					sn, // 服务名中的`.`替换为`-`
					serviceName);
		} else if ("ImageService".equalsIgnoreCase(serviceType) //
				|| "TileService".equalsIgnoreCase(serviceType) //
				|| "PlottingService".equalsIgnoreCase(serviceType)) {
			newUrl = "";

			JSONArray jsonArray = jsonObject.getJSONArray("viewUrls");
			if (!CollUtil.isEmpty(jsonArray)) {
				for (int i = 0; i < jsonArray.size(); i++) {
					JSONObject j = jsonArray.getJSONObject(i);
					String name = j.getString("name");

					// Name comparison here is case-sensitive, and the first kqrest or wmts entry
					// wins; with neither, newUrl stays empty.
					if ("kqrest".equals(name) //
							|| "wmts".equals(name)) {
						newUrl = j.getString("url");
						break;
					}
				}
			}
		}

		// A blank result leaves the existing viewurl in place; types not listed above just write
		// back the value they read.
		if (StrUtil.isNotBlank(newUrl)) {
			jsonObject.put("viewurl", newUrl);
		}

		return jsonObject;
	}

	/**
	 * 更新服务信息中的缩略图、浏览及矢量瓦片地址
	 */
	public JSONObject updateServiceInfoData(BaseServiceInfo info) {
		if (info == null) {
			return null;
		}

		return updateServiceInfoData(JSON.parseObject(JSON.toJSONString(info)));
	}

	public JSONObject updateServiceInfoData(JSONObject jsonObject) {
		// Null or empty input returns null, as does the BaseServiceInfo overload for a null
		// argument.
		if (MapUtil.isEmpty(jsonObject)) {
			return null;
		}

		updateThumbUrl(jsonObject); // 修复缺失的 thumb 地址
		updateViewUrl(jsonObject); // 修复浏览地址
		updateCreateThumbUrl(jsonObject); // 生成创建缩略图的地址
		updateVectorTileUrl(jsonObject); // 设置矢量瓦片浏览地址

		return jsonObject;
	}

}
