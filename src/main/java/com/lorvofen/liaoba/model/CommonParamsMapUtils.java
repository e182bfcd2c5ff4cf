/*
 * Builds request maps for account-level actions outside rooms: list lookups, the personal block
 * list, withdrawals, SMS codes, recharges through several payment types, active reporting and
 * feedback types. Every method starts from getDefaultParams, stores it in the inherited paramsMap,
 * adds its fields and passes it to getRequestParamsMap with the Api_name that selects the
 * endpoint.
 */
package com.lorvofen.liaoba.model;

import java.util.Map;

public class CommonParamsMapUtils extends BaseParamsMapUtils {

    /**
     * Shared helper for plain "list" requests that need only an op; the three methods below are
     * thin wrappers that pass a fixed op.
     */
    public static Map<String, String> getListParams(String op) {
        paramsMap = getDefaultParams();
        paramsMap.put("op", op);
        return getRequestParamsMap("list", paramsMap);
    }

    public static Map<String, String> getRechargeList() {
        return getListParams("recharge_list");
    }

    public static Map<String, String> getGooglePayRechargeList() {
        return getListParams("google_list");
    }

    public static Map<String, String> getTiXianList() {
        return getListParams("tixian_list");
    }

    /**
     * Same "list" endpoint as getListParams, plus a page number sent as a string.
     */
    public static Map<String, String> getPersonBlackList(int page) {
        paramsMap = getDefaultParams();
        paramsMap.put("op", "black_list");
        paramsMap.put("page", page + "");
        return getRequestParamsMap("list", paramsMap);
    }

    //屏蔽的参数
    public static Map<String, String> getAddBlackListParams(String blackId) {
        // Adding and removing a block both use op "setblack" under "change_info"; only type
        // differs, "1" to add and "2" to remove.
        paramsMap = getDefaultParams();
        paramsMap.put("black_id", blackId);
        paramsMap.put("type", "1");
        paramsMap.put("op", "setblack");
        return getRequestParamsMap("change_info", paramsMap);
    }
    public static Map<String, String> getRemoveBlackListParams(String blackId) {//解除屏蔽的参数
        paramsMap = getDefaultParams();
        paramsMap.put("black_id", blackId);
        paramsMap.put("type", "2");
        paramsMap.put("op", "setblack");
        return getRequestParamsMap("change_info", paramsMap);
    }
    public static Map<String, String> getPutForwardParams(String id) {
        paramsMap = getDefaultParams();
        paramsMap.put("id", id);
        return getRequestParamsMap("tixian", paramsMap);
    }
    /**
     * The two overloads send different fields to "sms": this one a fixed type "1", the other the
     * mobile number, and neither adds an op.
     */
    public static Map<String, String> getCodeParams() {
        paramsMap = getDefaultParams();
        paramsMap.put("type", "1");
        return getRequestParamsMap("sms", paramsMap);
    }
    public static Map<String, String> getCodeParams(String mobile) {
        paramsMap = getDefaultParams();
        paramsMap.put("mobile", mobile);
        return getRequestParamsMap("sms", paramsMap);
    }
    /**
     * Each recharge builder sends no op and picks the payment route by pay_type; alipay and wechat
     * send a product id, while the later ones use different keys.
     */
    public static Map<String, String> getAlipayRechargeParams(String id) {
        paramsMap = getDefaultParams();
        paramsMap.put("pay_type", "alipay");
        paramsMap.put("id",id);
        return getRequestParamsMap("recharge", paramsMap);
    }

    public static Map<String, String> getWeChatRechargeParams(String id) {
        paramsMap = getDefaultParams();
        paramsMap.put("pay_type", "wechat");
        paramsMap.put("id", id);
        return getRequestParamsMap("recharge", paramsMap);
    }

    /**
     * Instead of an id, Google Pay sends the purchase receipt and the product code under
     * product_id.
     */
    public static Map<String, String> getGooglePayParams(String receipt, String productCode) {//参数为谷歌支付的收据和商品id
        paramsMap = getDefaultParams();
        paramsMap.put("pay_type", "google_pay");
        paramsMap.put("receipt", receipt);
        paramsMap.put("product_id", productCode);
        return getRequestParamsMap("recharge", paramsMap);
    }

    /**
     * Sends pay_type "palpay" with the charge id under charge_id.
     */
    public static Map<String, String> getPayPalParams(String chargeId) {//PayPal支付的参数
        paramsMap = getDefaultParams();
        paramsMap.put("pay_type", "palpay");
        paramsMap.put("charge_id", chargeId);
        return getRequestParamsMap("recharge", paramsMap);
    }

    public static Map<String, String> getBateParams() {
        paramsMap = getDefaultParams();
        paramsMap.put("op", "bate_list");
        return getRequestParamsMap("list", paramsMap);
    }

    public static Map<String, String> getCountryListParams() {
        paramsMap = getDefaultParams();
        paramsMap.put("op", "country_list");
        return getRequestParamsMap("list", paramsMap);
    }

    /**
     * Sent under the "message" Api_name rather than "list".
     */
    public static Map<String, String> getReportActiveParams() {
        paramsMap = getDefaultParams();
        paramsMap.put("op", "active");
        return getRequestParamsMap("message", paramsMap);
    }

    //获取反馈的类型控件的参数
    public static Map<String, String> getFeedBackTypeListParams(String type) {
        // The caller's type string is passed through unchanged.
        paramsMap = getDefaultParams();
        paramsMap.put("op", "complain_list");
        paramsMap.put("type", type);
        return getRequestParamsMap("list", paramsMap);
    }
}
