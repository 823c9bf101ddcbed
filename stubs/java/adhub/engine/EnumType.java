/* Stand-in for the AdHub engine's EnumType: network and carrier kinds recorded in the ad SDK's network info. */
package adhub.engine;

public class EnumType {
    public enum NetType { NET_UNKNOWN, NET_WIFI, NET_2G, NET_3G, NET_4G }

    public enum IspType { ISP_CN_MOBILE, ISP_CN_UNICOM, ISP_CN_TELECOM, ISP_OTHER }
}
