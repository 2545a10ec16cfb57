/*
 * Rewrites the URL fields of GIS service descriptions held as fastjson objects, choosing which
 * fields to touch from the serviceType value. The parse methods swap the current gateway base
 * (scheme, host and port) for the placeholder token, and placeholderToGatewayUrl turns the token
 * back into a gateway address. replaceBaseUri instead moves every listed URL onto a given base.
 * Each per-type handler writes the new values into the JSONObject it was handed and returns that
 * object serialized, so a caller holding the object sees the change too. Base extraction goes
 * through java.net.URL, and the query-string helpers rebuild URLs from a linked map; the only
 * state kept between calls is the Spring bean cached by getMultiPorts.
 */
package cn.com.tallera.common.util;

import cn.com.tallera.common.config.multiport.UpdatePorts;
import cn.com.tallera.common.config.multiport.WebServerMultiportObservabilityController;
import cn.com.tallera.common.constant.GlobalConstants;
import cn.com.tallera.common.model.kqgis.BaseServiceInfo;
import cn.com.tallera.common.model.kqgis.EntitySingleServiceInfo;
import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.map.MapUtil;
import cn.hutool.core.util.ArrayUtil;
import cn.hutool.core.util.StrUtil;
import cn.hutool.extra.spring.SpringUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 解析serviceInfo工具类
 */
public class KQServiceInfoParseUtil {
	
	private static final Logger log = LoggerFactory.getLogger(KQServiceInfoParseUtil.class);

	/** 网关地址的占位符 */
	private static String GATEWAY_PLACEHOLDER = "{%GATEWAY_URL%}";
	
	/**
	 * Null until the first getMultiPorts call, which looks the bean up through SpringUtil and
	 * keeps it here, so it needs a running Spring application context.
	 */
	private static WebServerMultiportObservabilityController multiportService;
	
	/**
	 * 解析服务信息，将包含网关地址的serviceInfo域中的网关地址替换为占位符
	 * @param serviceInfo 服务信息
	 * @return
	 */
	public static String parse(String serviceInfo) {
		// Blank or null text is returned as given, and text that fastjson rejects with a
		// JSONException is also returned unchanged instead of raising.
		if (StrUtil.isBlank(serviceInfo)) {
			return serviceInfo;
		}
		try {
			return parse(JSON.parseObject(serviceInfo));
		} catch(JSONException e) {
			return serviceInfo;
		}
	}
	
	/**
	 * 解析服务，将包含网关地址的serviceInfo域中的网关地址替换为占位符
	 * @param serviceInfo 服务信息
	 * @return
	 */
	public static String parse(JSONObject serviceInfo) {
		// A null object gives null and an empty object gives "{}" without resolving the gateway at
		// all.
		if (null == serviceInfo) {
			return null;
		}
		if (serviceInfo.isEmpty()) {
			return "{}";
		}
		
		try {
			// A missing serviceType becomes the empty string and falls to default. Types not
			// listed here, including NetworkService, SpatialAnalysisService, 3DService and
			// PlottingService, which replaceBaseUri does handle, are serialized untouched.
			return switch (StrUtil.nullToEmpty(serviceInfo.getString("serviceType"))) {
				case "MapService" -> parseOfMapService(serviceInfo);
				case "ImageService" -> parseOfImageService(serviceInfo);
				case "TileService" -> parseOfTileService(serviceInfo);
				case "DataService" -> parseOfDataService(serviceInfo);
				case "CommonService" -> parseOfCommonService(serviceInfo);
				case "AggrService" -> parseOfAggrService(serviceInfo);
				case "VideoService" -> parseOfVideoService(serviceInfo);
				case "MultiDimDataService" -> parseOfMultiDimDataService(serviceInfo);
				case "WebPrintService" -> parseOfWebPrintService(serviceInfo);
				default -> serviceInfo.toJSONString();
			};
		} catch(JSONException e) {
			// A JSONException raised while a handler reads a field of the wrong shape ends in
			// plain serialization. Handlers write into serviceInfo as they go, so fields rewritten
			// before the exception stay rewritten in the returned text.
			return serviceInfo.toJSONString();
		}
	}
	
	/**
	 * 替换服务信息的地址，将地址替换为新的baseUri
	 * @param serviceInfo 服务信息
	 * @param baseUri 新的地址
	 * @return
	 */
	public static String replaceBaseUri(JSONObject serviceInfo, String baseUri) {
		if (null == serviceInfo) {
			return null;
		}
		if (serviceInfo.isEmpty()) {
			return "{}";
		}
		
		try {
			// Dispatch mirrors parse but covers thirteen types. Each handler moves its listed URLs
			// onto baseUri, except that 3DService and PlottingService send their viewUrls to the
			// current gateway instead.
			return switch (StrUtil.nullToEmpty(serviceInfo.getString("serviceType"))) {
				case "MapService" -> replaceBaseUriOfMapService(serviceInfo, baseUri);
				case "NetworkService" -> replaceBaseUriOfNetworkService(serviceInfo, baseUri);
				case "ImageService" -> replaceBaseUriOfImageService(serviceInfo, baseUri);
				case "TileService" -> replaceBaseUriOfTileService(serviceInfo, baseUri);
				case "DataService" -> replaceBaseUriOfDataService(serviceInfo, baseUri);
				case "CommonService" -> replaceBaseUriOfCommonService(serviceInfo, baseUri);
				case "AggrService" -> replaceBaseUriOfAggrService(serviceInfo, baseUri);
				case "VideoService" -> replaceBaseUriOfVideoService(serviceInfo, baseUri);
				case "MultiDimDataService" -> replaceBaseUriOfMultiDimDataService(serviceInfo, baseUri);
				case "WebPrintService" -> replaceBaseUriOfWebPrintService(serviceInfo, baseUri);
				case "SpatialAnalysisService" -> replaceBaseUriOfSpatialAnalysisService(serviceInfo, baseUri);
				case "3DService" -> replaceBaseUriOf3DService(serviceInfo, baseUri);
				case "PlottingService" -> replaceBaseUriOfPlottingService(serviceInfo, baseUri);
				default -> serviceInfo.toJSONString();
			};
		} catch(JSONException e) {
			// Same fallback as parse: any rewrites made before the JSONException remain in the
			// output.
			return serviceInfo.toJSONString();
		}
	}

	/**
	 * 将JSON字符串转为EntitySingleServiceInfo实体类
	 * @param jsonString 服务信息字符串
	 * @return 实体类EntitySingleServiceInfo
	 */
	public static EntitySingleServiceInfo convertTo(String jsonString){
		// Returns null whenever BaseServiceInfo.parse yields anything other than an
		// EntitySingleServiceInfo, including a null result, since instanceof is false for null.
		BaseServiceInfo serviceInfo = BaseServiceInfo.parse(jsonString);
		if(!(serviceInfo instanceof EntitySingleServiceInfo)){
			return null;
		}

		return (EntitySingleServiceInfo) serviceInfo;
	}

	/**
	 * 将value中的baseUrl替换成占位符
	 * @param value 参数
	 * @param replaceValue 被替换的内容
	 * @return
	 */
	public static String gatewayUrlToPlaceholder(String value, String replaceValue) {
		if (StrUtil.isBlank(value)) {
			return value;
		}

		if(replaceValue.equals(getBaseUrl(value))){
			// String.replace swaps every occurrence, so a copy of the base inside the query string
			// is tokenized as well.
			return value.replace(replaceValue, GATEWAY_PLACEHOLDER);
		}

		return value;
	}

	/**
	 * 占位符转换为当前网关地址
	 * @param value 包含占位符的字符串
	 * @return 替换后的字符串
	 */
	public static String placeholderToGatewayUrl(String value) {
		// The gateway is resolved anew on each call through getGatewayUrl, so a changed gateway is
		// picked up without restarting.
		return placeholderToGatewayUrl(value, getGatewayUrl());
	}

	/**
	 * 占位符转换为指定的网关地址
	 * @param value 包含占位符的字符串
	 * @param replaceValue 替换占位符的网关地址
	 * @return 替换后的字符串
	 */
	public static String placeholderToGatewayUrl(String value, String replaceValue) {
		// Blank values pass through; otherwise every token occurrence is replaced, and a value
		// without the token comes back unchanged.
		if (StrUtil.isBlank(value)) {
			return value;
		}

		return value.replace(GATEWAY_PLACEHOLDER, replaceValue);
	}

	/**
	 * 将地址中的域名换成指定的baseUri（格式化见getBaseUrl()函数），其他部分不变
	 * @param value 原地址
	 * @param baseUri 新地址
	 * @return
	 */
	public static String replaceBaseUri(String value, String baseUri) {
		// Null or blank values pass through untouched, which is why the handlers can feed absent
		// keys through here.
		if (StrUtil.isBlank(value)) {
			return value;
		}

		if (baseUri.endsWith("/")) {
			baseUri = baseUri.substring(0, baseUri.length() - 1);
		}

		return baseUri + value.substring(getBaseUrl(value).length());
	}

	/**
	 * 获取url地址中的baseUri部分
	 * @param uri 地址
	 * @return
	 */
	public static String getBaseUrl(String uri) {
		Map<String, String> m = getBaseInfo(uri);
		if (null == m) {
			return "";
		}

		String url = m.get("protocol") + "://" + m.get("host");
		if ("-1".equals(m.get("port"))) {
			return url;
		}

		return url + ":" + m.get("port");
	}

	/**
	 * 获取url地址中的baseUri相关部分
	 * @param uri 地址
	 * @return {host：域名或ip，port：端口，protocol：协议，path：路径}
	 */
	public static Map<String, String> getBaseInfo(String uri) {
		// Every value is a string, with port "-1" when the uri names none. Query and fragment are
		// not included, and a MalformedURLException gives null instead of propagating.
		try {
			URL url = new URL(uri);

			Map<String, String> map = MapUtil.of("host", url.getHost());
			map.put("port", String.valueOf(url.getPort()));
			map.put("protocol", url.getProtocol());
			map.put("path", url.getPath());

			return map;
		} catch(MalformedURLException e) {
			return null;
		}
	}

	/**
	 * 获取地址栏中的参数
	 * @param uri 地址栏
	 * @return 参数
	 */
	public static Map<String, String> getParams(String uri) {
		// A linked map keeps the query's key order, which getUrl depends on when it writes the
		// pairs back.
		Map<String, String> m = MapUtil.newHashMap(true);
		if (uri.indexOf('?') == -1) {
			return m;
		}

		// Everything after the first '?' is taken as the query, with no URL decoding and no
		// removal of a '#' fragment.
		String query = uri.substring(uri.indexOf('?') + 1);
		if (StrUtil.isBlank(query)) {
			return m;
		}

		for(String param : query.split("&")) {
			// Limit 2 splits at the first '=' only, so "b=x=y" maps b to "x=y". A pair without
			// '=', such as "c", is skipped, and a repeated key keeps its last value.
			String[] kv = param.split("=", 2);
			if (kv.length == 2) {
				m.put(kv[0], kv[1]);
			}
		}

		return m;
	}

	/**
	 * 获取单个参数值
	 * @param uri 地址栏
	 * @param key 参数英文名
	 * @return 参数值
	 */
	public static String getParam(String uri, String key) {
		// A blank key gives "", while a key absent from the query gives null from the map; uri
		// must be non-null.
		if (StrUtil.isBlank(key)) {
			return "";
		}

		return getParams(uri).get(key);
	}

	/**
	 * 拼装或修改地址栏参数
	 * @param url 地址栏
	 * @param params 需要新增或修改的参数
	 * @return
	 */
	public static String getUrl(String url, Map<String, String> params) {
		// Empty or null params return url exactly as given, leaving its query untouched.
		if (MapUtil.isEmpty(params)) {
			return url;
		}

		Map<String, String> ps = getParams(url);
		// Given values override existing ones; an existing key keeps its place in the linked map
		// and new keys are appended after it.
		ps.putAll(params);

		// 地址中没有参数时补上'?'，保留原地址
		int q = url.indexOf('?');
		String uri = q == -1 ? url + "?" : url.substring(0, q + 1);
		for(Map.Entry<String, String> e : ps.entrySet()) {
			// Keys and values are joined without encoding, and a null value is written as the text
			// "null".
			uri += e.getKey() + "=" + e.getValue() + "&";
		}

		return uri.substring(0, uri.length() - 1);
	}

	/**
	 * 获取网关地址
	 * @return
	 */
	public static String getGatewayUrl() {
		// When CommonUtil.isLite() is true, the GlobalConstants.GISSERVICE_LOCAL_ADDR constant is
		// returned. Otherwise CommonUtil.getGatewayUrl(true) is tried first, and
		// CommonUtil.getGatewayUrlByInner(true) is used only when that result is blank.
		if (CommonUtil.isLite()) {
			return GlobalConstants.GISSERVICE_LOCAL_ADDR;
		}
		String url = CommonUtil.getGatewayUrl(true);
		if (StrUtil.isNotBlank(url)) {
			return url;
		}
		return CommonUtil.getGatewayUrlByInner(true);
	}
	
	/**
	 * 获取多端口列表
	 * @return
	 */
	public static String getMultiPorts() {
		// The bean lookup happens once and is then reused from the static field.
		if(null == multiportService) {
			multiportService = SpringUtil.getBean(WebServerMultiportObservabilityController.class);
		}
		UpdatePorts ports = multiportService.list2().getData();
		// Inner ports are joined with commas, so ports 8081 and 8082 give "8081,8082"; a blank
		// join result is turned into the empty string.
		String ps = ArrayUtil.join(ports.getInnerPorts(), ",");
		return StrUtil.isBlank(ps) ? "" : ps;
	}

	/**
	 * 动态参数maps表服务解析
	 * @param serviceInfo
	 * @return
	 */
	private static String parseOfMapService(JSONObject serviceInfo) {
		// The gateway is resolved once per call and compared against every field, so only URLs
		// whose base matches it exactly get the token.
		String gatewayUrl = getGatewayUrl();

		// 解析服务url以及缩略图
		List<String> keys = Arrays.asList(new String[]{
			"url",
			"thumburl",
			"metadata_viewurl",
			"getmetadata_url"
		});
		// A key missing from serviceInfo reads as null and is written back as a null entry,
		// because gatewayUrlToPlaceholder returns null unchanged.
		for(String key : keys) {
			String val = serviceInfo.getString(key);
			serviceInfo.put(key, gatewayUrlToPlaceholder(val, gatewayUrl));
		}

		// 解析多视图Url
		JSONArray vUrls = serviceInfo.getJSONArray("viewUrls");
		// Each viewUrls entry is read as an object with a url field; a missing or empty array is
		// left as it is.
		if (!CollectionUtil.isEmpty(vUrls)) {
			for(int i = 0; i < vUrls.size(); i++) {
				JSONObject u = vUrls.getJSONObject(i);
				u.put("url", gatewayUrlToPlaceholder(u.getString("url"), gatewayUrl));
			}

			serviceInfo.put("viewUrls", vUrls);
		}

		return serviceInfo.toString();
	}

	/**
	 * 动态参数影像服务解析
	 * @param serviceInfo
	 * @return
	 */
	private static String parseOfImageService(JSONObject serviceInfo) {
		// Same steps as the map handler, minus the thumburl field.
		String gatewayUrl = getGatewayUrl();

		// 解析服务url
		List<String> keys = Arrays.asList(new String[]{
			"url",
			"metadata_viewurl",
			"getmetadata_url"
		});
		for(String key : keys) {
			String val = serviceInfo.getString(key);
			serviceInfo.put(key, gatewayUrlToPlaceholder(val, gatewayUrl));
		}

		// 解析多视图Url
		JSONArray vUrls = serviceInfo.getJSONArray("viewUrls");
		if (!CollectionUtil.isEmpty(vUrls)) {
			for(int i = 0; i < vUrls.size(); i++) {
				JSONObject u = vUrls.getJSONObject(i);
				u.put("url", gatewayUrlToPlaceholder(u.getString("url"), gatewayUrl));
			}

			serviceInfo.put("viewUrls", vUrls);
		}

		return serviceInfo.toString();
	}

	/**
	 * 动态参数切片服务解析
	 * @param serviceInfo
	 * @return
	 */
	private static String parseOfTileService(JSONObject serviceInfo) {
		// Identical to the image handler: three top-level fields plus the url of each viewUrls
		// entry.
		String gatewayUrl = getGatewayUrl();

		List<String> keys = Arrays.asList(new String[]{
			"url",
			"metadata_viewurl",
			"getmetadata_url"
		});
		for(String key : keys) {
			String val = serviceInfo.getString(key);
			serviceInfo.put(key, gatewayUrlToPlaceholder(val, gatewayUrl));
		}

		// 解析多视图Url
		JSONArray vUrls = serviceInfo.getJSONArray("viewUrls");
		if (!CollectionUtil.isEmpty(vUrls)) {
			for(int i = 0; i < vUrls.size(); i++) {
				JSONObject u = vUrls.getJSONObject(i);
				u.put("url", gatewayUrlToPlaceholder(u.getString("url"), gatewayUrl));
			}

			serviceInfo.put("viewUrls", vUrls);
		}

		return serviceInfo.toString();
	}

	/**
	 * 动态参数Data类型服务解析
	 * @param serviceInfo
	 * @return
	 */
	private static  String parseOfDataService(JSONObject serviceInfo) {
		// Only the three top-level fields are tokenized; this type has no viewUrls pass.
		String gatewayUrl = getGatewayUrl();

		List<String> keys = Arrays.asList(new String[]{
			"url",
			"metadata_viewurl",
			"getmetadata_url"
		});
		for(String key : keys) {
			String val = serviceInfo.getString(key);
			serviceInfo.put(key, gatewayUrlToPlaceholder(val, gatewayUrl));
		}

		return serviceInfo.toString();
	}

	/**
	 * 动态参数常规的OGC类型服务解析
	 * @param serviceInfo
	 * @return
	 */
	private static String parseOfCommonService(JSONObject serviceInfo) {
		// URLs are read only inside the capbilites array; when it is missing or empty, the object
		// is returned without any change.
		String gatewayUrl = getGatewayUrl();

		JSONArray capbilites = serviceInfo.getJSONArray("capbilites");
		if (CollectionUtil.isEmpty(capbilites)) {
			return serviceInfo.toString();
		}

		List<String> keys = Arrays.asList(new String[]{"serviceUrl", "getmetadata", "metadata_viewurl"});
		for(int i = 0; i < capbilites.size(); i++) {
			JSONObject c = capbilites.getJSONObject(i);

			// Each capability gets serviceUrl, getmetadata and metadata_viewurl tokenized. The key
			// here is getmetadata, not the getmetadata_url used by the other handlers.
			keys.forEach(k -> {
				c.put(k, gatewayUrlToPlaceholder(c.getString(k), gatewayUrl));
			});
		}

		serviceInfo.put("capbilites", capbilites);

		return serviceInfo.toString();
	}

	/**
	 * 动态参数聚合服务解析
	 * @param serviceInfo
	 * @return
	 */
	private static String parseOfAggrService(JSONObject serviceInfo) {
		// Visits the top-level wmts_url, then every layer's wmts_url, child layers and viewUrls,
		// then the url of each entry in services, and finally the top-level viewUrls.
		String gatewayUrl = getGatewayUrl();

		// 解析wmts_url
		List<String> keys = Arrays.asList(new String[]{"wmts_url"});
		for(String key : keys) {
			String val = serviceInfo.getString(key);
			serviceInfo.put(key, gatewayUrlToPlaceholder(val, gatewayUrl));
		}

		// 解析layers
		JSONArray layers = serviceInfo.getJSONArray("layers");
		if (!CollectionUtil.isEmpty(layers)) {
			for(int i = 0; i < layers.size(); i++) {
				JSONObject l = layers.getJSONObject(i);

				String val = l.getString("wmts_url");
				l.put("wmts_url", gatewayUrlToPlaceholder(val, gatewayUrl));

				// Only one level of nested layers is visited; layers deeper than that keep their
				// original wmts_url.
				JSONArray _layers = l.getJSONArray("layers");
				if (!CollectionUtil.isEmpty(_layers)) {
					for(int j = 0; j < _layers.size(); j++){
						JSONObject _l = _layers.getJSONObject(j);

						String v = _l.getString("wmts_url");
						_l.put("wmts_url", gatewayUrlToPlaceholder(v, gatewayUrl));
					}

					l.put("layers", _layers);
				}

				JSONArray viewUrls = l.getJSONArray("viewUrls");
				if (!CollectionUtil.isEmpty(viewUrls)) {
					for(int j = 0; j < viewUrls.size(); j++){
						JSONObject vu = viewUrls.getJSONObject(j);

						String v = vu.getString("url");
						vu.put("url", gatewayUrlToPlaceholder(v, gatewayUrl));
					}

					l.put("viewUrls", viewUrls);
				}
			}

			serviceInfo.put("layers", layers);
		}

		// 解析子服务
		JSONArray services = serviceInfo.getJSONArray("services");
		if (!CollectionUtil.isEmpty(services)) {
			for(int i = 0; i < services.size(); i++) {
				JSONObject s = services.getJSONObject(i);

				s.put("url", gatewayUrlToPlaceholder(s.getString("url"), gatewayUrl));
			}

			serviceInfo.put("services", services);
		}

		// 解析多视图Url
		JSONArray viewUrls = serviceInfo.getJSONArray("viewUrls");
		if (!CollectionUtil.isEmpty(viewUrls)) {
			for(int i = 0; i < viewUrls.size(); i++) {
				JSONObject v = viewUrls.getJSONObject(i);
				v.put("url", gatewayUrlToPlaceholder(v.getString("url"), gatewayUrl));
			}

			serviceInfo.put("viewUrls", viewUrls);
		}

		return serviceInfo.toString();
	}

	/**
	 * 动态参数视频服务解析
	 * @param serviceInfo
	 * @return
	 */
	private static String parseOfVideoService(JSONObject serviceInfo) {
		// The containsKey check keeps absent fields absent, instead of adding the null entries
		// that the map, image, tile and data handlers create.
		String gatewayUrl = getGatewayUrl();

		List<String> keys = Arrays.asList(new String[]{
			"url",
			"metadata_viewurl",
			"getmetadata_url"
		});
		for(String key : keys) {
			if (!serviceInfo.containsKey(key)) {
				continue;
			}
			String val = serviceInfo.getString(key);
			serviceInfo.put(key, gatewayUrlToPlaceholder(val, gatewayUrl));
		}

		// 解析多视图Url
		JSONArray vUrls = serviceInfo.getJSONArray("viewUrls");
		if (!CollectionUtil.isEmpty(vUrls)) {
			for(int i = 0; i < vUrls.size(); i++) {
				JSONObject u = vUrls.getJSONObject(i);
				u.put("url", gatewayUrlToPlaceholder(u.getString("url"), gatewayUrl));
			}

			serviceInfo.put("viewUrls", vUrls);
		}

		return serviceInfo.toString();
	}

	/**
	 * 动态参数多维数据服务解析
	 * @param serviceInfo
	 * @return
	 */
	private static String parseOfMultiDimDataService(JSONObject serviceInfo) {
		// Handles only url and getmetadata_url, skipping absent keys in the same way as the video
		// handler.
		String gatewayUrl = getGatewayUrl();

		List<String> keys = Arrays.asList(new String[]{
			"url",
			"getmetadata_url"
		});
		for(String key : keys) {
			if (!serviceInfo.containsKey(key)) {
				continue;
			}
			String val = serviceInfo.getString(key);
			serviceInfo.put(key, gatewayUrlToPlaceholder(val, gatewayUrl));
		}

		// 解析多视图Url
		JSONArray vUrls = serviceInfo.getJSONArray("viewUrls");
		if (!CollectionUtil.isEmpty(vUrls)) {
			for (int i = 0; i < vUrls.size(); i++) {
				JSONObject u = vUrls.getJSONObject(i);
				u.put("url", gatewayUrlToPlaceholder(u.getString("url"), gatewayUrl));
			}

			serviceInfo.put("viewUrls", vUrls);
		}

		return serviceInfo.toString();
	}

	/**
	 * 动态参数打印服务解析
	 * @param serviceInfo
	 * @return
	 */
	private static String parseOfWebPrintService(JSONObject serviceInfo) {
		// Top-level fields only, skipping absent keys; this type has no viewUrls pass.
		String gatewayUrl = getGatewayUrl();

		List<String> keys = Arrays.asList(new String[]{
			"url",
			"metadata_viewurl",
			"getmetadata_url"
		});
		for(String key : keys) {
			if (!serviceInfo.containsKey(key)) {
				continue;
			}
			String val = serviceInfo.getString(key);
			serviceInfo.put(key, gatewayUrlToPlaceholder(val, gatewayUrl));
		}
		return serviceInfo.toString();
	}

	/**
	 * 解析动态参数maps类型服务的地址，将域名换成baseUri
	 * @param serviceInfo
	 * @param baseUri
	 * @return
	 */
	private static String replaceBaseUriOfMapService(JSONObject serviceInfo, String baseUri) {
		// 解析服务url以及缩略图
		List<String> keys = Arrays.asList(new String[]{
			"url",
			"thumburl",
			"metadata_viewurl",
			"getmetadata_url"
		});
		// Mirror of parseOfMapService with replaceBaseUri instead of tokenizing, so every absolute
		// URL moves to baseUri whatever its current host, and a relative value gets baseUri
		// prefixed. Absent keys come back as null entries.
		for(String key : keys) {
			String val = serviceInfo.getString(key);
			serviceInfo.put(key, replaceBaseUri(val, baseUri));
		}

		// 解析多视图Url
		JSONArray vUrls = serviceInfo.getJSONArray("viewUrls");
		if (!CollectionUtil.isEmpty(vUrls)) {
			for(int i = 0; i < vUrls.size(); i++) {
				JSONObject u = vUrls.getJSONObject(i);
				u.put("url", replaceBaseUri(u.getString("url"), baseUri));
			}

			serviceInfo.put("viewUrls", vUrls);
		}

		return serviceInfo.toString();
	}

	/**
	 * 替换网络分析服务或资源服务中的域名
	 * @param serviceInfo
	 * @param baseUri
	 * @return
	 */
	private static String replaceBaseUriOfNetworkService(JSONObject serviceInfo, String baseUri) {
		// 解析服务url
		List<String> keys = Arrays.asList(new String[]{
			"attributePage_url",
			"getmetadata_url",
			"url"
		});
		// Besides url and getmetadata_url, this type carries attributePage_url. The loop has no
		// containsKey check, so absent keys are stored as null.
		for(String key : keys) {
			String val = serviceInfo.getString(key);
			serviceInfo.put(key, replaceBaseUri(val, baseUri));
		}

		// 解析多视图Url
		JSONArray vUrls = serviceInfo.getJSONArray("viewUrls");
		if (!CollectionUtil.isEmpty(vUrls)) {
			for(int i = 0; i < vUrls.size(); i++) {
				JSONObject u = vUrls.getJSONObject(i);
				u.put("url", replaceBaseUri(u.getString("url"), baseUri));
			}

			serviceInfo.put("viewUrls", vUrls);
		}

		return serviceInfo.toString();
	}

	/**
	 * 替换影像服务中的域名
	 * @param serviceInfo
	 * @param baseUri
	 * @return
	 */
	private static String replaceBaseUriOfImageService(JSONObject serviceInfo, String baseUri) {
		// 解析服务url
		List<String> keys = Arrays.asList(new String[]{
			"url",
			"metadata_viewurl",
			"getmetadata_url"
		});
		// Same field set as parseOfImageService, with each field moved onto baseUri.
		for(String key : keys) {
			String val = serviceInfo.getString(key);
			serviceInfo.put(key, replaceBaseUri(val, baseUri));
		}

		// 解析多视图Url
		JSONArray vUrls = serviceInfo.getJSONArray("viewUrls");
		if (!CollectionUtil.isEmpty(vUrls)) {
			for(int i = 0; i < vUrls.size(); i++) {
				JSONObject u = vUrls.getJSONObject(i);
				u.put("url", replaceBaseUri(u.getString("url"), baseUri));
			}

			serviceInfo.put("viewUrls", vUrls);
		}

		return serviceInfo.toString();
	}

	/**
	 * 替换切片服务中的域名
	 * @param serviceInfo
	 * @param baseUri
	 * @return
	 */
	private static String replaceBaseUriOfTileService(JSONObject serviceInfo, String baseUri) {
		List<String> keys = Arrays.asList(new String[]{
			"url",
			"metadata_viewurl",
			"getmetadata_url"
		});
		for(String key : keys) {
			String val = serviceInfo.getString(key);
			serviceInfo.put(key, replaceBaseUri(val, baseUri));
		}

		// 解析多视图Url
		JSONArray vUrls = serviceInfo.getJSONArray("viewUrls");
		if (!CollectionUtil.isEmpty(vUrls)) {
			for(int i = 0; i < vUrls.size(); i++) {
				JSONObject u = vUrls.getJSONObject(i);
				u.put("url", replaceBaseUri(u.getString("url"), baseUri));
			}

			serviceInfo.put("viewUrls", vUrls);
		}

		return serviceInfo.toString();
	}

	/**
	 * 替换Data服务中的域名
	 * @param serviceInfo
	 * @param baseUri
	 * @return
	 */
	private static String replaceBaseUriOfDataService(JSONObject serviceInfo, String baseUri) {
		List<String> keys = Arrays.asList(new String[]{
			"url",
			"metadata_viewurl",
			"getmetadata_url"
		});
		for(String key : keys) {
			String val = serviceInfo.getString(key);
			serviceInfo.put(key, replaceBaseUri(val, baseUri));
		}
		return serviceInfo.toString();
	}

	/**
	 * 替换常规的OGC类型服务中的域名
	 * @param serviceInfo
	 * @param baseUri
	 * @return
	 */
	private static String replaceBaseUriOfCommonService(JSONObject serviceInfo, String baseUri) {
		// Uses the same capbilites keys as parseOfCommonService, including getmetadata without the
		// _url suffix.
		JSONArray capbilites = serviceInfo.getJSONArray("capbilites");
		if (CollectionUtil.isEmpty(capbilites)) {
			return serviceInfo.toString();
		}

		List<String> keys = Arrays.asList(new String[]{"serviceUrl", "getmetadata", "metadata_viewurl"});
		for(int i = 0; i < capbilites.size(); i++) {
			JSONObject c = capbilites.getJSONObject(i);

			keys.forEach(k -> {
				c.put(k, replaceBaseUri(c.getString(k), baseUri));
			});
		}

		serviceInfo.put("capbilites", capbilites);

		return serviceInfo.toString();
	}

	/**
	 * 替换聚合服务中的域名
	 * @param serviceInfo
	 * @param baseUri
	 * @return
	 */
	private static String replaceBaseUriOfAggrService(JSONObject serviceInfo, String baseUri) {
		// 解析wmts_url
		List<String> keys = Arrays.asList(new String[]{"wmts_url"});
		// Same traversal as parseOfAggrService, so the same one-level limit on nested layers
		// applies.
		for(String key : keys) {
			String val = serviceInfo.getString(key);
			serviceInfo.put(key, replaceBaseUri(val, baseUri));
		}

		// 解析layers
		JSONArray layers = serviceInfo.getJSONArray("layers");
		if (!CollectionUtil.isEmpty(layers)) {
			for(int i = 0; i < layers.size(); i++) {
				JSONObject l = layers.getJSONObject(i);

				String val = l.getString("wmts_url");
				l.put("wmts_url", replaceBaseUri(val, baseUri));

				JSONArray _layers = l.getJSONArray("layers");
				if (!CollectionUtil.isEmpty(_layers)) {
					for(int j = 0; j < _layers.size(); j++){
						JSONObject _l = _layers.getJSONObject(j);

						String v = _l.getString("wmts_url");
						_l.put("wmts_url", replaceBaseUri(v, baseUri));
					}

					l.put("layers", _layers);
				}

				JSONArray viewUrls = l.getJSONArray("viewUrls");
				if (!CollectionUtil.isEmpty(viewUrls)) {
					for(int j = 0; j < viewUrls.size(); j++){
						JSONObject vu = viewUrls.getJSONObject(j);

						String v = vu.getString("url");
						vu.put("url", replaceBaseUri(v, baseUri));
					}

					l.put("viewUrls", viewUrls);
				}
			}

			serviceInfo.put("layers", layers);
		}

		// 解析子服务
		JSONArray services = serviceInfo.getJSONArray("services");
		if (!CollectionUtil.isEmpty(services)) {
			for(int i = 0; i < services.size(); i++) {
				JSONObject s = services.getJSONObject(i);

				s.put("url", replaceBaseUri(s.getString("url"), baseUri));
			}

			serviceInfo.put("services", services);
		}

		// 解析多视图Url
		JSONArray viewUrls = serviceInfo.getJSONArray("viewUrls");
		if (!CollectionUtil.isEmpty(viewUrls)) {
			for(int i = 0; i < viewUrls.size(); i++) {
				JSONObject v = viewUrls.getJSONObject(i);
				v.put("url", replaceBaseUri(v.getString("url"), baseUri));
			}

			serviceInfo.put("viewUrls", viewUrls);
		}

		return serviceInfo.toString();
	}

	/**
	 * 替换视频服务中的域名
	 * @param serviceInfo
	 * @param baseUri
	 * @return
	 */
	private static String replaceBaseUriOfVideoService(JSONObject serviceInfo, String baseUri) {
		List<String> keys = Arrays.asList(new String[]{
			"url",
			"metadata_viewurl",
			"getmetadata_url"
		});
		for(String key : keys) {
			if (!serviceInfo.containsKey(key)) {
				continue;
			}
			String val = serviceInfo.getString(key);
			serviceInfo.put(key, replaceBaseUri(val, baseUri));
		}

		// 解析多视图Url
		JSONArray vUrls = serviceInfo.getJSONArray("viewUrls");
		if (!CollectionUtil.isEmpty(vUrls)) {
			for(int i = 0; i < vUrls.size(); i++) {
				JSONObject u = vUrls.getJSONObject(i);
				u.put("url", replaceBaseUri(u.getString("url"), baseUri));
			}

			serviceInfo.put("viewUrls", vUrls);
		}

		return serviceInfo.toString();
	}

	/**
	 * 替换多维数据服务中的域名
	 * @param serviceInfo
	 * @param baseUri
	 * @return
	 */
	private static String replaceBaseUriOfMultiDimDataService(JSONObject serviceInfo, String baseUri) {
		List<String> keys = Arrays.asList(new String[]{
			"url",
			"getmetadata_url"
		});
		for(String key : keys) {
			if (!serviceInfo.containsKey(key)) {
				continue;
			}
			String val = serviceInfo.getString(key);
			serviceInfo.put(key, replaceBaseUri(val, baseUri));
		}

		JSONArray vUrls = serviceInfo.getJSONArray("viewUrls");
		if (!CollectionUtil.isEmpty(vUrls)) {
			for (int i = 0; i < vUrls.size(); i++) {
				JSONObject u = vUrls.getJSONObject(i);
				u.put("url", replaceBaseUri(u.getString("url"), baseUri));
			}

			serviceInfo.put("viewUrls", vUrls);
		}

		return serviceInfo.toString();
	}

	/**
	 * 替换打印服务中的域名
	 * @param serviceInfo
	 * @param baseUri
	 * @return
	 */
	private static String replaceBaseUriOfWebPrintService(JSONObject serviceInfo, String baseUri) {
		List<String> keys = Arrays.asList(new String[]{
			"url",
			"metadata_viewurl",
			"getmetadata_url"
		});
		for(String key : keys) {
			if (!serviceInfo.containsKey(key)) {
				continue;
			}
			String val = serviceInfo.getString(key);
			serviceInfo.put(key, replaceBaseUri(val, baseUri));
		}
		return serviceInfo.toString();
	}

	/**
	 * 替换空间分析服务中的域名
	 * @param serviceInfo
	 * @param baseUri
	 * @return
	 */
	private static String replaceBaseUriOfSpatialAnalysisService(JSONObject serviceInfo, String baseUri) {
		// Handles top-level url, attributePage_url and getmetadata_url only, skipping absent keys;
		// viewUrls are not touched for this type.
		List<String> keys = Arrays.asList(new String[]{
			"url",
			"attributePage_url",
			"getmetadata_url"
		});
		for(String key : keys) {
			if (!serviceInfo.containsKey(key)) {
				continue;
			}
			String val = serviceInfo.getString(key);
			serviceInfo.put(key, replaceBaseUri(val, baseUri));
		}
		return serviceInfo.toString();
	}

	/**
	 * 替换三维服务中的域名，多视图Url替换为网关地址
	 * @param serviceInfo
	 * @param baseUri
	 * @return
	 */
	private static String replaceBaseUriOf3DService(JSONObject serviceInfo, String baseUri) {
		// The gateway is resolved here because viewUrls go to the current gateway base, while the
		// three top-level fields go to baseUri.
		String gatewayUrl = getGatewayUrl();

		List<String> keys = Arrays.asList(new String[]{
			"attributePage_url",
			"getmetadata_url",
			"url"
		});
		for(String key : keys) {
			if (!serviceInfo.containsKey(key)) {
				continue;
			}
			String val = serviceInfo.getString(key);
			serviceInfo.put(key, replaceBaseUri(val, baseUri));
		}

		JSONArray vUrls = serviceInfo.getJSONArray("viewUrls");
		if (!CollectionUtil.isEmpty(vUrls)) {
			for (int i = 0; i < vUrls.size(); i++) {
				JSONObject u = vUrls.getJSONObject(i);
				u.put("url", replaceBaseUri(u.getString("url"), gatewayUrl));
			}

			serviceInfo.put("viewUrls", vUrls);
		}

		return serviceInfo.toString();
	}

	/**
	 * 替换标图服务中的域名，多视图Url替换为网关地址
	 * @param serviceInfo
	 * @param baseUri
	 * @return
	 */
	private static String replaceBaseUriOfPlottingService(JSONObject serviceInfo, String baseUri) {
		// Same split as the 3D handler: top-level fields go to baseUri, viewUrls go to the current
		// gateway.
		String gatewayUrl = getGatewayUrl();

		List<String> keys = Arrays.asList(new String[]{
			"attributePage_url",
			"getmetadata_url",
			"url"
		});
		for(String key : keys) {
			if (!serviceInfo.containsKey(key)) {
				continue;
			}
			String val = serviceInfo.getString(key);
			serviceInfo.put(key, replaceBaseUri(val, baseUri));
		}

		JSONArray vUrls = serviceInfo.getJSONArray("viewUrls");
		if (!CollectionUtil.isEmpty(vUrls)) {
			for (int i = 0; i < vUrls.size(); i++) {
				JSONObject u = vUrls.getJSONObject(i);
				u.put("url", replaceBaseUri(u.getString("url"), gatewayUrl));
			}

			serviceInfo.put("viewUrls", vUrls);
		}

		return serviceInfo.toString();
	}
}
