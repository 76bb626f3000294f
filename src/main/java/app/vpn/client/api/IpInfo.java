/*
 * Response model for IpService.getIp, holding the reported public address in ip.
 */
package app.vpn.client.api;

public class IpInfo {
    public String ip;

    public String getIp() {
        return ip;
    }
}
