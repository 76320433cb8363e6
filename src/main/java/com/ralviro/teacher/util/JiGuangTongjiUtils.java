/*
 * Wraps the JAnalyticsInterface analytics SDK in one lazily created singleton that holds the
 * application context. initStats should run before events are sent: it turns off debug mode,
 * initializes the SDK with the stored context and starts crash capture, which closeCrashLog can
 * stop later. Each event method builds one SDK event object, adds the caller's custom key-value
 * map and passes it to JAnalyticsInterface.onEvent with the caller's context. getAppKey works on
 * its own and reads a key from the manifest meta-data.
 */
package com.ralviro.teacher.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import cn.jiguang.analytics.android.api.BrowseEvent;
import cn.jiguang.analytics.android.api.CalculateEvent;
import cn.jiguang.analytics.android.api.CountEvent;
import cn.jiguang.analytics.android.api.Currency;
import cn.jiguang.analytics.android.api.JAnalyticsInterface;
import cn.jiguang.analytics.android.api.LoginEvent;
import cn.jiguang.analytics.android.api.PurchaseEvent;
import cn.jiguang.analytics.android.api.RegisterEvent;

import com.ralviro.teacher.MyApplication;

import java.util.Map;

public class JiGuangTongjiUtils {

	/**
	 * Taken from MyApplication when the singleton is built and used only by the init and
	 * crash-handler calls; the page and event methods use the context the caller passes in.
	 */
	private Context mContext;

	/**
	 * The meta-data entry name that getAppKey looks up, not the key value itself.
	 */
	private static final String KEY_APP_KEY = "JIGUANG_APP_KEY_PLACEHOLDER";// 网站提供的appkey

	/**
	 * The JVM creates the instance the first time getInstance touches Holder, and class
	 * initialization is locked, so no synchronized block is needed.
	 */
	private static class Holder {
		private static JiGuangTongjiUtils instance = new JiGuangTongjiUtils();
	}

	private JiGuangTongjiUtils() {
		// Read once, on the first getInstance call, and never replaced afterwards.
		mContext = MyApplication.getInstance();
	}
	public static JiGuangTongjiUtils getInstance() {
		return Holder.instance;
	}

	/**
	 * 初始化激光统计SDK，<br>
	 */
	public void initStats() {
		JAnalyticsInterface.setDebugMode(false);
		JAnalyticsInterface.init(mContext);
		
		// Crash capture starts as part of init, so a caller that doesn't want it must call
		// closeCrashLog after initStats.
		openCrashLog();
	}
	
	private void openCrashLog() {
		JAnalyticsInterface.initCrashHandler(mContext);
	}
	
	public void closeCrashLog() {
		JAnalyticsInterface.stopCrashHandler(mContext);
	}

	public void onPageStart(Context context, String PageName) {
		// Use the same page name here and in onPageEnd for one page visit.
		JAnalyticsInterface.onPageStart(context, PageName);
	}
	public void onPageEnd(Context context, String PageName) {
		JAnalyticsInterface.onPageEnd(context, PageName);
	}

	/**
	 * 统计用户注册行为.
	 *
	 * @param map
	 *          用户自定义字段信息
	 **/
	public void onRegisterEvent(Context context, Map<String, String> map) {
		// The register method and success flag are fixed, so only the map entries differ between
		// calls.
		RegisterEvent mRegisterEvent = new RegisterEvent("testRegisterMethod", true);
		// The map must be non-null because the loop dereferences it, unlike onLoginEvent, which
		// skips a null map.
		for (Map.Entry<String, String> entry : map.entrySet()) {
			mRegisterEvent.addKeyValue(entry.getKey(), entry.getValue());
		}
		JAnalyticsInterface.onEvent(context, mRegisterEvent);
	}

	/**
	 * 统计用户注册行为.
	 *
	 * @param accountType
	 *          用户使用账号的类型 ，如：phone，email，wechat，qq，sina，其他等
	 * @param isSuccess
	 *          本次注册行为是否成功
	 * @param map
	 *          用户自定义字段信息
	 **/
	public void onRegisterEvent(Context context, String accountType, boolean isSuccess, Map<String, String> map) {
		// Each setter returns the same event, so the chain builds and sends one RegisterEvent; the
		// map goes to addExtMap as given, with no null check in this class.
		JAnalyticsInterface.onEvent(
				context,
				new RegisterEvent().setRegisterMethod(accountType)
						.setRegisterSuccess(isSuccess).addExtMap(map));
	}

	/**
	 * 统计用户登录行为.
	 *
	 * @param map
	 *          用户自定义字段信息
	 **/
	public void onLoginEvent(Context context, Map<String, String> map) {
		LoginEvent mLoginEvent = new LoginEvent("testLoginMethod", true);
		// With a null map the event is sent with only the fixed method and success values.
		if (map != null) {
			for (Map.Entry<String, String> entry : map.entrySet()) {
				mLoginEvent.addKeyValue(entry.getKey(), entry.getValue());
			}
		}
		JAnalyticsInterface.onEvent(context, mLoginEvent);
	}

	/**
	 * 统计用户登录行为.
	 *
	 * @param accountType
	 *          用户使用账号的类型 ，如：phone，email，wechat，qq，sina，其他等
	 * @param isSuccess
	 *          本次登录行为是否成功
	 * @param map
	 *          用户自定义字段信息
	 **/
	public void onLoginEvent(Context context, String accountType, boolean isSuccess, Map<String, String> map) {
		JAnalyticsInterface.onEvent(context, new LoginEvent()
				.setLoginMethod(accountType).setLoginSuccess(isSuccess).addExtMap(map));

	}

	/**
	 * 统计购物行为
	 *
	 * @param map
	 *          用户自定义字段信息
	 **/
	public void onPurchaseEvent(Context context, Map<String, String> map) {
		String goodId = "test_purchaseGoodsID";
		String goodsName = "篮球";
		double price = 300.0;
		boolean isSuccess = true;
		Currency currency = Currency.CNY;
		String goodsType = "sport";
		int goodsCount = 1;

		// Every goods field comes from the fixed locals above (one item at 300.0 in CNY), so only
		// the map comes from the caller, and it must be non-null.
		PurchaseEvent mPurchaseEvent = new PurchaseEvent(goodId, goodsName, price, isSuccess, currency, goodsType, goodsCount);
		for (Map.Entry<String, String> entry : map.entrySet()) {
			mPurchaseEvent.addKeyValue(entry.getKey(), entry.getValue());
		}
		JAnalyticsInterface.onEvent(context, mPurchaseEvent);
	}

	/**
	 * 统计购物行为
	 *
	 * @param purchaseGoodId
	 *          本次购买的商品ID
	 * @param purchaseGoodsName
	 *          本次购买的商品名称
	 * @param purchasePrice
	 *          本次购物行为的花费
	 * @param isPurchaseSuccess
	 *          本次购物是否成功
	 * @param purchaseCurrency
	 *          本次购物行为使用的货币类型
	 * @param purchaseGoodsType
	 *          购买的商品所属的类型
	 * @param purchaseGoodsCount
	 *          购买的商品数量
	 * @param map
	 *          用户自定义字段信息
	 **/
	public void onPurchaseEvent(Context context, String purchaseGoodId,
			String purchaseGoodsName, double purchasePrice,
			boolean isPurchaseSuccess, Currency purchaseCurrency,
			String purchaseGoodsType, int purchaseGoodsCount, Map<String, String> map) {
		// Every caller value goes straight into the matching setter, with no range or null checks
		// in this class.
		JAnalyticsInterface.onEvent(context, new PurchaseEvent()
				.setPurchaseGoodsid(purchaseGoodId)
				.setPurchaseGoodsname(purchaseGoodsName)
				.setPurchasePrice(purchasePrice)
				.setPurchaseSuccess(isPurchaseSuccess)
				.setPurchaseCurrency(purchaseCurrency)
				.setPurchaseGoodstype(purchaseGoodsType)
				.setPurchaseGoodsCount(purchaseGoodsCount).addExtMap(map));
	}

	/**
	 * 统计浏览(购物)行为.
	 *
	 * @param browseId
	 *          本次浏览的商品的ID
	 * @param browseName
	 *          本次浏览的商品的名称
	 * @param browseType
	 *          本次浏览的商品的类型
	 * @param duration
	 *          本次浏览行为所的停留时间
	 * @param map
	 *          用户自定义字段信息
	 **/
	public void onBrowseEvent(Context context, String browseId,
			String browseName, String browseType, float duration, Map<String, String> map) {
		JAnalyticsInterface.onEvent(context, new BrowseEvent()
				.setBrowseId(browseId).setBrowseName(browseName)
				.setBrowseType(browseType).setBrowseDuration(duration).addExtMap(map));
	}

	/**
	 * 计算型事件统计的上报.<br>例如：计算时长、金额等
	 *
	 * @param eventId
	 *          用户自定义事件ID
	 * @param eventValue
	 *          用户自定义事件值
	 * @param map
	 *          用户自定义字段信息
	 **/
	public void onCalculateEvent(Context context, String eventId,
			double eventValue, Map<String, String> map) {
		// Unlike onCountEvent, this event carries a number, eventValue, alongside its ID.
		JAnalyticsInterface.onEvent(context, new CalculateEvent().setEventId(eventId)
				.setEventValue(eventValue).addExtMap(map));
	}

	/**
	 * 计数型事件统计的上报.例如点击量，错误率 等
	 *
	 * @param eventId
	 *          用户自定义事件ID
	 * @param map
	 *          用户自定义字段信息
	 **/
	public void onCountEvent(Context context, String eventId, Map<String, String> map) {
		JAnalyticsInterface.onEvent(context, new CountEvent()
				.setEventId(eventId).addExtMap(map));
	}

	/**
	 * 用于从清单的 meta-data 中获取极光的key，长度不为24时返回 null
	 */
	public String getAppKey(Context context) {
		// This local hides the field, so the lookup uses the caller's context and not the stored
		// application context.
		Context mContext = context;
		String key = null;
		Bundle metaData;
		try {
			// GET_META_DATA is required because without it the returned ApplicationInfo has no
			// metaData bundle.
			ApplicationInfo ai = mContext.getPackageManager()
					.getApplicationInfo(mContext.getPackageName(),PackageManager.GET_META_DATA);
			if (null != ai) {
				metaData = ai.metaData;
			} else {
				metaData = null;
			}

			if (null == metaData) {
				return null;
			}
			// Bundle.getString returns null when the entry is missing or isn't stored as a String.
			key = metaData.getString(KEY_APP_KEY);
			if (null == key) {
				return null;
			}
			// A 24-character value is returned, while a 23- or 25-character value gives null, the
			// same result as a missing entry.
			if (key.length() != 24) {
				key = null;
				return key;
			}
		} catch (PackageManager.NameNotFoundException e) {
			// The package name comes from the same context, so a failed lookup is treated like a
			// missing key.
			return null;
		}
		return key;
	}
}
