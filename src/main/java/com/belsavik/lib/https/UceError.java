/*
 * Holds an error code returned by a server call, plus an optional server name, an optional message
 * and an optional application context, and turns them into text for the user. getMessageOrError
 * prefers the explicit message. Otherwise it goes through getErrorRecourceId into errorId, which
 * maps the code to a string resource, and a context is needed to read that resource. errorId is
 * one long chain of exact string comparisons in which a few codes pick a different text depending
 * on the server name, and unknown or empty codes fall back to R.string.B0011. The static
 * errorString2 and errorString3 return hard-coded text for small sets of codes and need no
 * context.
 */
package com.belsavik.lib.https;

import android.content.Context;
import android.text.TextUtils;

import com.belsavik.lib.R;

/**
 * Every constructor calls the no-argument super(), so Exception itself holds no message or cause;
 * the text comes only from the fields below and the overridden getMessage.
 */
public class UceError extends Exception {

    /**
     * May be null or empty when a caller passes that. getErrorCode turns both into "", and errorId
     * treats both as the default code.
     */
    private String errorCode;

    /**
     * Set to "" by the first three constructors. The fourth stores whatever it is given, including
     * null. getMessage returns this field, never Exception's own message.
     */
    private String message;

    /**
     * Only the one-argument constructor keeps this "" default; the others store the argument,
     * which may be null. errorId compares literals against it, so null simply matches no variant.
     */
    private String serverName = "";

    /**
     * Either the application context of the caller's context or null. When null, getMessageOrError
     * cannot read resources and uses the fixed fallback text.
     */
    private Context context;

    /**
     * With no context and an empty message, getMessageOrError on this instance always returns the
     * fixed fallback text.
     */
    public UceError(String errorCode) {
        super();
        this.errorCode = errorCode;
        this.message = "";
    }

    /**
     * The server name given here can still pick variant codes in errorId, but with no context only
     * getErrorRecourceId can use them, not getMessageOrError.
     */
    public UceError(String serverName, String errorCode) {
        super();
        this.serverName = serverName;
        this.errorCode = errorCode;
        this.message = "";
    }

    public UceError(Context context, String serverName, String errorCode) {
        super();
        // Only the application context is kept, not the context passed in. A null context is
        // allowed and disables resource lookup.
        if (context != null) {
            this.context = context.getApplicationContext();
        } else {
            this.context = null;
        }
        this.serverName = serverName;
        this.errorCode = errorCode;
        this.message = "";
    }

    /**
     * Only constructor that sets a message. A non-empty message overrides any code-based text in
     * getMessageOrError.
     */
    public UceError(Context context, String serverName, String errorCode, String message) {
        super();
        // Same null-tolerant context handling as the three-argument constructor.
        if (context != null) {
            this.context = context.getApplicationContext();
        } else {
            this.context = null;
        }
        this.serverName = serverName;
        this.errorCode = errorCode;
        // Stored as given. A null here makes getMessage return null, while getMessageOrError
        // treats it like "" through TextUtils.isEmpty.
        this.message = message;
    }

    public String getErrorCode() {
        // Normalises null to "" so callers such as isNetError never receive null.
        if (TextUtils.isEmpty(this.errorCode)) {
            return "";
        }
        return this.errorCode;
    }

    /**
     * Returns the raw field, so it may be "" or null even when the code maps to a real text; use
     * getMessageOrError for display.
     */
    @Override
    public String getMessage() {
        return message;
    }

    /**
     * Resolution order: non-empty message first, then the string resource for the code through the
     * context, then the fixed fallback when there is no context.
     */
    public String getMessageOrError() {
        String errorString;
        if (!TextUtils.isEmpty(message)) {
            errorString = message;
        } else {
            if (context != null) {
                // Example: code "B0005" with serverName "updPassword" yields R.string.B00051, and
                // the same code from any other server yields R.string.B0005. An unknown code still
                // resolves, to the R.string.B0011 text.
                errorString = context.getString(getErrorRecourceId());
            } else {
                // 无法取得资源时返回通用提示
                errorString = "未知错误！";
            }
        }
        return errorString;
    }

    public int getErrorRecourceId() {
        // Passes the raw field, not getErrorCode, which works because errorId handles null and
        // empty codes itself.
        return errorId(serverName, this.errorCode);
    }

    public boolean isNetError() {
        // Compares ignoring case, while errorId uses exact equals. "bnet404" counts as a network
        // error here, but errorId maps it to the default R.string.B0011 rather than
        // R.string.BNET404.
        return "BNET404".equalsIgnoreCase(getErrorCode());
    }

    public static int errorId(String errorCode) {
        // Uses "" as the server name, so a server-specific variant such as B00051, B9999_1 or
        // S0022_1 is never chosen through this overload.
        return errorId("", errorCode);
    }

    public static int errorId(String serverName, String errorCode) {
        // Preset default, returned for a null or empty code and for any code that no branch below
        // matches.
        int errorid = R.string.B0011;
        // A null or empty code keeps the default instead of entering the comparison chain.
        if (TextUtils.isEmpty(errorCode)) {
            errorid = R.string.B0011;
        } else {
            // JAVA7中可切换到switch语句
            if ("B0001".equals(errorCode)) {// 请求参数不正确
                errorid = R.string.B0001;

            } else if ("B0002".equals(errorCode)) {// 非法的来源系统
                errorid = R.string.B0002;

            } else if ("B0003".equals(errorCode)) {// 接口串号已存在
                errorid = R.string.B0003;

            } else if ("B0004".equals(errorCode)) {// 账号不存在
                errorid = R.string.B0004;

            } else if ("B0005".equals(errorCode)) {// 用户名密码错误
                // Only code B0005 depends on the "updPassword" server name; every other server,
                // including "" and null, gets R.string.B0005.
                if ("updPassword".equals(serverName)) {
                    errorid = R.string.B00051;
                } else {
                    errorid = R.string.B0005;
                }
            } else if ("B0006".equals(errorCode)) {// 支付密码错误
                errorid = R.string.B0006;

            } else if ("B0007".equals(errorCode)) {// 账号已冻结
                errorid = R.string.B0007;

            } else if ("B0008".equals(errorCode)) {// 账号已冻结
                errorid = R.string.B0008;

            } else if ("B0009".equals(errorCode)) {// 授权获取令牌过期
                errorid = R.string.B0009;

            } else if ("B0010".equals(errorCode)) {// 令牌过期，请重新登录
                errorid = R.string.B0010;

            } else if ("B0011".equals(errorCode)) {// 令牌为空
                // An explicit B0011 code gives the same result as the empty-code and unknown-code
                // cases.
                errorid = R.string.B0011;

            } else if ("B0012".equals(errorCode)) {// 接口串号不存在
                errorid = R.string.B0012;

            } else if ("B0013".equals(errorCode)) {// 未查到相关订单信息
                errorid = R.string.B0013;

            } else if ("B0014".equals(errorCode)) {// 查询返回错误
                errorid = R.string.B0014;

            } else if ("B0015".equals(errorCode)) {// 无法确定执行人及下一目标步骤
                errorid = R.string.B0015;

            } else if ("B0016".equals(errorCode)) {// 手机号为空
                errorid = R.string.B0016;

            } else if ("B1007".equals(errorCode)) {
                // 手机号码不存在或者号码状态异常
                errorid = R.string.B1007;

            } else if ("B0017".equals(errorCode)) {// 虚拟订单提交失败
                errorid = R.string.B0017;

            } else if ("B0018".equals(errorCode)) {// 虚拟订单支付失败
                errorid = R.string.B0018;

            } else if ("B0019".equals(errorCode)) {// 虚拟商品开户失败
                errorid = R.string.B0019;

            } else if ("B0020".equals(errorCode)) {// 虚拟商品老用户升级
                errorid = R.string.B0020;

            } else if ("B0021".equals(errorCode)) {// 虚拟商品流程中的任务已经被处理中
                errorid = R.string.B0021;

            } else if ("B0022".equals(errorCode)) {// 话费鼓励金账户欠费
                errorid = R.string.B0022;

            } else if ("B0023".equals(errorCode)) {// 未成功开户的，才开元器状态
                errorid = R.string.B0023;

            } else if ("B0024".equals(errorCode)) {// 无效的购机方式
                errorid = R.string.B0024;

            } else if ("B0025".equals(errorCode)) {// 查询系统错误
                errorid = R.string.B0025;

            } else if ("B0026".equals(errorCode)) {// 业务操作异常
                errorid = R.string.B0026;

            } else if ("B0027".equals(errorCode)) {// 天际通活动信息不符合
                errorid = R.string.B0027;

            } else if ("B0028".equals(errorCode)) {// 订单号为空或不存在
                errorid = R.string.B0028;

            } else if ("B1008".equals(errorCode)) {
                // 用户是工会畅爽流量机型活动，但是此号码在天猫未查到已开户的工会畅爽流量订单记录，请检查！
                errorid = R.string.B1008;

            } else if ("B1009".equals(errorCode)) {
                // 用户是工会畅爽流量机型活动，但工会畅爽流量订单为己取消的不能参与活动
                errorid = R.string.B1009;

            } else if ("B1101".equals(errorCode)) {
                errorid = R.string.B1101;
            } else if ("B1006".equals(errorCode)) {
                errorid = R.string.B1006;

            } else if ("B1500".equals(errorCode)) {
                errorid = R.string.B1500;

            } else if ("B9999".equals(errorCode)) {// 查询未知异常
                // For B9999 the server name "qZoneBulk" selects R.string.B9999_1; any other name
                // selects R.string.B9999_0.
                if ("qZoneBulk".equals(serverName)) {
                    errorid = R.string.B9999_1;
                } else {
                    errorid = R.string.B9999_0;
                }

            } else if ("M0001".equals(errorCode)) {// 该场关闭，不允许入场!
                errorid = R.string.M0001;

            } else if ("M0002".equals(errorCode)) {// 该活动已过期!
                errorid = R.string.M0002;

            } else if ("M0003".equals(errorCode)) {// 提交失败!
                errorid = R.string.M0003;

            } else if ("M0004".equals(errorCode)) {// 该活动下已存在有相同机型的订单!
                errorid = R.string.M0004;

            } else if ("M0005".equals(errorCode)) {// 该活动下已存在有相同机型的订单!
                errorid = R.string.M0005;

            } else if ("M0006".equals(errorCode)) {// 没有找到提交失败的预约单!
                errorid = R.string.M0006;

            } else if ("M0007".equals(errorCode)) {// 提交的订单不在所选的预约场次!
                errorid = R.string.M0007;

            } else if ("M0008".equals(errorCode)) {// 该活动下存在此用户的关注!
                errorid = R.string.M0008;

            } else if ("M0009".equals(errorCode)) {// 提交的预约订单没通过预约校验，不是预约用户!
                errorid = R.string.M0009;

            } else if ("M0010".equals(errorCode)) {// 非法的活动!
                errorid = R.string.M0010;

            } else if ("M0011".equals(errorCode)) {// 非法的状态!
                errorid = R.string.M0011;

            } else if ("S0000".equals(errorCode)) {// 无效的AppKey
                errorid = R.string.S0000;

            } else if ("S0001".equals(errorCode)) {// 请求参数不正确
                errorid = R.string.S0001;

            } else if ("S0002".equals(errorCode)) {// 数据签名错误
                errorid = R.string.S0002;

            } else if ("S0003".equals(errorCode)) {// 非法的服务名称
                errorid = R.string.S0003;

            } else if ("S0004".equals(errorCode)) {// 非法的数据类型
                errorid = R.string.S0004;

            } else if ("S0005".equals(errorCode)) {// 非法的合作伙伴
                errorid = R.string.S0005;

            } else if ("S0006".equals(errorCode)) {// 非法的请求方法
                errorid = R.string.S0006;

            } else if ("S0008".equals(errorCode)) {// AppKey已过期
                errorid = R.string.S0008;

            } else if ("S0009".equals(errorCode)) {// RSA2048加密时长超过限制
                errorid = R.string.S0009;

            } else if ("S0021".equals(errorCode)) {// 客户端请求超时
                errorid = R.string.S0021;

            } else if ("S0022".equals(errorCode)) {// 请求超过QPS限制
                // S0022 follows the same "qZoneBulk" split as B9999, choosing between the _1 and
                // _0 resources.
                if ("qZoneBulk".equals(serverName)) {
                    errorid = R.string.S0022_1;
                } else {
                    errorid = R.string.S0022_0;
                }
            } else if ("S0023".equals(errorCode)) {// ip不在可信范围内
                errorid = R.string.S0023;

            } else if ("S9999".equals(errorCode)) {
                // 系统异常
                errorid = R.string.S9999;

            } else if ("OMS9999".equals(errorCode)) {
                // OMS系统异常
                errorid = R.string.OMS9999;

            } else if ("WX9999".equals(errorCode)) {
                errorid = R.string.WX9999;
            } else if ("WX1001".equals(errorCode)) {
                errorid = R.string.WX1001;
            } else if ("T0002".equals(errorCode)) {// 天猫系统异常
                errorid = R.string.T0002;

            } else if ("net_inner_method".equals(errorCode)) {
                // Besides codes in the letter-and-digit pattern, the chain also matches the
                // word-style codes "net_inner_method" and "BNET404".
                errorid = R.string.net_inner_method;
            } else if ("BNET404".equals(errorCode)) {
                errorid = R.string.BNET404;
            } else if ("B0029".equals(errorCode)) {
                errorid = R.string.B0029;
            } else if ("B0030".equals(errorCode)) {
                errorid = R.string.B0030;
            } else if ("B0031".equals(errorCode)) {
                errorid = R.string.B0031;
            } else if ("B0032".equals(errorCode)) {
                errorid = R.string.B0032;
            } else if ("B0033".equals(errorCode)) {
                errorid = R.string.B0033;
            } else if ("B0034".equals(errorCode)) {
                errorid = R.string.B0034;
            } else if ("B0035".equals(errorCode)) {
                errorid = R.string.B0035;
            } else if ("B0036".equals(errorCode)) {
                errorid = R.string.B0036;
            } else if ("B0037".equals(errorCode)) {
                errorid = R.string.B0037;
            } else if ("B0038".equals(errorCode)) {
                errorid = R.string.B0038;
            } else if ("B0039".equals(errorCode)) {
                errorid = R.string.B0039;
            } else if ("B0049".equals(errorCode)) {
                errorid = R.string.B0049;
            } else if ("W0001".equals(errorCode)) {
                errorid = R.string.W0001;
            } else if ("W0002".equals(errorCode)) {
                errorid = R.string.W0002;
            } else if ("W0003".equals(errorCode)) {
                errorid = R.string.W0003;
            } else if ("W0004".equals(errorCode)) {
                errorid = R.string.W0004;
            } else if ("W0005".equals(errorCode)) {
                errorid = R.string.W0005;
            } else if ("W0006".equals(errorCode)) {
                errorid = R.string.W0006;
            } else if ("W0007".equals(errorCode)) {
                errorid = R.string.W0007;
            } else if ("W0008".equals(errorCode)) {
                errorid = R.string.W0008;
            } else if ("W0009".equals(errorCode)) {
                errorid = R.string.W0009;
            } else if ("W0010".equals(errorCode)) {
                errorid = R.string.W0010;
            } else if ("W0011".equals(errorCode)) {
                errorid = R.string.W0011;
            } else if ("W0012".equals(errorCode)) {
                errorid = R.string.W0012;
            } else if ("W0013".equals(errorCode)) {
                errorid = R.string.W0013;
            } else if ("W0014".equals(errorCode)) {
                errorid = R.string.W0014;
            } else if ("W0015".equals(errorCode)) {
                errorid = R.string.W0015;
            } else if ("W0016".equals(errorCode)) {
                errorid = R.string.W0016;
            } else if ("W0017".equals(errorCode)) {
                errorid = R.string.W0017;
            } else if ("W0021".equals(errorCode)) {
                errorid = R.string.W0021;
            } else if ("W0022".equals(errorCode)) {
                errorid = R.string.W0022;
            } else if ("W0023".equals(errorCode)) {
                errorid = R.string.W0023;
            } else if ("W0024".equals(errorCode)) {
                errorid = R.string.W0024;
            } else if ("W0025".equals(errorCode)) {
                errorid = R.string.W0025;
            } else if ("W0026".equals(errorCode)) {
                errorid = R.string.W0026;
            } else if ("B0200".equals(errorCode)) {
                errorid = R.string.B0200;
            } else if ("B0207".equals(errorCode)) {
                errorid = R.string.B0207;
            } else if ("B0300".equals(errorCode)) {
                errorid = R.string.B0300;
            } else if ("B0301".equals(errorCode)) {
                errorid = R.string.B0301;
            } else if ("B0302".equals(errorCode)) {
                errorid = R.string.B0302;
            } else if ("B0040".equals(errorCode)) {
                errorid = R.string.B0040;
            } else if ("B0303".equals(errorCode)) {
                errorid = R.string.B0303;
            } else if ("B0047".equals(errorCode)) {
                errorid = R.string.B0047;
            } else if ("B0210".equals(errorCode)) {
                errorid = R.string.B0210;
            } else if ("B0218".equals(errorCode)) {
                errorid = R.string.B0218;
            } else if ("B0048".equals(errorCode)) {
                errorid = R.string.B0048;
            } else if ("B0304".equals(errorCode)) {
                errorid = R.string.B0304;
            } else if ("B0109".equals(errorCode)) {
                errorid = R.string.B0109;
            } else if ("S9998".equals(errorCode)) {
                errorid = R.string.S9998;
            } else if ("B0110".equals(errorCode)) {
                errorid = R.string.B0110;
            } else if ("B0305".equals(errorCode)) {
                errorid = R.string.B0305;
            } else if ("B0306".equals(errorCode)) {
                errorid = R.string.B0306;
            } else if ("B0063".equals(errorCode)) {
                errorid = R.string.B0063;
            } else if ("B0066".equals(errorCode)) {
                errorid = R.string.B0066;
            } else if ("B0051".equals(errorCode)) {
                errorid = R.string.B0051;
            } else if ("B0062".equals(errorCode)) {
                errorid = R.string.B0062;
            } else if ("B0067".equals(errorCode)) {
                errorid = R.string.B0067;
            } else if ("S0024".equals(errorCode)) {
                errorid = R.string.S0024;
            } else if ("S0025".equals(errorCode)) {
                errorid = R.string.S0025;
            } else if ("B0041".equals(errorCode)) {
                errorid = R.string.B0041;
            } else if ("B1001".equals(errorCode)) {
                errorid = R.string.B1001;
            } else if ("B1002".equals(errorCode)) {
                errorid = R.string.B1002;
            } else if ("B1003".equals(errorCode)) {
                errorid = R.string.B1003;
            } else if ("B1004".equals(errorCode)) {
                errorid = R.string.B1004;
            } else if ("S0027".equals(errorCode)) {
                errorid = R.string.S0027;
            } else if ("B0206".equals(errorCode)) {
                errorid = R.string.B0206;
            } else if ("B0225".equals(errorCode)) {
                errorid = R.string.B0225;
            } else if ("S08".equals(errorCode)) {
                errorid = R.string.S08;
            } else if ("B1216".equals(errorCode)) {
                errorid = R.string.B1216;
            } else if ("B1217".equals(errorCode)) {
                errorid = R.string.B1217;
            } else if ("B1218".equals(errorCode)) {
                errorid = R.string.B1218;
            } else if ("B1005".equals(errorCode)) {
                errorid = R.string.B1005;
            } else if ("S0028".equals(errorCode)) {
                errorid = R.string.S0028;
            } else if ("B0043".equals(errorCode)) {
                errorid = R.string.B0043;
            }
        }
        // Every path returns a valid resource id, never 0, so context.getString in
        // getMessageOrError always receives an id from R.string.
        return errorid;
    }

    /**
     * Needs no context and returns a hard-coded string instead of a resource id. It knows only two
     * codes, so every other input, including null or empty, returns the fixed fallback text.
     */
    public static String errorString2(String errorCode) {
        String errorString = "未知错误！";
        if (TextUtils.isEmpty(errorCode)) {
            return errorString;
        }
        // JAVA7中可切换到switch语句
        if ("B0025".equals(errorCode)) {// 查询系统错误
            // The text returned for B0025 here is a literal and is independent of what
            // R.string.B0025 holds for errorId.
            errorString = "查询失败，请稍后重试";

        } else if ("B0037".equals(errorCode)) {// 此单今日已做签收
            errorString = "此单今日已做签收";

        }
        return errorString;
    }

    public static String errorString3(String errorCode) {
        // Same fallback text as getMessageOrError uses when it has no context.
        String errorString = "未知错误！";
        if (TextUtils.isEmpty(errorCode)) {
            return errorString;
        }

        // Covers part of the S-series codes plus "6000". errorId has no branch for "6000" and maps
        // it to the default resource.
        if ("S0001".equals(errorCode)) {// 请求参数不正确
            errorString = "请求参数不正确";
        } else if ("6000".equals(errorCode)) {// OMS查询接口关闭
            errorString = "OMS订单查询接口关闭，无法查询";

        } else if ("S0002".equals(errorCode)) {// 数据签名错误
            errorString = "数据签名错误";

        } else if ("S0003".equals(errorCode)) {// 非法的服务名称
            errorString = "非法的服务名称";

        } else if ("S0004".equals(errorCode)) {// 非法的数据类型
            errorString = "非法的数据类型";

        } else if ("S0005".equals(errorCode)) {// 非法的合作伙伴
            errorString = "非法的合作伙伴";

        } else if ("S0006".equals(errorCode)) {// 非法的请求方法
            errorString = "非法的请求方法";

        } else if ("S9999".equals(errorCode)) {// 系统异常
            // Any code not listed in this chain, such as S0000 or S0008, returns the fallback text
            // here even though errorId has a specific resource for it.
            errorString = "系统异常，请稍后重试";

        }
        return errorString;
    }

}
